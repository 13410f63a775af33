/*
 * Launch screen that gates startup on a one-time agreement dialog, fetches remote config, then
 * routes the user. On first launch the dialog must be confirmed; confirming records first_enter as
 * false, initializes UMConfigure and starts the config request through initPermissions, getConfig
 * and findConfig. Later launches skip the dialog and do the same directly. The config observer
 * stores the verification flag and ad ids in preferences, then shows a splash ad when enabled.
 * After the ad loads or fails, or directly when there is no ad, it either logs in with stored
 * credentials or opens the login screen. The login observer opens the main or login screen, and
 * this screen finishes on every path.
 */
package com.telrevex.office.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.App;
import com.telrevex.office.R;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.SplashLoadListener;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.net.Api;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.AppInfoUtils;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class StartActivity extends BaseActivity<LoginViewModel> {

    /**
     * Set true once the user is sent to system settings; onResume then restarts the startup
     * request once and clears it.
     */
    private boolean isGoSetting;

    private static final int PERMISSION_REQUEST_CODE = 10;
    private String[] permissions;
    @BindView(R.id.ll_layout)
    RelativeLayout mRootLayout;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int layoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Defaults to true, so a fresh install sees the dialog; only the confirm button writes
        // false.
        boolean first = (boolean) SPUtils.getParam("first_enter", true);
        if (first) {
            showUserXieyiDialog();
        } else {
            initPermissions(permissions);
            //初始化SDK
            UMConfigure.preInit(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"));
            UMConfigure.init(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        // Starts false so the first onResume does not trigger a second config request.
        isGoSetting = false;

    }

    /**
     * Builds the agreement dialog; setCanCancel(false) below means it can be closed only through
     * its two buttons.
     */
    private void showUserXieyiDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_user_xieyi, (dialog, v) -> {
           TextView tvUserxieyi=v.findViewById(R.id.tv_prompt);
            String txt = getResources().getString(R.string.app_user_xieyi);
            tvUserxieyi.setText(txt);
            SpannableStringBuilder spannableString=new SpannableStringBuilder();
            spannableString.append(txt);

             // Tapping the agreement title opens an H5 page at Api.userDetail.
             UserYinSiClick xiYiClick= new UserYinSiClick(this) {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpUtils.goH5("用户协议", Api.userDetail);
                }
            };
            // The string resource must contain this title, or indexOf yields -1 and the span range
            // is invalid. The offset 6 is the title's length including both brackets, so if the
            // title begins at index 10, the span covers 10 up to 16.
            int start = txt.indexOf("《用户协议》");
            int end =start+6;
            spannableString.setSpan(xiYiClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserxieyi.setText(spannableString);
            // This colour span and the clickable span's updateDrawState both colour the same
            // range.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_blue_500)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to ClickableSpans; without it the titles
            // render but cannot be clicked.
            tvUserxieyi.setMovementMethod(LinkMovementMethod.getInstance());
            tvUserxieyi.setText(spannableString);

            UserYinSiClick yinSiClick= new UserYinSiClick(this) {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpUtils.goH5("隐私政策", Api.userInfo);
                }
            };
             // start and end are reused for the privacy-policy title, which follows the same
             // length and precondition rules.
             start = txt.indexOf("《隐私政策》");
             end =start+6;
            spannableString.setSpan(yinSiClick, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserxieyi.setText(spannableString);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_blue_500)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserxieyi.setMovementMethod(LinkMovementMethod.getInstance());
            // The last setText carries both clickable ranges and both colour spans.
            tvUserxieyi.setText(spannableString);

            // Cancelling leaves first_enter unset, so the dialog returns on the next launch.
            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                customDialog.doDismiss();
                activity.finish();
            });
            v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                customDialog.doDismiss();
                initPermissions(permissions);
                SPUtils.setParam("first_enter",false);
                //初始化SDK
                UMConfigure.preInit(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"));
                UMConfigure.init(this, AppInfoUtils.metadata("UMENG_KEY"), AppInfoUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
            });
        });
        customDialog.setCanCancel(false);

    }

    /**
     * 协议链接的可点击样式
     */
    private abstract static class UserYinSiClick extends ClickableSpan implements View.OnClickListener {

        private Context mContext;

        UserYinSiClick(Context context) {
            mContext = context;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext,R.color.color_blue));
            ds.setUnderlineText(false);
        }

    }

    /**
     * Starts the config request through getConfig; that response drives the rest of startup.
     */
    private void initPermissions( String... permissions) {
        getConfig();
    }

    private void getConfig() {
        viewModel.findConfig();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {
        viewModel.configLiveData.observe(this, response -> {
            if (response.isSuccess()){
                Map<String, String> resultMap = response.getData().getResultMap();
                // Reset to false first, so a missing, empty or non-"1" isVerification value leaves
                // it false; only "1" stores true.
                SPUtils.setParam("isShowVerification",false);
                if (resultMap.containsKey("isVerification")){
                    String isShow = resultMap.get("isVerification");
                    if (!TextUtils.isEmpty(isShow)){
                        if ("1".equals(isShow)){
                            SPUtils.setParam("isShowVerification",true);
                        }
                    }
                }
                // Each ad key is copied only when present, so an absent key keeps the value stored
                // by an earlier launch; PhotoChangeActivity reads adFullAd and adBannerAd from
                // these entries.
                if (resultMap.containsKey("isAd")) {
                    SPUtils.setParam("isAd",resultMap.get("isAd"));
                }
                if (resultMap.containsKey("adAppid")) {
                    SPUtils.setParam("adAppid",resultMap.get("adAppid"));
                }
                if (resultMap.containsKey("adFullAd")) {
                    SPUtils.setParam("adFullAd",resultMap.get("adFullAd"));
                }
                if (resultMap.containsKey("adBannerAd")) {
                    SPUtils.setParam("adBannerAd",resultMap.get("adBannerAd"));
                }
                if (resultMap.containsKey("adSplashAd")) {
                    SPUtils.setParam("adSplashAd",resultMap.get("adSplashAd"));
                }
                //初始化sdk
                boolean first = (boolean) SPUtils.getParam("first_enter", true);
                // Third-party SDKs are initialized here only when first_enter is already false.
                if (!first){
                    App.getIntance().initThreeSDK();
                }
                // Credentials are read once, before the ad, so both splash callbacks and the no-ad
                // branch use the same values.
                String userName = APPConfig.getUserName();
                String userPassword = APPConfig.getUserPassword();

                final String splashId = (String) SPUtils.getParam("adSplashAd", "");
                // Both splash callbacks continue in the same way, so a failed ad delays startup
                // but never blocks it.
                if (APPConfig.isShowAd()&&(!TextUtils.isEmpty(splashId))){
                    AdController.getInstance().showSplashAd(this, splashId, mRootLayout, new SplashLoadListener() {
                        @Override
                        public void onLoadFinish() {
                            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword)) {
                                viewModel.login(userName, userPassword);
                            } else {
                                JumpUtils.goLogin();
                                finish();
                            }
                        }

                        @Override
                        public void onLoadError() {
                            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword)) {
                                viewModel.login(userName, userPassword);
                            } else {
                                JumpUtils.goLogin();
                                finish();
                            }
                        }
                    });
                }else {
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword)) {
                        viewModel.login(userName, userPassword);
                    } else {
                        JumpUtils.goLogin();
                        finish();
                    }
                }

            }else {
                // On config failure only a toast appears; no navigation happens and this screen
                // stays open.
                ToastUtils.showToast("服务器错误");
            }
        });

        viewModel.loginLiveData.observe(this, response -> {
            // On success the main screen opens and this one closes. On failure the server message
            // is shown and the login screen opens in its place.
            if (response.isSuccess()) {
                JumpUtils.goMain();
                finish();
            } else {
                ToastUtils.showToast(response.getMessage());
                JumpUtils.goLogin();
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from system settings and re-issues the startup request exactly once.
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }

    private void showGoSettingDialog() {

        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用本软件前需要开启上述权限，请去设置界面开启"
                , "去开启", (dialog, which) -> {
                    Intent intent = getAppDetailSettingIntent(StartActivity.this);
                    startActivity(intent);
                    isGoSetting = true;
                }, "取消", (dialog, which) -> {
                    initPermissions(permissions);
                })
                .setCanCancel(true);
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
}
