/*
 * Robolectric tests that open the premium offer dialog through its launcher or its constructor,
 * click its option rows and buttons, then check texts, saved preferences, records logged under the
 * LCObject tag, started intents and the PurchaseActions that the dismiss callback reports. The
 * states list gathers those reports in order. Tests that change global state, such as a system
 * property or the stored prompt time, set it before the dialog is opened.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ss.aris.R;
import com.ss.berris.accounts.LoginActivity;
import com.ss.berris.billing.PurchaseActions;
import com.ss.berris.impl.AppPreferences;
import com.ss.berris.store.PointStore;

import indi.shinado.piping.account.UserInfo;
import indi.shinado.piping.account.UserManager;
import indi.shinado.piping.bill.PurchaseItem;
import indi.shinado.piping.bill.PurchaseItemCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {
    /**
     * Matches PurchaseHelper's order id pattern; the test with "12345" uses an id that does not.
     */
    private static final String ORDER_ID = "GPA.1234-5678-9012-34567";
    private static final int SINGLE = R.id.premium_single, VIP = R.id.premium_vip, PRICE = R.id.option_price, PROMO = R.id.option_promo;
    private static final int TITLE = R.id.premium_title, SUBTITLE = R.id.premium_subtitle, FREE = R.id.btn_free_option, PURCHASE = R.id.btn_purchase;
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh activity and an
     * empty states list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<PurchaseActions> states = new ArrayList<>();

    /**
     * Relies on launch showing the dialog at once: the latest dialog is then the PremiumDialog,
     * and the cast fails otherwise.
     */
    private PremiumDialog open(String source) {
        PremiumDialog.launcher.launch(activity, source, state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        return (PremiumDialog) ShadowDialog.getLatestDialog();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Views of a dialog are looked up through its window's decor view.
     */
    private String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private String string(int id, Object... args) {
        return activity.getString(id, args);
    }

    /**
     * Clicks the alert's positive button and idles the main looper so that the posted work runs.
     * It then expects a chooser that wraps a mailto intent for support, and returns the inner mail
     * intent so that callers can check its text.
     */
    private Intent mailToSupport(Dialog alert) {
        ((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example", mail.getDataString());
        return mail;
    }

    /**
     * True only if a single LCObject log line holds every part, so parts spread over different
     * lines don't combine; contains matches substrings, so "sku=vip" would also match
     * "sku=vip_unlimited".
     */
    private boolean savedRecord(String... parts) {
        return ShadowLog.getLogsForTag("LCObject").stream()
                .anyMatch(log -> List.of(parts).stream().allMatch(log.msg::contains));
    }

    @Test
    public void launcherShowsBothOptionsWithTheQueriedPrices() {
        PremiumDialog dialog = open("features");
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.option_single_name), text(dialog.findViewById(SINGLE), R.id.option_name));
        assertEquals("$1.99", text(dialog.findViewById(SINGLE), PRICE));
        assertEquals(string(R.string.option_vip_name), text(dialog.findViewById(VIP), R.id.option_name));
        assertEquals("$4.99", text(dialog.findViewById(VIP), PRICE));
        // The VIP row, option 1, starts selected; clicking the single row switches the selection
        // to 0.
        assertEquals(1, dialog.getSelectedOption());
        dialog.findViewById(SINGLE).performClick();
        assertEquals(0, dialog.getSelectedOption());
    }

    /**
     * The source picks the title, the subtitle and the free button: "applyTheme" offers a free
     * choice that closes with NONE, "tooManyVideos" hides the free button, and "config" hides the
     * subtitle and offers points instead.
     */
    @Test
    public void titleSubtitleAndFreeButtonBySource() {
        PremiumDialog theme = open("applyTheme");
        assertEquals(string(R.string.premium_subtitle_theme), text(theme, SUBTITLE));
        assertEquals(string(R.string.free_option_theme), text(theme, FREE));
        theme.findViewById(FREE).performClick();
        assertFalse(theme.isShowing());
        // Only NONE appears, because none of the later dialogs is ever dismissed.
        assertEquals(List.of(PurchaseActions.NONE), states);

        PremiumDialog videos = open("tooManyVideos");
        assertEquals(string(R.string.premium_title_videos), text(videos, TITLE));
        assertEquals(string(R.string.premium_subtitle_videos), text(videos, SUBTITLE));
        assertEquals(View.GONE, videos.findViewById(FREE).getVisibility());

        PremiumDialog ads = open("Ads");
        assertEquals(string(R.string.premium_title_ads), text(ads, TITLE));
        assertEquals(string(R.string.premium_subtitle_ads), text(ads, SUBTITLE));

        PremiumDialog config = open("config");
        assertEquals(View.GONE, config.findViewById(SUBTITLE).getVisibility());
        assertEquals(View.VISIBLE, config.findViewById(FREE).getVisibility());
        assertEquals(string(R.string.free_option_points), text(config, FREE));
    }

    @Test
    public void noOptionChoiceWhileANewerVersionIsOut() {
        // Set before opening and cleared in finally, so the price text is already replaced when
        // open returns, and later tests don't see the property.
        System.setProperty("has_new_version", "true");
        try {
            PremiumDialog dialog = open("features");
            assertEquals(string(R.string.update_to_buy), text(dialog.findViewById(SINGLE), PRICE));
            dialog.findViewById(SINGLE).performClick();
            // While the newer version is out, clicking the single row leaves the selection on VIP.
            assertEquals(1, dialog.getSelectedOption());
        } finally {
            System.clearProperty("has_new_version");
        }
    }

    @Test
    public void singlePurchaseIsRememberedAndOffersUnlimitedVip() {
        PremiumDialog dialog = open("features");
        dialog.findViewById(SINGLE).performClick();
        BillingManager.succeedNextPurchase(ORDER_ID);
        dialog.findViewById(PURCHASE).performClick();

        assertTrue(new AppPreferences(activity).hasPurchased());
        // states=0 is CODE_SUCCEED, so the record logs a successful purchase with its sku, app
        // version and order id.
        assertTrue(savedRecord("Purchases", "sku=theme_single", "states=0", "version=1.0", "orderId=" + ORDER_ID));
        Dialog promotion = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, promotion);
        // The introduction is compared with HTML tags stripped, formatted with $2.99 and $9.99.
        assertEquals(string(R.string.promotion_introduction, "$2.99", "$9.99").replaceAll("<[^>]+>", ""), text(promotion, R.id.introduction));
        // No user is signed in, so the promotion offers login and hides its buy button; compare
        // the signed-in case in progressClosesWhenAPurchaseCannotStartOrIsCancelled.
        assertEquals(View.VISIBLE, promotion.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, promotion.findViewById(R.id.btn_buy).getVisibility());
        promotion.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // PURCHASED_SINGLE is reported only after the promotion has been cancelled and the looper
        // idled.
        assertEquals(List.of(PurchaseActions.PURCHASED_SINGLE), states);
    }

    @Test
    public void singlePurchaseIsNotRememberedOnXiaomi() {
        // With this manufacturer, both notes are hidden and a completed single purchase is not
        // stored in AppPreferences.
        ShadowBuild.setManufacturer("Xiaomi");
        PremiumDialog dialog = open("features");
        assertEquals(View.GONE, dialog.findViewById(R.id.premium_store_note).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.premium_cancel_note).getVisibility());
        dialog.findViewById(SINGLE).performClick();
        BillingManager.succeedNextPurchase(ORDER_ID);
        dialog.findViewById(PURCHASE).performClick();
        assertFalse(new AppPreferences(activity).hasPurchased());
    }

    @Test
    public void vipPurchaseLogsInFirstThenMarksTheUserVip() {
        PremiumDialog dialog = open("features");
        BillingManager.succeedNextPurchase(ORDER_ID);
        // The purchase runs on the default VIP option; with no user stored, it first starts
        // LoginActivity.
        dialog.findViewById(PURCHASE).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginActivity.findViewById(R.id.nickname)).setText("neo");
        loginActivity.findViewById(R.id.sign_in).performClick();

        assertTrue(loginActivity.isFinishing());
        UserInfo user = new UserManager(activity).getUser();
        assertEquals("neo", user.nickName);
        // The dialog holds the user created by the sign-in, and both records carry that user's id.
        assertEquals(user.id, dialog.getUser().id);
        assertTrue(new AppPreferences(activity).hasPurchased());
        assertTrue(savedRecord("Purchases", "sku=vip", "uId=" + user.id));
        assertTrue(savedRecord("Users", user.id, "isVIP=true"));
        assertEquals(List.of(PurchaseActions.PURCHASED_VIP), states);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        // The VIP dialog's OK button closes it.
        vip.findViewById(R.id.vip_ok).performClick();
        assertFalse(vip.isShowing());
    }

    @Test
    public void vipUpdateFailingFiveRetriesOffersMailToSupport() {
        UserInfo user = new UserInfo();
        // An id the backend doesn't know makes the VIP update fail, so it is retried until the
        // limit is reached.
        user.id = "unknown-to-the-backend";
        new UserManager(activity).setUser(user);
        PremiumDialog dialog = open("features");
        BillingManager.succeedNextPurchase(ORDER_ID);
        dialog.findViewById(PURCHASE).performClick();

        // Five toasts, one for each failed attempt, before the offer fails and proposes mailing
        // support.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(List.of(PurchaseActions.PURCHASE_FAILED), states);
        assertTrue(mailToSupport(ShadowDialog.getLatestDialog()).getStringExtra(Intent.EXTRA_TEXT).contains("max retry"));
    }

    @Test
    public void invalidOrderIdFailsWithMailToSupport() {
        PremiumDialog dialog = open("features");
        dialog.findViewById(SINGLE).performClick();
        BillingManager.succeedNextPurchase("12345");
        dialog.findViewById(PURCHASE).performClick();

        assertFalse(new AppPreferences(activity).hasPurchased());
        // The invalid order id is logged with ERROR_CODE_INVALID_ID in place of a success code,
        // and no purchase is stored.
        assertTrue(savedRecord("Purchases", "orderId=12345", "states=" + PurchaseItem.ERROR_CODE_INVALID_ID));
        assertTrue(mailToSupport(ShadowDialog.getLatestDialog()).getStringExtra(Intent.EXTRA_TEXT).contains("12345"));
        // PURCHASE_FAILED reaches states only when the dialog is dismissed.
        dialog.dismiss();
        assertEquals(List.of(PurchaseActions.PURCHASE_FAILED), states);
    }

    @Test
    public void cancelledPurchaseThenMaybeLater() {
        List<Object> calls = new ArrayList<>();
        PremiumDialog dialog = new PremiumDialog(activity, new BillingManager(activity), "features",
                new PremiumDialog.PremiumCallback() {
                    @Override
                    public void onConfirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void onPurchaseCancelled(PurchaseItem purchaseItem, int code) {
                        calls.add(code);
                    }

                    @Override
                    public void onPurchasesUpdated(PurchaseItem purchase) {
                        calls.add(purchase);
                    }
                }).setDismissCallback(state -> {
                    states.add(state);
                    return Unit.INSTANCE;
                });
        dialog.show();
        dialog.findViewById(SINGLE).performClick();
        // No purchase result was handed to BillingManager, so the purchase ends cancelled with
        // CODE_CANCELLED and the dialog stays open.
        dialog.findViewById(PURCHASE).performClick();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_maybe_later).performClick();
        // The cancel code arrives first; onConfirm comes only from "maybe later", which then
        // dismisses with PURCHASE_CANCELLED.
        assertEquals(List.of(PurchaseItem.CODE_CANCELLED, "confirm"), calls);
        assertEquals(List.of(PurchaseActions.PURCHASE_CANCELLED), states);
    }

    @Test
    public void progressClosesWhenAPurchaseCannotStartOrIsCancelled() {
        PremiumDialog dialog = new PremiumDialog(activity, new BillingManager(activity) {
            @Override
            public boolean startPurchase(String sku, PurchaseItemCallback callback) {
                // A purchase that can't start; the null callback shows the dialog also works
                // without one.
                return false;
            }
        }, "features", null);
        dialog.show();
        dialog.findViewById(SINGLE).performClick();
        dialog.findViewById(PURCHASE).performClick();
        assertTrue(dialog.isShowing());
        // The latest dialog is the progress dialog, which is already closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UserInfo user = new UserInfo();
        user.id = "u1";
        new UserManager(activity).setUser(user);
        PremiumDialog single = open("features");
        single.findViewById(SINGLE).performClick();
        BillingManager.succeedNextPurchase(ORDER_ID);
        single.findViewById(PURCHASE).performClick();
        // With a user signed in, the promotion's buy button is clicked; it closes the promotion
        // and the single purchase is reported.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of(PurchaseActions.PURCHASED_SINGLE), states);
    }

    @Test
    public void earnPointsOpensThePointStore() {
        open("config").findViewById(FREE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointStore.class.getName(), store.getComponent().getClassName());
        // The source "config" reaches the store as "config_btn".
        assertEquals("config_btn", store.getStringExtra(PointStore.EXTRA_SOURCE));
        assertEquals(List.of(PurchaseActions.EARN_POINTS), states);
    }

    @Test
    public void countdownRunsWhileTheNextPromptTimeLiesAhead() {
        // 3600 + 120 + 30 = 3750 s, so the prompt lies 1 h 2 min 30 s ahead and the countdown
        // reads 01:02:ss; seconds match loosely because time passes before the check.
        long ahead = (3600 + 2 * 60 + 30) * 1000L;
        activity.getSharedPreferences("app", 0).edit()
                .putLong("nextPromptTime", System.currentTimeMillis() + ahead).commit();
        PremiumDialog dialog = open("features");
        View vip = dialog.findViewById(VIP);
        // While the prompt lies ahead, the VIP row shows $4.99 with $2.99 as its original price,
        // and the countdown also appears in the main text.
        assertEquals("$4.99", text(vip, PRICE));
        assertEquals("$2.99", text(vip, R.id.option_original_price));
        assertTrue(text(vip, PROMO).matches(Pattern.quote(string(R.string.promo_countdown, "01:02:")) + "[0-5]\\d"));
        assertTrue(text(dialog, R.id.main_text).matches("(?s).*01:02:[0-5]\\d.*"));

        // A prompt time of 1 lies in the past, so no countdown runs and the VIP row shows $2.99
        // with the promo note.
        activity.getSharedPreferences("app", 0).edit().putLong("nextPromptTime", 1L).commit();
        View promoted = open("features").findViewById(VIP);
        assertEquals("$2.99", text(promoted, PRICE));
        assertEquals(string(R.string.promo_price_note), text(promoted, PROMO));
    }
}
