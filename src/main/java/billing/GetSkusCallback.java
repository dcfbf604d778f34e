package billing;

import indi.shinado.piping.bill.SkuItem;

import java.util.List;

/** The products that the user owns, and whether one of them makes the user VIP. */
public interface GetSkusCallback {
    void onSuccess(List<SkuItem> skus, boolean isVIP);

    void onFail(Throwable error);
}
