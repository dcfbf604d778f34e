/*
 * Reads and writes one user's four fields under fixed keys in the "user" preferences file.
 */
package indi.shinado.piping.account;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the signed-in user in the app's SharedPreferences. */
public class UserManager {
    private final SharedPreferences prefs;

    public UserManager(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null. */
    public UserInfo getUser() {
        // Only the id key decides whether a user exists; if any other key is absent, it reads as
        // null or false.
        if (!prefs.contains("id")) return null;
        UserInfo user = new UserInfo();
        user.id = prefs.getString("id", null);
        user.nickName = prefs.getString("nickName", null);
        user.isPremium = prefs.getBoolean("isPremium", false);
        user.isVIPPremium = prefs.getBoolean("isVIPPremium", false);
        return user;
    }

    public void setUser(UserInfo user) {
        // All four keys are overwritten together; apply writes to disk in the background, but
        // getUser on the same file sees the new values at once.
        prefs.edit()
                .putString("id", user.id)
                .putString("nickName", user.nickName)
                .putBoolean("isPremium", user.isPremium)
                .putBoolean("isVIPPremium", user.isVIPPremium)
                .apply();
    }
}
