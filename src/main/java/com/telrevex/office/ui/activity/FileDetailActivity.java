/*
 * Shows one file given by the routed path and lets the user delete or share it. initData finishes
 * at once if the file is missing; otherwise it picks a viewer from the extension, matched with its
 * case as written, so ".PDF" gets the error icon. PDFs, text, images and HTML are rendered, while
 * Office formats only get a type icon. Deleting posts ShowFileListEvent so the file list
 * refreshes, and sharing sends a FileProvider Uri to the system chooser. Ads follow the same
 * stored-id rules and retry count as the conversion screen.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.kongzue.dialog.v2.CustomDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.BannerLoadListener;
import com.telrevex.office.adcontroller.utils.BannerAdManager;
import com.telrevex.office.adcontroller.utils.UIUtils;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.viewmodel.FileViewModel;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/fileDetail")
public class FileDetailActivity extends BaseActivity<FileViewModel> {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.pdf_file)
    PDFView pdfView;
    @BindView(R.id.webview_file)
    WebView webView;
    @BindView(R.id.tv_file)
    TextView mTvFile;
    @BindView(R.id.iv_file)
    ImageView mFileImg;
    @BindView(R.id.ed_file)
    EditText mEditText;
    @BindView(R.id.fl_file_detail)
    FrameLayout mFrameLayout;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;
    private BannerLoadListener adListener;
    private BannerAdManager bannerAdManager;
    /**
     * Full file path from the route extras; initData builds file from it, and delete and share
     * read it again.
     */
    @Autowired
    String path;
    private int retryAd = 3;

    @Override
    protected int layoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Must be assigned before loadViewByType, which reads the file field for the PDF, text and
        // image viewers.
        file = new File(path);
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在");
            finish();
            return;
        }
        // a path without an extension falls through to the error icon
        int dotIndex = path.lastIndexOf(".");
        // Traced: "/a/report.docx" gives ".docx"; "/a/b.c/readme" finds the dot in the folder name
        // and gives ".c/readme", which reaches the default icon.
        loadViewByType(dotIndex >= 0 ? path.substring(dotIndex) : "");
        mTitle.setText(file.getName());
        final String adFullAd = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adFullAd)) {
            AdController.getInstance().showFullAd(this, adFullAd);
        }
        final String adBannerAd = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adBannerAd)) {
            adLayout.setVisibility(View.VISIBLE);
            int widthPx = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            adListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    // Same retry rule as the conversion screen: up to 3 reloads, and the layout is
                    // hidden after each error until a load finishes.
                    if (retryAd > 0) {
                        bannerAdManager.loadExpressAd(adBannerAd, widthPx, 75, adListener);
                        retryAd--;
                    }
                    adLayout.setVisibility(View.GONE);
                }

            };
            bannerAdManager.loadExpressAd(adBannerAd, widthPx, 75, adListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViewModel() {

    }

    private File file;

    /**
     * Each branch makes just one of the hidden views visible. Doc, ppt and xls families only show
     * an icon above mTvFile and are not rendered.
     */
    private void loadViewByType(String type) {
        /**
         * doc，docx，ppt，pptx，xls,xlsx
         * 要加载的支持的文件
         * pdf
         * txt
         * jpeg,jpg,png
         */
        switch (type) {
            case ".ppt":
            case ".pptx":
                mTvFile.setVisibility(View.VISIBLE);
                mTvFile.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_type_ppt, null), null, null);
                break;
            case ".doc":
            case ".docx":
                mTvFile.setVisibility(View.VISIBLE);
                mTvFile.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_type_woed, null), null, null);
                break;
            case ".xls":
            case ".xlsx":
                mTvFile.setVisibility(View.VISIBLE);
                mTvFile.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_type_excel, null), null, null);
                break;
            case ".pdf":
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                LogUtils.e(t.getMessage());
                                // The same library message marks a password-protected PDF; the
                                // screen then falls back to the PDF icon. Other errors only show a
                                // toast and leave the PDF view visible.
                                if (t.getMessage().equals("Password required or incorrect password.")) {
                                    ToastUtils.showToast("文件已加密，不支持预览");
                                    mTvFile.setVisibility(View.VISIBLE);
                                    mTvFile.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_type_pdf, null), null, null);
                                } else {
                                    ToastUtils.showToast("文件错误");
                                }
                            }
                        }).load();
                break;
            case ".txt":
                // Reads the whole file into the EditText at once, with a scrolling movement method
                // so long text can be moved through.
                String content = FileUtil.readFromFile(file);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.setTextSize(14);
                mEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
                mEditText.setText(content);
                break;
            case ".jpeg":
            case ".jpg":
            case ".png":
                mFileImg.setVisibility(View.VISIBLE);
                // Glide decodes the image off the main thread and sets it on mFileImg when ready.
                Glide.with(this).load(file).into(mFileImg);
                break;
            case ".html":
                /**
                 * html文件
                 */
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl("file://" + path);
                break;
            default:
                mTvFile.setVisibility(View.VISIBLE);
                mTvFile.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.img_error, null), null, null);
                break;
        }
    }

    CustomDialog customDialog;

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The confirm button deletes the file at path; cancel only closes the dialog.
                customDialog = CustomDialog.show(this, R.layout.dialog_delete_file, (dialog, v) -> {
                    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.doDismiss();
                        }
                    });
                    v.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A file that can't be deleted is reported and the screen stays.
                            File file = new File(path);
                            if (!file.delete()) {
                                customDialog.doDismiss();
                                ToastUtils.showToast("文件删除失败");
                                return;
                            }
                            // Posted only after a successful delete, so the list screen refreshes
                            // before this screen closes.
                            EventBus.getDefault().post(new ShowFileListEvent());
                            customDialog.doDismiss();
                            ToastUtils.showToast("文件已删除");
                            finish();
                        }
                    });
                });

                break;
            case R.id.tv_share:

                sharePath(path);
                break;
        }
    }

    /**
     * Does nothing if the file is gone. The authority string has to match a FileProvider declared
     * for the app, or getUriForFile throws.
     */
    private void sharePath(String shareFile) {
        Log.d("shareFile", shareFile);
        File file = new File(shareFile);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);

            Uri fileUri = FileProvider.getUriForFile(this, "com.telrevex.office.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            // setFlags replaces every flag set before it, so the read grant is added again on the
            // next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享"));
            // Build.VERSION.SDK is the API level as a string; for any level of 5 or above the
            // screen transition is turned off.
            if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
                overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only present when a banner was set up in initData.
        if (bannerAdManager != null) {
            bannerAdManager.onDestroy();
        }
    }
}
