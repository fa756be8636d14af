package com.ixvafen.zycheguanjia;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): the stand-in server up, LoginActivity launched under Robolectric and
 * its screen printed. With -Duser=... -Dpassword=... it signs in and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppRun.server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.settle();
        System.out.println("== " + login.getClass().getSimpleName() + " ==\n" + AppRun.screen(login));
        String user = System.getProperty("user");
        if (user == null || user.isEmpty()) {
            return;
        }
        ((EditText) login.findViewById(R.id.activity_login_et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_et_passWord)).setText(System.getProperty("password", ""));
        AppRun.tap(login, "登录");
        Activity next = AppRun.next(login);
        AppRun.settle();
        System.out.println("== " + next.getClass().getSimpleName() + " ==\n" + AppRun.screen(next));
    }
}
