/*
 * Checks that signing in with no nickname shows an error toast, keeps the screen open and stores
 * no user.
 */
package com.ss.berris.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ss.aris.R;

import indi.shinado.piping.account.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyNicknameIsRefusedAndTheScreenStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Nothing has been typed, so the nickname field is still empty from the fresh layout.
        activity.findViewById(R.id.sign_in).performClick();
        assertEquals(activity.getString(R.string.login_nickname_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A null user from a new UserManager shows that nothing was saved.
        assertNull(new UserManager(activity).getUser());
    }
}
