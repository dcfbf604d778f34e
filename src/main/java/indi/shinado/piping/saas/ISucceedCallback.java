package indi.shinado.piping.saas;

/** The answer of the backend to a save. */
public interface ISucceedCallback {
    void onSucceed(String msg);

    void onFail(String msg);
}
