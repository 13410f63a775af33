/*
 * Checks what the launch screen does on the first start and on later ones. The first launch shows
 * a consent dialog: cancel closes the app and keeps the first-launch flag, while confirm records
 * the flag as done, stores the server config in preferences and opens login. Later launches log in
 * with the saved account and go to the main screen, or fall back to login when the server no
 * longer knows that account.
 */
package com.telrevex.office.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevex.office.AppTest;
import com.telrevex.office.MainActivity;
import com.telrevex.office.MainActivityTest;
import com.telrevex.office.R;
import com.telrevex.office.ui.activity.setting.WebActivity;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTest {

    private static final String PHONE = "13700000002";

    @Test
    public void firstLaunchCancelClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = latestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString().contains("《隐私政策》"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(start.isFinishing());
        // The flag stays true, so the next launch shows the dialog again.
        assertTrue((boolean) SPUtils.getParam("first_enter", true));
    }

    @Test
    public void firstLaunchConfirmLoadsConfigAndOpensLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView prompt = latestDialog().findViewById(R.id.tv_prompt);
        ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class);
        // The second span in the prompt is the privacy link; the dialog stays open under the web
        // page, so it can still be confirmed afterwards.
        links[1].onClick(prompt);
        WebActivity web = next(WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title)).getText().toString());
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        next(LoginActivity.class);
        assertFalse((boolean) SPUtils.getParam("first_enter", true));
        // These values come from the server config fetched after confirm.
        assertTrue((boolean) SPUtils.getParam("isShowVerification", false));
        assertEquals("0", SPUtils.getParam("isAd", ""));
        assertTrue(start.isFinishing());
    }

    @Test
    public void laterLaunchLogsInWithTheSavedLoginElseOpensLogin() {
        MainActivityTest.loggedIn(PHONE);
        Robolectric.buildActivity(StartActivity.class).setup();
        next(MainActivity.class);
        // Resetting the server forgets the user, so the saved login fails with user-not-found and
        // the start screen goes to login instead.
        server.reset();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitForToast("用户不存在");
        next(LoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void splashAdStandInShowsNothingAndStartGoesOn() {
        server.setConfig("isAd", "1");
        server.setConfig("adSplashAd", "splash-1");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        next(LoginActivity.class);
        assertEquals("splash-1", SPUtils.getParam("adSplashAd", ""));
        // With ads on in the config, the ad id is stored, yet the layout keeps its single child,
        // so nothing is added before the start screen moves on.
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.ll_layout)).getChildCount());
    }
}
