/*
 * Login screen that checks the consent box and the phone and password fields, then sends them to
 * the shared LoginViewModel and reacts to its answer. initView makes the status bar transparent,
 * initData turns the two bracketed titles in the consent sentence into red tappable links, and
 * initViewModel subscribes to loginLiveData. Taps on the login and register views arrive through
 * onViewClicked, and only input that passes every check in login reaches viewModel.login, whose
 * result later comes back through the observer.
 */
package com.telrevex.office.ui.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 用于登录
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity<LoginViewModel> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.tv_read_protocol)
    TextView tvReadProtocol;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //状态栏设置透明，沉浸式
        Window window = getWindow();
        // Clearing the translucent flag and setting the layout flags lets the content lay out
        // behind the status bar while the bar itself is painted transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        // setStatusBarColor has no effect unless the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    protected void initData() {
        String txt = getResources().getString(R.string.app_login_xieyi);
        tvReadProtocol.setText(txt);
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
        // 《用户协议》 is six characters long, so end is start + 6; if the phrase begins at index 8, the
        // link covers 8 up to 14 exclusive. The string resource must contain the phrase exactly,
        // because indexOf returns -1 otherwise and setSpan rejects that range.
        int start = txt.indexOf("《用户协议》"), end = txt.indexOf("《用户协议》") + 6;
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReadProtocol.setText(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_500));
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // is drawn but never clicked.
        tvReadProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvReadProtocol.setText(builder);

        //设置部分文字点击事件
        //ClickableSpan 为可点击的
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtils.goWeb(1,false);
            }
        };
        // The same six-character range rule applies to 《隐私政策》, whose link passes 1 to goWeb where
        // the user agreement passes 0.
        int start1 = txt.indexOf("《隐私政策》"), end1 = txt.indexOf("《隐私政策》") + 6;
        builder.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReadProtocol.setText(builder);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_500));
        builder.setSpan(span1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReadProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // All four spans sit on builder, so only this last setText shows both links coloured; the
        // earlier calls are overwritten.
        tvReadProtocol.setText(builder);
    }

    @Override
    protected void initViewModel() {
        viewModel.loginLiveData.observe(this, response -> {
            // On success the main screen opens and this one finishes, so back does not return to
            // the login form; on failure the response's own message is shown.
            if (response.isSuccess()) {
                //登录成功
                JumpUtils.goMain();
                LoginActivity.this.finish();
            } else {
                //登录失败
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_registered:
                JumpUtils.goRegistered();
                break;
        }
    }


    /**
     * 登录
     */
    private void login() {
        String phone = etName.getText().toString();
        String pwd = etPassword.getText().toString();
        // Checks run in this order, and the first failure shows a toast and returns: consent box,
        // empty phone, empty password, then phone format. An empty phone and a malformed one
        // therefore get the same message.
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
            viewModel.login(phone, pwd);
        }
    }

    /**
     * Matches exactly eleven digits: one of the listed two-digit prefixes plus nine more digits,
     * anchored at both ends. For example, 13812345678 passes, while 14812345678 and the ten-digit
     * 1381234567 fail.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");

    public boolean isPhone(String str) {
        return phone_pattern.matcher(str).matches();
    }
}
