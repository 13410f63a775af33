/*
 * Tests the me tab and the account screen it opens, for a freshly logged-in user. It covers the
 * customer-service dialog and its copy button, the agreement and privacy pages, and the VIP image
 * that appears only once free use is spent and leads to payment. It also covers signing out, and
 * deleting the account, which needs two confirmations and a token the server accepts.
 */
package com.telrevex.office.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrevex.office.APPConfig;
import com.telrevex.office.AppTest;
import com.telrevex.office.MainActivity;
import com.telrevex.office.MainActivityTest;
import com.telrevex.office.R;
import com.telrevex.office.ui.activity.login.LoginActivity;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.ui.activity.setting.UserManagerActivity;
import com.telrevex.office.ui.activity.setting.WebActivity;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WoFragmentTest extends AppTest {

    private static final String PHONE = "13800000021";

    private static MainActivity meTab() {
        // Each call logs in the same phone and opens the me tab; userManager goes one step
        // further, to the account screen.
        MainActivity main = MainActivityTest.loggedIn(PHONE);
        click(main, R.id.rb_main_wo);
        return main;
    }

    private static UserManagerActivity userManager() {
        MainActivity main = meTab();
        click(main, R.id.tv_wo_user);
        return next(UserManagerActivity.class);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void meTabShowsServiceDialogAgreementsAndUserManager() {
        MainActivity main = meTab();
        // While free use remains, the VIP image is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_wo).getVisibility());
        click(main, R.id.tv_wo_kefu);
        Dialog dialog = latestDialog();
        assertEquals("800123456", text(dialog.findViewById(R.id.tv_kefu)));
        dialog.findViewById(R.id.tv_copy).performClick();
        waitForToast("客服邮箱已复制");
        // Copying puts the service email on the clipboard and closes the dialog.
        assertEquals("support@mail.example", main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertFalse(dialog.isShowing());
        click(main, R.id.tv_wo_kefu);
        latestDialog().findViewById(R.id.iv_close).performClick();
        // The close icon also dismisses a newly opened dialog.
        assertFalse(latestDialog().isShowing());

        click(main, R.id.tv_wo_xieyi);
        assertEquals("用户协议", text(next(WebActivity.class).findViewById(R.id.title)));
        click(main, R.id.tv_wo_yinsi);
        assertEquals("隐私政策", text(next(WebActivity.class).findViewById(R.id.title)));
        click(main, R.id.tv_wo_user);
        next(UserManagerActivity.class);
    }

    @Test
    public void vipImageShowsWithoutFreeUsesAndOpensPay() {
        // This is set before the tab is built, so the image shows when the screen opens.
        SPUtils.setParam("freeCount", false);
        MainActivity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wo).getVisibility());
        click(main, R.id.iv_wo);
        // Only the started intent is checked, matched by the class name as a string.
        nextIntent("com.telrevex.office.ui.activity.setting.PayActivity");
    }

    @Test
    public void signOutReturnsToLoginAndForgetsTheLogin() {
        UserManagerActivity manager = userManager();
        click(manager, R.id.tv_manager_logout);
        // Cancelling keeps the saved login.
        latestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(PHONE, APPConfig.getUserName());
        click(manager, R.id.tv_manager_logout);
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        Intent login = nextIntent(LoginActivity.class.getName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so nothing of the signed-in
        // app stays behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(manager.isFinishing());
        assertEquals("", APPConfig.getUserName());
        assertEquals("", APPConfig.getUserPassword());
        // The next start no longer logs in by itself.
        Robolectric.buildActivity(StartActivity.class).setup();
        next(LoginActivity.class);
    }

    @Test
    public void deletingTheAccountTakesTwoConfirmations() {
        UserManagerActivity manager = userManager();
        click(manager, R.id.ll_manager_zhuxiao);
        latestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling the first dialog ends the flow before a second dialog appears.
        assertFalse(latestDialog().isShowing());

        // A stale login is refused by the server and the user stays.
        String token = APPConfig.getToken();
        // Swapping in a bad token makes the server refuse the delete; the real token is restored
        // afterwards.
        SPUtils.setParam("token", "stale");
        deleteAccount(manager);
        waitForToast("登录已失效");
        assertFalse(manager.isFinishing());

        SPUtils.setParam("token", token);
        deleteAccount(manager);
        // A successful delete clears the login and returns to the login screen.
        LoginActivity login = next(LoginActivity.class);
        waitForToast("注销成功");
        assertEquals("", APPConfig.getUserName());
        type(login, R.id.et_name, PHONE);
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.cb_protocol).performClick();
        click(login, R.id.tv_login);
        // Logging in with the old details now gets user-not-found, so the account is gone on the
        // server.
        waitForToast("用户不存在");
    }

    private static void deleteAccount(UserManagerActivity manager) {
        click(manager, R.id.ll_manager_zhuxiao);
        // The first confirm opens a second dialog; latestDialog then returns that dialog, whose
        // confirm button must read as the final delete before it is tapped.
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertTrue(text(latestDialog().findViewById(R.id.tv_comfirm)).contains("确认注销"));
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
    }
}
