/*
 * Registration screen that validates phone, password and consent, and also an SMS code when
 * APPConfig asks for one, then submits through LoginViewModel. initView reads that setting once,
 * shows or hides the code row and builds the linked consent text, and initViewModel observes the
 * registration and code-request results. A code request checks the phone format and calls
 * getVerification. A successful reply starts a sixty-second countdown that locks the request
 * button, and onDestroy cancels that countdown.
 */
package com.telrevex.office.ui.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.StatusBarUtil;
import com.telrevex.office.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 用于注册
 */
@Route(path = "/app/registered")
public class RegisteredActivity extends BaseActivity<LoginViewModel> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;

    /**
     * Created in initView, started by the code-request observer and cancelled in onDestroy, so
     * initView must have run before the screen is destroyed.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Read once in initView, so the visible code row and the branch taken in registered always
     * agree.
     */
    private boolean isShowVerification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        // The countdown would go on updating this screen's views after it closes.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A 60000 ms countdown with 1000 ms ticks makes the button count down from about 60
        // seconds to 0.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        isShowVerification = APPConfig.isShowVerification();
        // GONE, unlike INVISIBLE, removes the code row from the layout entirely.
        rlVerification.setVisibility(isShowVerification ? View.VISIBLE : View.GONE);

        String txt = getResources().getString(R.string.app_login_xieyi);
        tvProtocol.setText(txt);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(txt);
        //设置部分文字点击事件
        //ClickableSpan 为可点击的
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtils.goWeb(0,false);
            }
        };
        // 《用户协议》 is six characters long, so end is start + 6. The string resource must contain the
        // phrase exactly, because indexOf returns -1 otherwise and setSpan rejects the range.
        int start = txt.indexOf("《用户协议》"), end = txt.indexOf("《用户协议》") + 6;
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_500));
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(builder);

        //设置部分文字点击事件
        //ClickableSpan 为可点击的
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtils.goWeb(1,false);
            }
        };
        // The privacy link follows the same range rule and passes 1 to goWeb, where the user
        // agreement passes 0.
        int start1 = txt.indexOf("《隐私政策》"), end1 = txt.indexOf("《隐私政策》") + 6;
        builder.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(builder);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_500));
        builder.setSpan(span1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Only this final setText carries all four spans set on builder.
        tvProtocol.setText(builder);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewModel() {
        viewModel.registeredLiveData.observe(this, response -> {
            // Success only closes this screen; failure shows the response's message.
            if(response.isSuccess()){
                //注册成功
                RegisteredActivity.this.finish();
            }else {
                //注册失败
                ToastUtils.showToast(response.getMessage());
            }
        });

        viewModel.verificationLiveData.observe(this, response -> {
            // The countdown starts only after the server confirms the code was sent, so a failed
            // request leaves the button usable at once.
            if(response.isSuccess()){
                //验证码已经发送到您的手机，请注意查收
                ToastUtils.showToast("验证码已经发送到您的手机，请注意查收");
                //设置时间为60秒
                myCountDownTimer.start();
            }else {
                //验证码发送失败
                ToastUtils.showToast(response.getMessage());
            }
        });
    }


    @OnClick({R.id.tv_registered, R.id.iv_back, R.id.tv_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registered:
                registered();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verification:
                //获取验证码
                getVerification();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerification() {
        String phone = etName.getText().toString();
        // Only the phone format is checked here, and the consent box is not required to request a
        // code. An empty field fails the pattern and gets the same message.
        if (!isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        } else {
            viewModel.getVerification(phone);
        }
    }

    /**
     * 注册
     */
    private void registered() {
        String phone = etName.getText().toString();
        String pwd = etPassword.getText().toString();

        // Checks run in the same order as on the login screen, and the first failure shows a toast
        // and returns; the code check comes last and applies only when isShowVerification is set.
        if (!cbProtocol.isChecked()) {
            ToastUtils.showToast("请先阅读并同意《用户协议》和《隐私政策》");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入密码");
            return;
        } else if (!isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        } else {
            // With codes on, an empty code stops here, and otherwise phone, password and code go
            // to registeredByVerification. With codes off, the code field is hidden and never
            // read.
            if(isShowVerification){//需要验证手机号
                String verification = etVerification.getText().toString();
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }else {
                    viewModel.registeredByVerification(phone, pwd, verification);
                }
            }else { //不需要验证手机号
                viewModel.registered(phone, pwd);
            }
        }
    }

    /**
     * Matches exactly eleven digits starting with one of the listed prefixes; for example,
     * 15912345678 passes and 12912345678 fails.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");

    public boolean isPhone(String str) {
        return phone_pattern.matcher(str).matches();
    }

    /**
     * 软键盘隐藏
     */
    private void hideKeyboard() {
        //拿到InputMethodManager
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //输入法处于活动状态时切换软键盘
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick, beginning with the first, so no new code
            // can be requested during the countdown.
            tvVerification.setClickable(false);
            // Integer division truncates the remaining time, so 45300 ms left shows as 45秒.
            tvVerification.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label becomes a re-request prompt and taps are accepted
            // again.
            tvVerification.setText("重新获取");
            tvVerification.setClickable(true);
        }
    }
}
