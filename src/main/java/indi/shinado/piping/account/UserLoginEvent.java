package indi.shinado.piping.account;

/** Posted on EventBus when a user has signed in. */
public class UserLoginEvent {
    public final UserInfo user;

    public UserLoginEvent(UserInfo user) {
        this.user = user;
    }
}
