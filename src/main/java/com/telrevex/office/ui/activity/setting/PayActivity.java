/*
 * Shows the products on offer, creates an order for the selected one through PayViewModel, hands
 * the returned payment data to the Alipay or WeChat SDK, and then polls the server until the order
 * is paid, refunded or closed, or the wait runs out. Control runs from the confirm click to
 * createOrder, then the createOrderLiveData observer, then aliPay or wxPay, then payResultLiveData
 * or a PaySuccessEvent, then getOrderStatus. The background loop in getOrderStatus reports back
 * through orderStateLiveData and dialogLiveData. The fields orderNo, shouldLoading and
 * orderStatusRounds are shared between the main thread and that loop, and orderNo must be set by a
 * created order before any polling starts. Once payment is confirmed the user is logged in again
 * and the new token is saved.
 */
package com.telrevex.office.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.bean.WxPayAppOrderResult;
import com.telrevex.office.event.PaySuccessEvent;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.net.data.ApiResponse;
import com.telrevex.office.net.data.DataResponse;
import com.telrevex.office.net.req.LoginReq;
import com.telrevex.office.net.res.CreateOrderRes;
import com.telrevex.office.net.res.LoginRes;
import com.telrevex.office.net.res.OrderStatus;
import com.telrevex.office.net.res.ProductRes;
import com.telrevex.office.ui.adapter.PayAdapter;
import com.telrevex.office.ui.viewmodel.PayViewModel;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.PayResult;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.StatusBarUtil;
import com.telrevex.office.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 充值中心
 * ================================================
 */
@Route(path = "/app/pay")
public class PayActivity extends BaseActivity<PayViewModel> {

    /**
     * Pay type codes passed to createOrder; which one is sent depends only on isWxPay, not on
     * which payment apps are installed.
     */
    private static final int TYPE_ALIPAY = 0;
    private static final int TYPE_WXPAY = 1;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private PayAdapter adapter;
    /**
     * The adapter holds this same list instance, so products appended by the query observer are
     * what the adapter shows.
     */
    private List<ProductRes.ListBean> list;
    /**
     * Index into list of the tapped product; it starts at 0, so the first product is ordered if
     * the user taps none.
     */
    private int selectProduct;
    /**
     * Id of the most recently created order, set before the payment SDK is launched;
     * getOrderStatus parses it as a long, so it must hold a numeric string.
     */
    private String orderNo;
    /**
     * Read once in initView from APPConfig; it picks both the pay type sent when ordering and
     * which SDK handles the returned payment data.
     */
    private boolean isWxPay;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isWxPay = APPConfig.isShowWxPay();
        list = new ArrayList<>();
        adapter = new PayAdapter(list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        // A tap only records and highlights the product; nothing is ordered until the confirm
        // button is clicked.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            selectProduct = i;
            adapter.setSelect(i);
        });
        tvPhone.setText(APPConfig.getUserName());
        ivBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void initData() {
        // Starts the product query; its result arrives in the queryProductLiveData observer
        // registered in initViewModel.
        viewModel.queryProduct();
    }

    @Override
    protected void initViewModel() {
        // Each successful response is appended to list, so a repeated query would add the products
        // again rather than replace them.
        viewModel.queryProductLiveData.observe(this, productResDataResponse -> {
            if (productResDataResponse.isSuccess()) {
                List<ProductRes.ListBean> data = productResDataResponse.getData().getList();
                list.addAll(data);
                adapter.setNewData(list);
            } else {
                ToastUtils.showToast(productResDataResponse.getMessage());
            }

        });

        // orderNo is stored before the SDK is launched because both the Alipay result path and the
        // PaySuccessEvent path poll with it.
        viewModel.createOrderLiveData.observe(this, orderVoBeanDataResponse -> {
            if (orderVoBeanDataResponse.isSuccess()) {
                CreateOrderRes.OrderVoBean data = orderVoBeanDataResponse.getData().getOrderVo();
                orderNo = data.getId();
                if (isWxPay) {
                    wxPay(data);
                } else {
                    aliPay(data);
                }
            } else {
                ToastUtils.showToast(orderVoBeanDataResponse.getMessage());
            }
        });

        // Receives the map posted by aliPay. The four listed status codes and the literal 其它 only
        // show a toast; any other status starts polling the server, which decides the final state.
        viewModel.payResultLiveData.observe(this, stringStringMap -> {
            PayResult payResult = new PayResult(stringStringMap);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtils.showToast("订单支付失败");
            } else if (TextUtils.equals(resultStatus, "5000")) {
                ToastUtils.showToast("重复请求");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showToast("用户取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.showToast("网络错误");
            } else if (TextUtils.equals(resultStatus, "其它")) {
                ToastUtils.showToast("其它支付错误");
            } else {
                getOrderStatus(orderNo);
            }
        });


        // Gets the outcome posted by the polling loop: success closes the screen, while a failure
        // such as refunded, closed or a failed login shows its message and keeps the screen open.
        viewModel.orderStateLiveData.observe(this, orderStateResDataResponse -> {
            if (orderStateResDataResponse.isSuccess()) {
                finish();
            } else {
                ToastUtils.showToast(orderStateResDataResponse.getMessage());
            }
        });

        // Driven by the polling loop: true shows the wait dialog and false dismisses it.
        viewModel.dialogLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                WaitDialog.show(this, "获取支付结果...");
            } else {
                WaitDialog.dismiss();
            }
        });

    }


    /**
     * Runs on the main thread when a PaySuccessEvent is posted and polls the last created order,
     * so it relies on orderNo having been set by the createOrderLiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PaySuccessEvent paySuccessEvent) {
        getOrderStatus(orderNo);
    }

    /**
     * 调用支付宝充值
     */
    private void aliPay(CreateOrderRes.OrderVoBean data) {
        // PayTask.payV2 returns only when the Alipay flow ends, so it runs on the network
        // executor. The result map is handed back with postValue, which unlike setValue may be
        // called off the main thread.
        AppExecutors.runNetworkIO(() -> {
            String paymentData = data.getPaymentData();
            //支付宝支付
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(paymentData, true);
            viewModel.payResultLiveData.postValue(result);
        });
    }

    /**
     * Stop flag for the polling loop. It and orderStatusRounds are shared by every loop that
     * getOrderStatus starts, so clearing it ends all of them.
     */
    AtomicBoolean shouldLoading = new AtomicBoolean(true);

    /**
     * 调用微信充值
     */
    private void wxPay(CreateOrderRes.OrderVoBean data) {
        /**
         * 检查微信是否安装
         */
        if (!checkApkExist("com.tencent.mm")) {
            // Without WeChat installed the order already created is left unpaid and no polling
            // starts.
            ToastUtils.showToast("请先安装微信 ");
            return;
        }

        // The product ordered, read now: the selection may change before the task runs.
        ProductRes.ListBean bean = list.get(selectProduct);
        AppExecutors.runNetworkIO(() -> {
            // The API object is built with the app id from APPConfig, while the request below
            // carries the appid returned by the server.
            IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, APPConfig.getWXpayId());

            // paymentData is a JSON string whose fields are copied one by one into the PayReq
            // fields below.
            WxPayAppOrderResult wxPayAppOrderResult = new Gson().fromJson(data.getPaymentData(), WxPayAppOrderResult.class);

            PayReq req = new PayReq();
            req.appId = wxPayAppOrderResult.getAppid();
            req.partnerId = wxPayAppOrderResult.getPartnerid();
            req.prepayId = wxPayAppOrderResult.getPrepayid();
            req.packageValue = wxPayAppOrderResult.getPackageValue();
            req.nonceStr = wxPayAppOrderResult.getNoncestr();
            req.timeStamp = wxPayAppOrderResult.getTimestamp();
            req.sign = wxPayAppOrderResult.getSign();

            // extData is the name, price and description joined with no separator; for example
            // name A, price 6 and description B give A6B.
            req.extData = bean.getProductName() + bean.getPrice() + bean.getProductDesc();
            // sendReq only reports whether the request was handed to WeChat; that result is just
            // logged here and says nothing about payment.
            boolean result = api.sendReq(req);
            if (result) {
                LogUtils.d("支付调起");
            } else {
                LogUtils.d("支付没调起");
            }
        });
    }

    /**
     * Count of waiting rounds in the current poll, reset by each getOrderStatus call.
     */
    private int orderStatusRounds = 0;

    /**
     * 获取订单状态
     */
    private void getOrderStatus(String orderNo) {
        // Both shared fields are reset here, so a loop still running from an earlier call also
        // sees the fresh count and flag.
        orderStatusRounds = 0;
        shouldLoading.set(true);
        HttpApiService httpApiService = HttpUtils.getService(HttpApiService.class);
        AppExecutors.runNetworkIO(() -> {

            // The wait dialog is shown once per call and hidden by whichever branch ends the loop.
            viewModel.dialogLiveData.postValue(true);
            LoginRes loginRes;
            while (shouldLoading.get()) {
                // Parsed on every round; a non-numeric orderNo throws NumberFormatException on
                // this background thread.
                long orderId = Long.valueOf(orderNo);
                DataResponse<OrderStatus> orderStatusDataResponse = httpApiService.queryOrderStatus(orderId);
                // A failed query or a status outside 1 to 4 counts as a waiting round, so the
                // polling still ends.
                int status = orderStatusDataResponse.isSuccess() ? orderStatusDataResponse.getData().getOrder().getStatus() : 1;
                // Status 1 and any unknown value wait, 2 means the top-up succeeded and triggers a
                // fresh login, and 3 and 4 end the poll with a failure message.
                switch (status) {
                    case 1://等待支付
                    default:
                        try {
                            // Each waiting round sleeps one second before the count rises, so with
                            // the check for more than 10 the loop ends after the 11th round,
                            // roughly 11 seconds plus query time. An interrupt skips the
                            // increment, so that round is not counted.
                            Thread.sleep(1000);
                            orderStatusRounds++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (orderStatusRounds > 10) {
                            // Timing out only hides the dialog and posts nothing to
                            // orderStateLiveData, so the screen stays open.
                            viewModel.dialogLiveData.postValue(false);
                            shouldLoading.set(false);
                        }
                        break;
                    case 2://等待发货。充值成功
                        // The flag is cleared first, so the loop ends after this round whatever
                        // the login outcome.
                        shouldLoading.set(false);
                        String username = APPConfig.getUserName();
                        String password = APPConfig.getUserPassword();
                        //支付完成且充值完成再登录一次
                        DataResponse<LoginRes> res = httpApiService.login(new LoginReq(username, password));

                        if (res.isSuccess()) {
                            loginRes = res.getData();
                            // The fresh login info and token replace the stored ones, so later
                            // requests use the session issued after the top-up.
                            SPUtils.setParam("logininfo", new Gson().toJson(loginRes));
                            SPUtils.setParam("token", loginRes.getUserVo().getToken());
                            // This success value is what makes the orderStateLiveData observer
                            // finish the activity.
                            viewModel.orderStateLiveData.postValue(ApiResponse.success());
                        } else {
                            viewModel.orderStateLiveData.postValue(ApiResponse.fail(res.getMessage()));
                        }
                        viewModel.dialogLiveData.postValue(false);
                        break;
                    case 3://交易已退款

                        shouldLoading.set(false);
                        viewModel.dialogLiveData.postValue(false);
                        viewModel.orderStateLiveData.postValue(ApiResponse.fail("交易已退款"));
                        break;
                    case 4://交易已关闭
                        shouldLoading.set(false);
                        viewModel.dialogLiveData.postValue(false);
                        viewModel.orderStateLiveData.postValue(ApiResponse.fail("交易已关闭"));
                        break;
                }
            }


        });


    }


    /**
     * Bound through PayActivity_ViewBinding. It creates an order for the selected product, sending
     * an empty second argument and a text describing which payment apps are installed.
     */
    @OnClick({R.id.tv_comfirm})
    public void onViewClicked() {
        // Before the products have loaded, or when loading failed, there is nothing to order.
        if (list.isEmpty()) {
            return;
        }
        ProductRes.ListBean selectBean = list.get(selectProduct);
        if (isWxPay) {
            viewModel.createOrder(selectBean, "", getPaydesc(), TYPE_WXPAY);
        } else {
            viewModel.createOrder(selectBean, "", getPaydesc(), TYPE_ALIPAY);
        }
    }


    /**
     * Reports whether the Alipay app package is installed, through checkApkExist.
     */
    public boolean hasAliPay() {
        if (checkApkExist("com.eg.android.AlipayGphone")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the WeChat app package is installed, through checkApkExist.
     */
    public boolean hasWeixin() {
        if (checkApkExist("com.tencent.mm")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds one part for Alipay and one for WeChat; for example, Alipay installed and WeChat
     * missing gives 有支付宝,无微信。
     */
    private String getPaydesc() {
        StringBuffer stringBuffer = new StringBuffer();
        if (checkApkExist("com.eg.android.AlipayGphone")) {
            stringBuffer.append("有支付宝,");
        } else {
            stringBuffer.append("无支付宝.");
        }

        if (checkApkExist("com.tencent.mm")) {
            stringBuffer.append("有微信。");
        } else {
            stringBuffer.append("无微信。");
        }
        return stringBuffer.toString();
    }


    /**
     * Returns false for a null or empty name without asking PackageManager; otherwise returns true
     * when getApplicationInfo finds the package and false when it throws NameNotFoundException.
     */
    public boolean checkApkExist(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // The GET_UNINSTALLED_PACKAGES flag also matches packages that were removed but whose
            // data was kept.
            getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
