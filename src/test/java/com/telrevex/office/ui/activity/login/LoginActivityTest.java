/*
 * Exercises login against the backend. register fills the register screen with the code row turned
 * off and waits for it to close, and login fills the login screen and taps login, optionally
 * ticking the agreement box. The tests check the login saved after success, the toast that each
 * bad input or server answer produces, and that the two links in the agreement text open the
 * user-agreement and privacy pages.
 */
package com.telrevex.office.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrevex.office.APPConfig;
import com.telrevex.office.AppTest;
import com.telrevex.office.MainActivity;
import com.telrevex.office.R;
import com.telrevex.office.net.Api;
import com.telrevex.office.ui.activity.setting.WebActivity;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    static final String PHONE = "13812345678";

    /** Registers a user on the backend through the register screen, without a code. */
    public static void register(String phone, String password) {
        // Turning the preference off first means the register screen asks for no code, so it can
        // finish with only a phone and a password.
        SPUtils.setParam("isShowVerification", false);
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(registered, R.id.et_name, phone);
        type(registered, R.id.et_password, password);
        registered.findViewById(R.id.cb_protocol).performClick();
        click(registered, R.id.tv_registered);
        // The screen closing is the sign that the server accepted the account, so callers can log
        // in right after this returns.
        waitFor(registered::isFinishing);
    }

    private LoginActivity login(String phone, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, password);
        // Leaving the box unticked lets a test reach the agreement-required toast.
        if (agree) {
            login.findViewById(R.id.cb_protocol).performClick();
        }
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void loginOpensMainAndSavesTheLogin() {
        register(PHONE, "secret");
        LoginActivity login = login(PHONE, "secret", true);
        next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(PHONE, APPConfig.getUserName());
        assertEquals("secret", APPConfig.getUserPassword());
        // Login also stores the charging flag the server sent, and it is expected to be on.
        assertEquals(1, APPConfig.isToll() ? 1 : 0);
    }

    @Test
    public void checksAnswerTheirMessages() {
        login(PHONE, "secret", false);
        waitForToast("请先阅读并同意《用户协议》和《隐私政策》");
        login("", "secret", true);
        waitForToast("请输入正确的手机号");
        login(PHONE, "", true);
        waitForToast("请输入密码");
        // A well-formed length with the 148 prefix is refused like an empty number, so the phone
        // check rejects more than blank input.
        login("14812345678", "secret", true);
        waitForToast("请输入正确的手机号");
        // This number is valid, but nobody has registered it yet in this test, so the server
        // answers user-not-found; once it is registered, a wrong password gets its own toast.
        login(PHONE, "secret", true);
        waitForToast("用户不存在");
        register(PHONE, "secret");
        login(PHONE, "wrong", true);
        waitForToast("密码错误");
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = login.findViewById(R.id.tv_read_protocol);
        // The agreement text carries clickable spans: index 0 opens the user agreement at
        // Api.userDetail and index 1 the privacy policy at Api.userInfo, as the asserts below
        // show.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);
        WebActivity web = next(WebActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(Api.userDetail, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        links[1].onClick(protocol);
        web = next(WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(Api.userInfo, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The back arrow closes the web page.
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }
}
