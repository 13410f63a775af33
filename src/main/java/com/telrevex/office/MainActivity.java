/*
 * Main screen that keeps three fragments in R.id.content and switches between them by hiding the
 * current one and showing the chosen one. The fragments are added once and are never replaced.
 * currentFragment tracks which one is visible, and the radio group listener, the file-list event
 * and the restore path all keep it in step. initData shows a full-screen ad and loads a banner
 * when ads are enabled and an ad id is stored. The banner retries a few times after load errors.
 * Pressing back shows the full ad again and then a confirm dialog before the activity closes.
 */
package com.telrevex.office;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.aspose.slides.Presentation;
import com.kongzue.dialog.v2.CustomDialog;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.BannerLoadListener;
import com.telrevex.office.adcontroller.utils.BannerAdManager;
import com.telrevex.office.adcontroller.utils.UIUtils;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.fragment.MenuFragment;
import com.telrevex.office.ui.fragment.TaskFragment;
import com.telrevex.office.ui.fragment.WoFragment;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this activity under the "/app/main" route so it can be opened by path.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity<EmptyViewModel> {

    /**
     * Filled in by MainActivity_ViewBinding, so these must stay non-private.
     */
    @BindView(R.id.rg_main_menu)
    RadioGroup mMenuRg;
    @BindView(R.id.rb_main_task)
    RadioButton mTaskRadio;

    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;

    /**
     * banner广告manager
     */
    private BannerAdManager bannerAdManager;
    /**
     * banner监听
     */
    private BannerLoadListener bannerLoadListener;

    /**
     * Kept in a field so the cancel button's listener can dismiss the dialog that showed it.
     */
    CustomDialog customDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private MenuFragment menuFragment = new MenuFragment();
    private TaskFragment taskFragment = new TaskFragment();
    private WoFragment woFragment = new WoFragment();
    /**
     * Must always point at the visible fragment, because every switch hides this one first; starts
     * as the menu fragment, which is the one shown on first start.
     */
    Fragment currentFragment = menuFragment;
    final FragmentManager fm = getSupportFragmentManager();

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paints the status bar opaque white (ARGB 0xffffffff).
        StatusBarUtil.setColor(this, 0xffffffff);


        // After re-creation the manager has restored the three fragments with their shown or
        // hidden state, so they are taken back by tag and not added again.
        if (fm.findFragmentByTag("menu") != null) {
            menuFragment = (MenuFragment) fm.findFragmentByTag("menu");
            taskFragment = (TaskFragment) fm.findFragmentByTag("task");
            woFragment = (WoFragment) fm.findFragmentByTag("wo");
            // Picks whichever restored fragment is not hidden, checking task, then wo, and falls
            // back to menu when both are hidden.
            currentFragment = !taskFragment.isHidden() ? taskFragment : !woFragment.isHidden() ? woFragment : menuFragment;
        } else {
            // Task and wo are added already hidden so only the menu fragment, added last, is
            // visible on first start.
            fm.beginTransaction().add(R.id.content, taskFragment, "task").hide(taskFragment).commitAllowingStateLoss();

            fm.beginTransaction().add(R.id.content, woFragment, "wo").hide(woFragment).commitAllowingStateLoss();

            fm.beginTransaction().add(R.id.content, menuFragment, "menu").commitAllowingStateLoss();
        }



        mMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checked id is read from the group itself; it is the same value as the id
                // argument.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_main_menu:
                        fm.beginTransaction().hide(currentFragment).show(menuFragment).commitAllowingStateLoss();
                        currentFragment = menuFragment;
                        // The task radio is unchecked explicitly whenever another tab is chosen;
                        // the task case leaves it as is.
                        mTaskRadio.setChecked(false);
                        break;
                    case R.id.rb_main_task:
                        fm.beginTransaction().hide(currentFragment).show(taskFragment).commitAllowingStateLoss();
                        currentFragment = taskFragment;
                        break;
                    case R.id.rb_main_wo:
                        fm.beginTransaction().hide(currentFragment).show(woFragment).commitAllowingStateLoss();
                        currentFragment = woFragment;
                        mTaskRadio.setChecked(false);
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The full-screen ad appears at startup only when ads are allowed (not VIP and "isAd" is
        // "1") and an ad id is saved.
        String fullAd = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(fullAd)) {
            AdController.getInstance().showFullAd(this, fullAd);
        }
        String adBannerAd = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adBannerAd)) {
            adLayout.setVisibility(View.VISIBLE);
            // The banner is requested at the full screen width in pixels with a height of 75.
            int adWidth = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            bannerLoadListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {

                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    // Each error reloads while the shared counter is positive: with retryAd at 3
                    // the errors trigger reloads at 3, 2 and 1, and at 0 the banner is left
                    // hidden.
                    if (retryAd > 0) {
                        bannerAdManager.loadExpressAd(adBannerAd, adWidth, 75, bannerLoadListener);
                        retryAd--;
                    }
                    // The layout is hidden after every error, even while a retry is pending; a
                    // later onLoadFinish makes it visible again.
                    adLayout.setVisibility(View.GONE);
                }
            };
            bannerAdManager.loadExpressAd(adBannerAd, adWidth, 75, bannerLoadListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        AppExecutors.runDbIO(() -> {
            LogUtils.d("开始生成：");
            try {
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                LogUtils.d("Exception：" + e.toString());
                e.printStackTrace();
            }
        });
    }

    private String outFilePath2 = "/storage/emulated/0/Documents/office/create/text77.pdf";
    private String srcFilePath = "/storage/emulated/0/Documents/office/create/text.doc";
    private String srcFilePath2 = "/storage/emulated/0/Documents/office/create/text_src1.xlsx";
    private String srcFilePath3 = "/storage/emulated/0/Documents/office/create/text_src3.pptx";

    public static void excel2pdf(String srcPath, String destPath) {

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    public void applyLicense() {
    }

    public void ppt2Pdf(String srcPath, String destPath) {
        applyLicense();
        Presentation pres = new Presentation(srcPath);
    }


    /**
     * Retry budget for banner load errors, shared by every onLoadError call for the life of the
     * activity.
     */
    private int retryAd = 3;

    /**
     * Delivered on the main thread so the fragment transaction and radio update run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFileListEvent(ShowFileListEvent event) {
        LogUtils.d("showFileListEvent");
        fm.beginTransaction().hide(currentFragment).show(taskFragment).commitAllowingStateLoss();
        currentFragment = taskFragment;
        // Syncs the radio group with the task fragment just shown; if the task radio was not
        // checked, the group listener fires and repeats the same hide/show of taskFragment.
        mTaskRadio.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // The full ad is shown on every back press, before the exit dialog appears.
        String fullAd = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(fullAd)) {
            AdController.getInstance().showFullAd(this, fullAd);
        }
        showLogoutDialog();
    }

    /**
     * 退出确认提示
     */

    private void showLogoutDialog() {

        customDialog = CustomDialog.show(this, R.layout.dialog_logout, (dialog, v) -> {
            TextView tv_prompt = v.findViewById(R.id.tv_prompt);
            tv_prompt.setText("您确定要退出吗？");
            v.findViewById(R.id.tv_cancel).setOnClickListener(view -> customDialog.doDismiss());
            v.findViewById(R.id.tv_comfirm).setOnClickListener(view -> {
                // Only confirming runs the inherited back handling, which bypasses this override
                // and so does not open the dialog again.
                super.onBackPressed();
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner manager exists only when the banner branch of initData ran, hence the null
        // check.
        if (bannerAdManager != null) {
            bannerAdManager.onDestroy();
        }
    }
}
