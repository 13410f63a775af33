/*
 * Turns text typed into an EditText into a PDF through the shared view model, with the same
 * full-screen and banner ad setup as MergePdfActivity. The create button rejects empty input,
 * applies the payment gate, shows a progress dialog and calls stringToPdf. The taskLiveData
 * observer from initViewModel dismisses the dialog. On success it writes freeCount false, posts a
 * ShowFileListEvent and closes the screen; otherwise it reports failure and the screen stays open.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.BannerLoadListener;
import com.telrevex.office.adcontroller.utils.BannerAdManager;
import com.telrevex.office.adcontroller.utils.UIUtils;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.customerview.EditProgressDialog;
import com.telrevex.office.ui.viewmodel.DoChangeViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/txtToPdf")
public class TxtToPdfActivity extends BaseActivity<DoChangeViewModel> {
    @BindView(R.id.ed_txt)
    EditText editText;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;
    private EditProgressDialog editProgressDialog;
    //banner广告
    private BannerAdManager bannerAdManager;
    private BannerLoadListener bannerLoadListener;

    /**
     * Banner retries left after a failed load; starting at 3 allows four load attempts in all,
     * after which errors only hide the ad area.
     */
    private int retryAd = 3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        editProgressDialog=new EditProgressDialog(this);

    }

    @Override
    protected void initData() {
        String fullAd = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd()&& !TextUtils.isEmpty(fullAd)){
            AdController.getInstance().showFullAd(this,fullAd);
        }

        //banner
        String adBannerAd = (String) SPUtils.getParam("adBannerAd", "");
        // If ads are off or no banner id is stored, the ad area is hidden and no banner manager is
        // created, which leaves bannerAdManager null for onDestroy.
        if (APPConfig.isShowAd()&& !TextUtils.isEmpty(adBannerAd)){
            adLayout.setVisibility(View.VISIBLE);
            int adWidthInPx = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            bannerLoadListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onLoadError() {
                    //加载失败重试
                    if (retryAd>0) {
                        bannerAdManager.loadExpressAd(adBannerAd, adWidthInPx, 75, bannerLoadListener);
                        retryAd--;
                    }
                    // Hides the ad area even when a retry was just started; onLoadFinish makes it
                    // visible again if that retry succeeds.
                    adLayout.setVisibility(View.GONE);
                }
            };
            bannerAdManager.loadExpressAd(adBannerAd, adWidthInPx, 75, bannerLoadListener);
        }else {
            adLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViewModel() {
        viewModel.taskLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                editProgressDialog.dismiss();
                // success is a boxed Boolean unboxed here, so the view model must post a non-null
                // value.
                if (success){
                    SPUtils.setParam("freeCount",false);
                    ToastUtils.showToast("生成成功");
                    EventBus.getDefault().post(new ShowFileListEvent());
                    finish();
                }else {
                    ToastUtils.showToast("生成失败");
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_txt_to_pdf;
    }

    @OnClick({R.id.iv_back,R.id.tv_create})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create:
                String content=editText.getText().toString();

                // Only an empty string is rejected; text made only of spaces passes and is
                // converted as it is.
                if (!TextUtils.isEmpty(content)) {
                    // When isToll is true while isVip and isHasFree are both false, the user goes
                    // to payment and no PDF is generated.
                    if (APPConfig.isToll()&&!APPConfig.isVip()&&!APPConfig.isHasFree()) {
                        JumpUtils.goPay();
                        return;
                    }
                    // Shown before the task starts and dismissed only by the observer.
                    editProgressDialog.show();
                    viewModel.stringToPdf(content);
                }else {
                    ToastUtils.showToast("请输入内容");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannerAdManager is null when ads were off, hence the check before releasing it.
        if (bannerAdManager!=null) {
            bannerAdManager.onDestroy();
        }
    }
}
