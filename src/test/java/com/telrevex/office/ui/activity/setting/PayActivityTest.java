/*
 * Tests the payment screen against the backend with a logged-in user whose charging is on and
 * whose free use is spent. open waits for the two products to load, and confirm taps the confirm
 * button and returns the id of the order the server created. The tests then drive the Alipay
 * result and the server's order status to check polling, the toasts for end states, and WeChat
 * payment through its callback activity. Each test's controller is destroyed afterwards.
 */
package com.telrevex.office.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.telrevex.office.APPConfig;
import com.telrevex.office.AppTest;
import com.telrevex.office.R;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PayActivityTest extends AppTest {

    private static final String PHONE = "13812345678";
    private ActivityController<PayActivity> controller;
    private PayActivity pay;

    /** Registers and logs in on the backend (charging on by its default config), free use spent. */
    @Before
    public void login() {
        LoginViewModel login = new LoginViewModel();
        login.registered(PHONE, "secret");
        // Each step waits for its LiveData to get a value, so login runs only after registration
        // has answered.
        waitFor(() -> login.registeredLiveData.getValue() != null);
        login.login(PHONE, "secret");
        waitFor(() -> login.loginLiveData.getValue() != null);
        // With free use spent, isHasFree is false, as the first test asserts before opening
        // payment.
        SPUtils.setParam("freeCount", false);
    }

    @After
    public void close() {
        // Tests that never call open leave controller null.
        if (controller != null) {
            controller.destroy();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(PayActivity.class).setup();
        pay = controller.get();
        waitFor(() -> pay.recyclerview.getAdapter().getItemCount() == 2);
    }

    /** Confirms the chosen product and returns the order the server created. */
    private String confirm() {
        DataResponse<CreateOrderRes> before = pay.viewModel.createOrderLiveData.getValue();
        click(pay, R.id.tv_comfirm);
        // The check compares by reference, so it relies on each order posting a new response
        // object.
        waitFor(() -> pay.viewModel.createOrderLiveData.getValue() != before);
        return pay.viewModel.createOrderLiveData.getValue().getData().getOrderVo().getId();
    }

    private String text(RecyclerView list, int position, int id) {
        // getChildAt takes a child index, which matches the adapter position only while every row
        // is laid out unscrolled, as the two rows here are.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void gateOpensThePayScreenAndAlipayAnswersUnpaid() {
        assertTrue(APPConfig.isToll() && !APPConfig.isVip() && !APPConfig.isHasFree());
        // Before the products arrive there is nothing to order, and a tap orders nothing.
        ActivityController<PayActivity> early = Robolectric.buildActivity(PayActivity.class).create();
        early.get().findViewById(R.id.tv_comfirm).performClick();
        assertNull(early.get().viewModel.createOrderLiveData.getValue());
        early.destroy();
        JumpUtils.goPay();
        // Building the activity from the intent that goPay started gives the screen the same
        // extras the real jump passes.
        controller = Robolectric.buildActivity(PayActivity.class, nextIntent(PayActivity.class.getName())).setup();
        pay = controller.get();
        RecyclerView list = pay.recyclerview;
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(PHONE, pay.tvPhone.getText().toString());
        assertEquals("月度会员", text(list, 0, R.id.tv_name));
        assertEquals("¥99.00", text(list, 1, R.id.tv_price));
        assertEquals("365天无限转换", text(list, 1, R.id.tv_desc));
        list.getChildAt(1).performClick();
        confirm();
        // Row 1 was tapped, so the order's payment data names the yearly product.
        assertTrue(pay.viewModel.createOrderLiveData.getValue().getData().getOrderVo().getPaymentData().contains("年度会员"));
        // With no answer primed for PayTask, the payment comes back as cancelled, and the screen
        // stays open without VIP.
        waitForToast("用户取消");
        assertFalse(pay.isFinishing());
        assertFalse(APPConfig.isVip());
    }

    @Test
    public void paidOrderIsPolledUntilPaidThenLogsInAgainAndCloses() {
        open();
        // Primes the code that the next Alipay payment returns; with it, the screen polls the
        // order and shows the wait dialog.
        PayTask.answerNext("9000");
        String order = confirm();
        waitFor(() -> Boolean.TRUE.equals(pay.viewModel.dialogLiveData.getValue()));
        server.markPaid(order);
        // Once a poll sees the order paid, the screen logs in again, which refreshes the VIP flag,
        // and then closes.
        waitFor(pay::isFinishing);
        assertTrue(APPConfig.isVip());
    }

    @Test
    public void refundedClosedAndUnknownOrdersEndThePolling() {
        open();
        PayTask.answerNext("9000");
        // Status 3 ends the polling with the refund toast and status 4 with the closed toast; each
        // round needs a freshly primed answer and a new order.
        server.setOrderStatus(confirm(), 3);
        waitForToast("交易已退款");
        PayTask.answerNext("9000");
        server.setOrderStatus(confirm(), 4);
        waitForToast("交易已关闭");
        // A status outside 1 to 4 is polled for the waiting rounds, then the wait dialog ends.
        PayTask.answerNext("9000");
        server.setOrderStatus(confirm(), 5);
        waitFor(() -> Boolean.TRUE.equals(pay.viewModel.dialogLiveData.getValue()));
        waitFor(() -> Boolean.FALSE.equals(pay.viewModel.dialogLiveData.getValue()));
        assertFalse(pay.isFinishing());
        assertFalse(APPConfig.isVip());
    }

    @Test
    public void weChatNeedsTheAppAndItsCallbackChecksTheOrder() {
        // Flips the isWchat field in the stored login JSON from 0 to 1, so the screen pays through
        // WeChat instead of Alipay.
        SPUtils.setParam("logininfo", ((String) SPUtils.getParam("logininfo", "")).replace("\"isWchat\":0", "\"isWchat\":1"));
        open();
        confirm();
        // The toast text keeps its trailing space so that it matches exactly.
        waitForToast("请先安装微信 ");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Registering a package under the WeChat package name lets the install check pass on the
        // next confirm.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        String order = confirm();
        assertTrue(pay.viewModel.createOrderLiveData.getValue().getData().getOrderVo().getPaymentData().contains("prepayid"));
        server.markPaid(order);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // An errCode of 0 sent to the callback activity makes it close and makes the pay screen
        // check the order, which the server already marks as paid.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitFor(pay::isFinishing);
        assertTrue(APPConfig.isVip());
    }
}
