/*
 * Lets the user pick two PDF documents through the system document picker and merge them with the
 * shared view model, and shows full-screen and banner ads when ads are enabled. Each picker click
 * starts ACTION_OPEN_DOCUMENT with a request code: 200 for the first file and 201 for the second.
 * onActivityResult resolves the returned Uri to a filesystem path and stores it in path1 or path2.
 * The merge button checks both paths, applies the payment gate, shows a progress dialog and calls
 * mergePdf. The taskLiveData observer registered in initViewModel dismisses the dialog, then
 * either posts a ShowFileListEvent and closes the screen or reports failure and stays open. The
 * banner manager is created only when ads are on and is released in onDestroy.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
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
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/merge")
public class MergePdfActivity extends BaseActivity<DoChangeViewModel> {
    @BindView(R.id.tv_merge_file1)
    TextView mPath1Tv;
    @BindView(R.id.tv_merge_file2)
    TextView mPath2Tv;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;
    /**
     * Filesystem paths of the two chosen PDFs; both stay null until a pick resolves, and merging
     * requires both to be non-null and to exist on disk.
     */
    private String path1,path2;
    private EditProgressDialog editProgressDialog;
    //banner广告
    private BannerAdManager bannerAdManager;
    private BannerLoadListener bannerLoadListener;

    /**
     * Banner reloads left after a failed load; starting at 3 allows one initial load plus at most
     * three retries, four loads in all, before the banner stays hidden.
     */
    private int retryAd = 3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        editProgressDialog=new EditProgressDialog(this);
    }

    @Override
    protected void initData() {
        String fullAd = (String) SPUtils.getParam("adFullAd", "");
        // The full-screen ad is shown only when ads are enabled and a non-empty id is stored under
        // adFullAd.
        if (APPConfig.isShowAd()&& !TextUtils.isEmpty(fullAd)){
            AdController.getInstance().showFullAd(this,fullAd);
        }

        //banner
        String adBannerAd = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd()&& !TextUtils.isEmpty(adBannerAd)){
            adLayout.setVisibility(View.VISIBLE);
        int adWidthInPx = UIUtils.getScreenWidthInPx(activity);
        bannerAdManager = new BannerAdManager(this, adLayout);
        // The listener reaches itself through the field, so each retry reuses the same callback
        // and the same shared retryAd counter.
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
                // Runs after every error, even one that just started a retry, so the banner area
                // stays hidden until a later load calls onLoadFinish.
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
        // With this activity as lifecycle owner, results arrive only while the screen is active;
        // the dialog opened by the merge click is dismissed for both outcomes.
        viewModel.taskLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                editProgressDialog.dismiss();
                if (success){
                    // After a successful task the freeCount preference is written false before the
                    // file list is told to refresh and the screen closes.
                    SPUtils.setParam("freeCount",false);
                    ToastUtils.showToast("转换成功");
                    EventBus.getDefault().post(new ShowFileListEvent());
                    finish();
                }else {
                    ToastUtils.showToast("转换失败,请检查文件是否损坏或者被加密");
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_merge;
    }

    @OnClick({R.id.iv_back,R.id.tv_merge_file1,R.id.tv_merge_file2,R.id.tv_merge})
       public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_merge_file1:
                try{
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.startActivityForResult(intent, 200);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_merge_file2:
                try{
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Same picker as the first slot, but request code 201 routes the result to
                    // path2.
                    activity.startActivityForResult(intent, 201);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }

                break;
            case R.id.tv_merge:

                // Both paths must be set and the files must still exist; a file deleted after
                // picking falls through to the choose-file toast.
                if (path1!=null&&path2!=null&&new File(path1).exists()&&new File(path2).exists()){
                    // When isToll is true while isVip and isHasFree are both false, the user is
                    // sent to payment and nothing is merged.
                    if (APPConfig.isToll()&&!APPConfig.isVip()&&!APPConfig.isHasFree()) {
                        JumpUtils.goPay();
                        return;
                    }
                    // The dialog is shown before the task starts and is dismissed only by the
                    // taskLiveData observer.
                    editProgressDialog.show();
                    viewModel.mergePdf(this,path1,path2);
                }else {
                    ToastUtils.showToast("请选择文件");
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an unrelated request code falls through without changing either
        // path.
        if (resultCode == RESULT_OK && requestCode == 200) {
            if (data == null) return;
            //通过uri拿到文件的路径
            Uri uri = data.getData();
            // A null result still overwrites path1, so after the early return below the label
            // keeps the old name while the merge click asks for a file again.
            path1 = FileUtil.getPath(this,uri);
            LogUtils.d(path1);
            if (path1==null)return;
            mPath1Tv.setText(new File(path1).getName());
            Drawable pdfIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_type_pdf, null);
            mPath1Tv.setCompoundDrawablesWithIntrinsicBounds(null, pdfIcon, null, null);
        }else if (resultCode == RESULT_OK && requestCode == 201) {
            if (data == null) return;
            //通过uri拿到文件的路径
            Uri uri = data.getData();
            path2 =  FileUtil.getPath(this,uri);
            if (path2==null)return;
            mPath2Tv.setText(new File(path2).getName());
            Drawable pdfIcon = ResourcesCompat.getDrawable(getResources(),R.mipmap.icon_type_pdf,null);
            mPath2Tv.setCompoundDrawablesWithIntrinsicBounds(null,pdfIcon,null,null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner manager exists only when ads were enabled in initData, hence the null check.
        if (bannerAdManager!=null) {
            bannerAdManager.onDestroy();
        }
    }
}
