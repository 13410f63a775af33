/*
 * Covers registration with and without an SMS code. The first test follows the path from the start
 * screen's consent dialog through login to register. It checks the code button's countdown on the
 * main-looper clock, and rejects a missing and then a wrong code before the server's code is
 * accepted and used to log in. The second test shows the code row hidden when the preference is
 * off, and a sign-up with a phone that is already taken being refused.
 */
package com.telrevex.office.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrevex.office.AppTest;
import com.telrevex.office.MainActivity;
import com.telrevex.office.R;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class RegisteredActivityTest extends AppTest {

    private static final String PHONE = "13912345678";

    @Test
    public void registerWithCodeFromTheStartThenLogin() {
        Robolectric.buildActivity(StartActivity.class).setup();
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tv_registered);
        RegisteredActivity registered = next(RegisteredActivity.class);
        // Confirming the start dialog turns the code row on, so it is visible here.
        assertEquals(View.VISIBLE, registered.findViewById(R.id.rl_verification).getVisibility());

        type(registered, R.id.et_name, PHONE);
        click(registered, R.id.tv_verification);
        waitForToast("验证码已经发送到您的手机，请注意查收");
        TextView codeButton = registered.findViewById(R.id.tv_verification);
        assertTrue(codeButton.getText().toString().endsWith("秒"));
        // While it counts down, the button shows seconds and ignores taps.
        assertFalse(codeButton.isClickable());
        // Advancing 61 seconds of main-looper time is enough for the countdown to end and for the
        // button to become tappable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        type(registered, R.id.et_password, "secret");
        registered.findViewById(R.id.cb_protocol).performClick();
        click(registered, R.id.tv_registered);
        waitForToast("请输入验证码");
        // Appending a digit to the code the server last sent for this phone gives a code that must
        // fail.
        type(registered, R.id.et_verification, server.lastCode(PHONE) + "1");
        click(registered, R.id.tv_registered);
        waitForToast("验证码错误");
        type(registered, R.id.et_verification, server.lastCode(PHONE));
        click(registered, R.id.tv_registered);
        waitFor(registered::isFinishing);

        // The login screen stayed underneath, so the same instance is reused to log in with the
        // new account.
        type(login, R.id.et_name, PHONE);
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.cb_protocol).performClick();
        click(login, R.id.tv_login);
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutCodeTheRowIsHiddenAndATakenPhoneIsRefused() {
        LoginActivityTest.register(PHONE, "secret");
        SPUtils.setParam("isShowVerification", false);
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        assertEquals(View.GONE, registered.findViewById(R.id.rl_verification).getVisibility());
        type(registered, R.id.et_name, PHONE);
        type(registered, R.id.et_password, "other");
        registered.findViewById(R.id.cb_protocol).performClick();
        click(registered, R.id.tv_registered);
        waitForToast("该手机号已注册");
        assertFalse(registered.isFinishing());
    }
}
