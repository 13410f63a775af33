/*
 * Lets the user pick one source file of the kind given by the injected type code, converts it to
 * PDF through DoChangeViewModel, and then previews, shares or deletes the result. Picking first
 * requests storage permissions, then opens the system content picker with request code 200.
 * onActivityResult turns the returned Uri into a path, checks the extension for the word, sheet
 * and slide types, and stores the path in filePath. Tapping convert runs the matching view-model
 * call through AppExecutors. The path posted to taskFileLiveData is shown in the PDFView and kept
 * in outPath for share and delete.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.R;
import com.telrevex.office.adcontroller.AdController;
import com.telrevex.office.adcontroller.BannerLoadListener;
import com.telrevex.office.adcontroller.utils.BannerAdManager;
import com.telrevex.office.adcontroller.utils.UIUtils;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.ui.customerview.EditProgressDialog;
import com.telrevex.office.ui.viewmodel.DoChangeViewModel;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen under the route path below; title and type arrive as route extras, and
 * type decides the picker filter, the extension check, the icon and the conversion call.
 */
@Route(path = "/app/changeToPdf")
public class ChangeToPdfActivity extends BaseActivity<DoChangeViewModel> {


    @BindView(R.id.tv_change_to_path)
    TextView mPathTv;
    @BindView(R.id.tv_do_change)
    TextView mChangeTv;
    @BindView(R.id.rl_change_to)
    RelativeLayout mChangeLayout;
    @BindView(R.id.rl_file_select)
    RelativeLayout mFileSelectLayout;
    @BindView(R.id.iv_no_file)
    ImageView mNoFileView;
    @BindView(R.id.pdf_do)
    PDFView mPdfView;
    @BindView(R.id.cv_do_select_file)
    CardView mSelectView;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.tv_share)
    TextView mShareTv;
    @BindView(R.id.tv_do_title)
    TextView mTitleTv;

    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;

    /**
     * Storage read and write permissions, filled in initView and requested each time the file card
     * is tapped or the request dialog's grant button is pressed.
     */
    private String[] permissions;

    @Override
    protected int layoutId() {
        return R.layout.activity_change_to_pdf;
    }

    /**
     * Path of the picked source file; set only in onActivityResult and read when conversion
     * starts.
     */
    private String filePath;

    /**
     * Path of the converted PDF, set only when taskFileLiveData reports a file that exists; share
     * and delete read it, and their buttons become visible only in showPdf.
     */
    private String outPath;

    private BannerAdManager bannerAdManager;

    private BannerLoadListener bannerLoadListener;

    /**
     * Retries left for the banner after a failed load; the counter is never reset, so across all
     * failures the banner is reloaded at most three more times.
     */
    private int retryAd = 3;

    /**
     * Screen title from the route, shown until a conversion succeeds and showPdf replaces it with
     * the output file's name.
     */
    @Autowired
    String title;

    /**
     * 10 word, 11 excel, 12 ppt, 13 image, 14 html, 15 txt
     */
    @Autowired
    int type;


    /**
     * Creates the progress dialog here so the observer in initViewModel, the convert tap and
     * onDestroy can all use it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleTv.setText(title);
        editProgressDialog = new EditProgressDialog(this);
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected void initData() {
        // Each ad block needs the app config to allow ads and a non-empty id stored under its
        // preference key; the interstitial is shown once when data is set up.
        String interstitialAdId = (String) SPUtils.getParam("adFullAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(interstitialAdId)) {
            AdController.getInstance().showFullAd(this, interstitialAdId);
        }

        String bannerId = (String) SPUtils.getParam("adBannerAd", "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(bannerId)) {
            adLayout.setVisibility(View.VISIBLE);
            int screenWidth = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            // The listener reaches itself through the field, so the retry call passes the same
            // listener and each later failure comes back here. Example: the first load fails with
            // retryAd at 3, so a reload starts and retryAd drops to 2; after three such failures
            // retryAd is 0 and the banner stays hidden.
            bannerLoadListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    if (retryAd > 0) {
                        bannerAdManager.loadExpressAd(bannerId, screenWidth, 75, bannerLoadListener);
                        retryAd--;
                    }
                    // The banner is hidden on every failure, even while a retry is pending;
                    // onLoadFinish makes it visible again if a retry succeeds.
                    adLayout.setVisibility(View.GONE);

                }
            };
            bannerAdManager.loadExpressAd(bannerId, screenWidth, 75, bannerLoadListener);
        } else {
            adLayout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initViewModel() {
        // The observer is bound to this activity's lifecycle, so LiveData delivers a result only
        // while the screen is active, and delivers the latest one when it becomes active again.
        viewModel.taskFileLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // The progress dialog is closed first so it goes away on both success and failure.
                editProgressDialog.dismiss();
                File file = new File(path);

                // Success is judged only by whether a file exists at the posted path; otherwise
                // only the failure toast is shown and the screen stays in its pick state.
                if (file.exists()) {
                    SPUtils.setParam("freeCount", false);
                    ToastUtils.showToast("转换成功");
                    mChangeTv.setText("转换成功");
                    showPdf(path);
                    // Stored so the share and delete buttons, made visible by showPdf just above,
                    // act on this file.
                    outPath = path;
                    // ShowFileListEvent lets any EventBus subscriber that lists files refresh and
                    // pick up the new PDF.
                    EventBus.getDefault().post(new ShowFileListEvent());
                } else {
                    ToastUtils.showToast("转换失败");
                }
            }
        });
    }


    /**
     * One handler serves back, the file card, convert, share and delete; each branch is chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.tv_delete, R.id.tv_share, R.id.tv_do_change, R.id.cv_do_select_file,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_do_select_file:
                // RxPermissions emits true only when every permission in the array is granted; a
                // false result opens showRequestDialog instead of the picker.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(permissions).subscribe(isAllPermission -> {
                    if (isAllPermission) {
                        // The stored "PERMISSION" flag defaults to true. Once the else branch
                        // stores false, later taps only show the toast until a grant in a
                        // request dialog sets it back to true.
                        boolean permissions = (boolean) SPUtils.getParam("PERMISSION", true);
                        if (permissions) {
                            try {
                                // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for a file that
                                // can be opened as a stream; the type set below narrows what the
                                // picker lists.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/png", "image/jpeg"};
                                if (type == 10) {
                                    mimeTypes = new String[]{
                                            "application/msword",
                                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                    };
                                    intent.setType("application/*");//设置类型
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                } else if (type == 12) {
                                    mimeTypes = new String[]{
                                            "application/vnd.ms-powerpoint",
                                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                    };
                                    intent.setType("application/*");//设置类型
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                } else if (type == 14) {
                                    mimeTypes = new String[]{
                                            "text/html",
                                    };
                                    intent.setType("text/html");//设置类型
                                } else if (type == 15) {
                                    mimeTypes = new String[]{
                                            "text/plain",
                                    };
                                    intent.setType("text/plain");//设置类型
                                } else if (type == 13) {
                                    mimeTypes = new String[]{
                                            "image/png",
                                            "image/jpeg",
                                    };
                                    intent.setType("image/*");//设置类型
                                } else if (type == 11) {
                                    mimeTypes = new String[]{
                                            "application/vnd.ms-excel",
                                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",

                                    };
                                    intent.setType("application/*");//设置类型
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                }
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Request code 200 is what onActivityResult checks to recognise
                                // the picker's reply.
                                activity.startActivityForResult(intent, 200);
                            } catch (ActivityNotFoundException e) {
                                // If no app can handle the picker intent, the stack trace is
                                // printed and nothing else happens.
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast("缺少存储权限,可能需要您到设置手动开启");
                            SPUtils.setParam("PERMISSION", false);
                        }
                    } else {
                        showRequestDialog();
                    }
                });
                break;
            case R.id.tv_do_change:
                // The path text is set only by onActivityResult, so an empty field means no file
                // has been picked yet.
                if (TextUtils.isEmpty(mPathTv.getText())) {
                    ToastUtils.showToast("请选择文件");
                    return;
                }
                // Payment gating applies only when the app config marks the app as paid; then a
                // user who is neither VIP nor has a free use left is sent to the pay screen and no
                // conversion starts.
                if (APPConfig.isToll()) {
                    if (!APPConfig.isVip() && !APPConfig.isHasFree()) {
                        //跳转到支付界面
                        JumpUtils.goPay();
                        return;
                    }
                }


                // Shown before the work is handed off; the taskFileLiveData observer dismisses it
                // when a result path arrives.
                editProgressDialog.show();
                AppExecutors.runDbIO(() -> {
                    // Word, sheet and slide types share one service call with target pdf, while
                    // image, html and text types each have their own view-model method. A type
                    // outside 10 to 15 matches no case and starts no conversion.
                    switch (type) {
                        case 10:
                            viewModel.changeByService("pdf", filePath);
                            break;
                        case 11:
                            viewModel.changeByService("pdf", filePath);
                            break;
                        case 12:
                            viewModel.changeByService("pdf", filePath);
                            break;
                        case 13:
                            viewModel.imgToPdf(filePath);
                            break;
                        case 14:
                            viewModel.htmlToPdf(filePath);
                            break;
                        case 15:
                            viewModel.txtToPdf(filePath);
                            break;
                    }

                });

                break;
            case R.id.tv_share:
                // outPath is set only after a successful conversion, which is also when the share
                // button becomes visible.
                sharePath(outPath);
                break;
            case R.id.tv_delete:
                // The delete confirmation uses the dialog_delete_file layout; the lambda wires its
                // cancel and confirm buttons from the layout view handed to it.
                customDialog = CustomDialog.show(this, R.layout.dialog_delete_file, (dialog, v) -> {
                    v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                        customDialog.doDismiss();
                    });
                    v.findViewById(R.id.tv_comfirm).setOnClickListener(view1 -> {
                        // A file that can't be deleted is reported and the screen stays.
                        if (!new File(outPath).delete()) {
                            customDialog.doDismiss();
                            ToastUtils.showToast("文件删除失败");
                            return;
                        }
                        // After a successful delete, the file list is told to refresh through the
                        // same event used after a conversion, then the screen closes because its
                        // PDF is gone.
                        EventBus.getDefault().post(new ShowFileListEvent());
                        customDialog.doDismiss();
                        ToastUtils.showToast("文件已删除");
                        finish();
                    });

                });
                break;
        }
    }

    /**
     * Held in a field so the button listeners inside the delete dialog can dismiss the dialog that
     * contains them.
     */
    CustomDialog customDialog;

    private EditProgressDialog editProgressDialog;


    /**
     * Acts only on request code 200 with RESULT_OK; a cancelled pick or any other request leaves
     * filePath and the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if (data != null) {
                //得到uri，后面就是将uri转化成file的过程
                Uri uri = data.getData();
                try {
                    // FileUtil.getPath turns the content Uri into a file-system path; any
                    // exception in this block ends in the load-failure toast below.
                    String path = FileUtil.getPath(this, uri);
                    LogUtils.d(path);
                    // An empty path counts as a wrong type selection and closes the screen.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);

                        // If the path resolves but no file exists there, nothing changes and no
                        // message is shown.
                        if (file.exists()) {
                            filePath = path;
                            mPathTv.setText(path);
                            // The source icon follows type, and the word, slide and sheet types
                            // also check how the path ends. Example: for type 11, a path ending in
                            // .xlsx passes, while one ending in .pdf shows the toast and finishes
                            // the activity.
                            if (type == 10) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_word);
                                if (!path.endsWith("doc") && !path.endsWith("docx")) {
                                    ToastUtils.showToast("请选择doc或者docx文件");
                                    finish();
                                }
                            } else if (type == 12) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_ppt);
                                if (!path.endsWith("ppt") && !path.endsWith("pptx")) {
                                    ToastUtils.showToast("请选择ppt或者pptx文件");
                                    finish();
                                }
                            } else if (type == 15) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_txt);
                            } else if (type == 14) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_html);
                            } else if (type == 13) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_img);
                            } else if (type == 11) {
                                mNoFileView.setBackgroundResource(R.mipmap.icon_excel);
                                if (!path.endsWith("xls") && !path.endsWith("xlsx")) {
                                    ToastUtils.showToast("请选择xls或者xlsx文件");
                                    finish();
                                }
                            }
                            // Reveals the convert row for the picked file.
                            mChangeLayout.setVisibility(View.VISIBLE);
                        }


                    } else {
                        ToastUtils.showToast("文件类型选择错误");
                        finish();
                    }

                } catch (Exception e) {
                    ToastUtils.showToast("文件加载失败");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Switches the screen from the pick state to the result state and loads the PDF; an empty path
     * or a missing file leaves the screen unchanged.
     */
    private void showPdf(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    mFileSelectLayout.setVisibility(View.GONE);
                    mChangeTv.setVisibility(View.GONE);
                    mShareTv.setVisibility(View.VISIBLE);
                    mDeleteTv.setVisibility(View.VISIBLE);
                    mPdfView.setVisibility(View.VISIBLE);
                    mSelectView.setVisibility(View.GONE);
                    mTitleTv.setText(new File(path).getName());
                    // Rendering has its own try, so a load failure only adds a preview-failure
                    // toast while the view changes above stay in place.
                    try {
                        mPdfView.fromFile(new File(path))
                                .defaultPage(0)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .load();
                    } catch (Exception e) {
                        ToastUtils.showToast("文件预览失败");
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception in this method falls to this outer handler.
            ToastUtils.showToast("文件加载失败");
            e.printStackTrace();
        }
    }

    /**
     * Shares a file through the system chooser; nothing happens if no file exists at the path.
     */
    private void sharePath(String path) {
        Log.d("shareFile", path);
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            //获取文件的uri
            Uri uri = FileProvider.getUriForFile(this, "com.telrevex.office.fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            // setFlags replaces all flags set so far, so the read grant added above is lost here
            // and is added again on the next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享"));
            if (Integer.valueOf(Build.VERSION.SDK) >= 5) {

                // Passing 0 for both animations shows the chooser without a transition.
                overridePendingTransition(0, 0);
            }
        }

    }


    //未开启存储权限弹窗
    private void showGoSettingDialog() {
        // DialogSettings.style is a static setting of the dialog library, so this value also
        // applies to dialogs shown later elsewhere in the app.
        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用本软件前需要开启存储权限，请去设置界面开启",
                "去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // StartActivity supplies the intent for this app's system details page,
                        // where storage permission can be switched on by hand; the cancel button
                        // just closes the dialog.
                        Intent appDetailSettingIntent = StartActivity.getAppDetailSettingIntent(ChangeToPdfActivity.this);
                        startActivity(appDetailSettingIntent);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
    }

    //申请权限弹窗
    private void showRequestDialog() {
        // Sets the same shared dialog style as showGoSettingDialog does.
        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用该功能需要开启存储权限", "授权",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions rxPermissions = new RxPermissions(ChangeToPdfActivity.this);
                        // Permissions are requested again from inside the dialog. Unlike the first
                        // attempt in onClick, a full grant here opens the picker without reading
                        // the stored "PERMISSION" flag, and stores it true again.
                        rxPermissions.request(permissions).subscribe(isAllPermission -> {
                            if (isAllPermission) {
                                SPUtils.setParam("PERMISSION", true);
                                try {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/png", "image/jpeg"};
                                    if (type == 10) {
                                        mimeTypes = new String[]{
                                                "application/msword",
                                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        };
                                        intent.setType("application/*");//设置类型
                                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                    } else if (type == 12) {
                                        mimeTypes = new String[]{
                                                "application/vnd.ms-powerpoint",
                                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                        };
                                        intent.setType("application/*");//设置类型
                                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                    } else if (type == 14) {
                                        mimeTypes = new String[]{
                                                "text/html",
                                        };
                                        intent.setType("text/html");//设置类型
                                    } else if (type == 15) {
                                        mimeTypes = new String[]{
                                                "text/plain",
                                        };
                                        intent.setType("text/plain");//设置类型
                                    } else if (type == 13) {
                                        mimeTypes = new String[]{
                                                "image/png",
                                                "image/jpeg",
                                        };
                                        intent.setType("image/*");//设置类型
                                    } else if (type == 11) {
                                        mimeTypes = new String[]{
                                                "application/vnd.ms-excel",
                                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",

                                        };
                                        intent.setType("application/*");//设置类型
                                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                    }
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    activity.startActivityForResult(intent, 200);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The dialog is closed after the picker is launched or fails to
                                // launch, and also on denial below, so it does not stay over the
                                // picker.
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                ToastUtils.showToast("缺少存储权限,需要您到设置手动开启");
                            }
                        });

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
    }


    /**
     * Closes the progress dialog so it does not outlive the window, and releases the banner
     * manager. Both are null-checked because bannerAdManager is created only when ads are on and a
     * banner id was stored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (editProgressDialog != null) {
            editProgressDialog.dismiss();
        }
        if (bannerAdManager != null) {
            bannerAdManager.onDestroy();
        }
    }
}
