/*
 * Saves a Users record with the entered nickname. When the save succeeds, it stores the user under
 * the id the backend returned, posts the sign-in on EventBus and closes.
 */
package com.ss.berris.accounts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.ss.aris.R;
import com.ss.berris.saas.LCObject;

import indi.shinado.piping.account.UserInfo;
import indi.shinado.piping.account.UserLoginEvent;
import indi.shinado.piping.account.UserManager;
import indi.shinado.piping.saas.ISucceedCallback;

import org.greenrobot.eventbus.EventBus;

/** Signs the user in against the backend with a nickname, and posts UserLoginEvent. */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText nickname = findViewById(R.id.nickname);
        // Spaces around the nickname are trimmed, so a nickname of only spaces counts as empty.
        findViewById(R.id.sign_in).setOnClickListener(v -> signIn(nickname.getText().toString().trim()));
    }

    private void signIn(String nickName) {
        if (nickName.isEmpty()) {
            Toast.makeText(this, R.string.login_nickname_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        LCObject users = new LCObject();
        users.setName("Users");
        users.put("nickName", nickName);
        // The save is asynchronous, and nothing is stored locally until onSucceed runs.
        users.save(new ISucceedCallback() {
            @Override
            public void onSucceed(String objectId) {
                UserInfo user = new UserInfo();
                user.id = objectId;
                user.nickName = nickName;
                // The user is stored before the event is posted, so a subscriber reading
                // UserManager sees the new user; both premium flags are written as false.
                new UserManager(LoginActivity.this).setUser(user);
                EventBus.getDefault().post(new UserLoginEvent(user));
                finish();
            }

            @Override
            public void onFail(String msg) {
                // The activity stays open on failure, so the user can try again.
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
