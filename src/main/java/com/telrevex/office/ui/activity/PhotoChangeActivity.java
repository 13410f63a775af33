/*
 * Gathers image file paths and hands them to DoChangeViewModel to turn into a PDF. Gathering works
 * in one of two modes. If a path arrives through the route, it is previewed and becomes the only
 * entry in imgs. Otherwise a three-column grid ends in an empty-string placeholder cell that opens
 * the gallery, and each picked path is appended to imgs. The convert button checks the paid state
 * and then starts the conversion; the taskLiveData result closes the progress dialog and, on
 * success, notifies listeners and closes the screen. Full-screen and banner ads are shown only
 * when ads are enabled and an ad id is stored in preferences.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.BannerLoadListener;
import com.telrevex.office.adcontroller.utils.BannerAdManager;
import com.telrevex.office.adcontroller.utils.UIUtils;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.adapter.PhotoRecycleAdapter;
import com.telrevex.office.ui.customerview.EditProgressDialog;
import com.telrevex.office.ui.viewmodel.DoChangeViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/photoToPdf")
public class PhotoChangeActivity extends BaseActivity<DoChangeViewModel> {

    @BindView(R.id.rv_photo)
    RecyclerView mPhotoRecycle;
    @BindView(R.id.iv_photo_take)
    ImageView mTakeImg;

    /**
     * Holds real file paths only; the grid's trailing "" placeholder is added to adapter copies
     * and never stored here, so imgsToPdf receives no placeholder.
     */
    List<String> imgs=new ArrayList<>();
    private final int REQUEST_CODE_IMAGE = 0;
    private final int REQUEST_CODE_CAMERA=1;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;
    private BannerAdManager bannerAdManager;
    /**
     * Reload attempts left after banner failures: with 3, a banner can be requested up to four
     * times in all.
     */
    private int retryAd = 3;
    private BannerLoadListener bannerLoadListener;
    /**
     * Shared by onClick, which shows it before converting, and the taskLiveData observer, which
     * dismisses it on either outcome.
     */
    protected EditProgressDialog editProgressDialog;
    /**
     * Filled from the route; a non-empty value selects single-image mode in initData.
     */
    @Autowired
    String path;
    @Autowired
    int type;
    private PhotoRecycleAdapter photoRecycleAdapter;
    @Override
    protected int layoutId() {
        return R.layout.activity_photo_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       editProgressDialog=new EditProgressDialog(this);
    }

    @Override
    protected void initData() {
        // Both ad ids are read from preferences that StartActivity fills from the server config,
        // so a missing key there means no ad here.
        String interAdId = (String) SPUtils.getParam("adFullAd", "");

        if (APPConfig.isShowAd()&&!TextUtils.isEmpty(interAdId)) {
            AdController.getInstance().showFullAd(this, interAdId);
        }
        final String bannerId = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd()&&!TextUtils.isEmpty(bannerId)) {
            adLayout.setVisibility(View.VISIBLE);
            int bannerWidth = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            bannerLoadListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    // Each failure while retries remain starts another load and decrements the
                    // count. The layout is hidden on every failure, and a later onLoadFinish shows
                    // it again. With 3 retries, the fourth failure stops further requests and
                    // leaves the banner hidden.
                    if (retryAd > 0) {
                        bannerAdManager.loadExpressAd(bannerId, bannerWidth, 75, bannerLoadListener);
                        retryAd--;
                    }
                    adLayout.setVisibility(View.GONE);
                }
            };
            bannerAdManager.loadExpressAd(bannerId, bannerWidth, 75, bannerLoadListener);

        } else {
            adLayout.setVisibility(View.GONE);
        }
        // Single-image mode creates no adapter, so photoRecycleAdapter stays null and addData
        // updates imgs only.
        if (!TextUtils.isEmpty(path)){
            mTakeImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(path)).into(mTakeImg);
            imgs.add(path);
        }else {
            // The grid starts with just the "" placeholder cell, which the adapter renders as the
            // add button.
            List<String> list=new ArrayList<>();
            list.add("");
            photoRecycleAdapter = new PhotoRecycleAdapter(list, this);
            photoRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Only the last cell, which is the placeholder, opens the gallery. For
                    // example, with two picked images the data size is 3, so position 2 opens the
                    // picker and positions 0 and 1 do nothing.
                    if (position==adapter.getData().size()-1){
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_CODE_IMAGE);
                    }

                }
            });
            mPhotoRecycle.setVisibility(View.VISIBLE);
            mPhotoRecycle.setLayoutManager(new GridLayoutManager(this,3));
            mPhotoRecycle.setAdapter(photoRecycleAdapter);
        }


    }

    @Override
    protected void initViewModel() {
        viewModel.taskFileLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.taskLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The dialog closes on both outcomes. Success clears the freeCount preference,
                // then posts ShowFileListEvent to EventBus subscribers before finishing.
                editProgressDialog.dismiss();
                if (aBoolean){
                    SPUtils.setParam("freeCount",false);
                    ToastUtils.showToast("转换成功");
                    EventBus.getDefault().post(new ShowFileListEvent());
                    finish();
                }else {
                    ToastUtils.showToast("转换失败");
                }
            }
        });
    }

    @OnClick({R.id.tv_photo_change, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_change:
                // Payment is required only when charging is on, the user is not VIP and no free
                // use remains; in that case the payment screen opens and no conversion starts.
                if (APPConfig.isToll()&&!APPConfig.isVip()&&!APPConfig.isHasFree()){
                    JumpUtils.goPay();
                    return;
                }
                editProgressDialog.show();
                viewModel.imgsToPdf(imgs);
                break;
            case R.id.iv_back:
                finish();

                break;
        }
    }

     @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            // A null projection returns every column, so the DATA column can be looked up by name
            // below.
            Cursor cursor = getContentResolver().query(uri,null,null, null,null);

            // A null cursor ends handling silently and nothing is added.
            if (cursor == null) return;
            try {
                // Only the first row is read; an empty cursor adds nothing.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                    // DATA column; the cursor is closed all the same.
                    String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    LogUtils.d(fileName);
                    addData(fileName);
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Appends to imgs, then gives the adapter a copy with "" at the end so the placeholder always
     * stays in the last position.
     */
    private void addData(String fileName) {
        imgs.add(fileName);
        if (photoRecycleAdapter!=null) {
            List<String> list=new ArrayList<>(imgs);
            list.add("");
            photoRecycleAdapter.setNewData(list);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the window; bannerAdManager exists only
        // if the banner branch ran.
        if (editProgressDialog!=null){
            editProgressDialog.dismiss();
        }
        if (bannerAdManager != null) {
            bannerAdManager.onDestroy();
        }
    }
}
