/*
 * Lets the user pick a PDF, previews it and then runs one operation on it through
 * DoChangeViewModel, chosen by the routed int type. Tapping the select card asks for storage
 * permissions and opens the system picker. onActivityResult turns the returned Uri into a path,
 * stores it in filePath and loads it into the PDF view, whose error listener sets isLock when the
 * file needs a password. The change button then dispatches on type and isLock, and the view model
 * reports the outcome through taskLiveData, which two observers turn into toasts, a file-list
 * refresh event and finishing. Full-screen and banner ads are shown from stored ids when ads are
 * enabled.
 */
package com.telrevex.office.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telrevex.office.APPConfig;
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

@Route(path = "/app/doChange")
public class DoChangeActivity extends BaseActivity<DoChangeViewModel> {
    @BindView(R.id.tv_do_change)
    TextView mChangeTv;
    @BindView(R.id.tv_do_title)
    TextView mTitleTv;
    @BindView(R.id.cv_do_select_file)
    CardView mSelectView;
    @BindView(R.id.ll_view_show)
    LinearLayout mShowFileLayout;
    @BindView(R.id.pdf_do)
    PDFView mPdfView;
    @BindView(R.id.iv_no_file)
    ImageView mNoFileView;
    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;
    @Autowired
    String title;
    /**
     * Operation code: 0, 1 and 2 go to changeByService with the labels doc, xls and ppt; 3 to
     * image, 4 to HTML, 5 to text, 20 to optimize, 23 to encrypt and 24 to decrypt. A value with
     * no case only shows the progress dialog.
     */
    @Autowired
    int type;
    /**
     * Stays null until onActivityResult accepts a picked file that exists; every operation in
     * onClick is given this path.
     */
    private String filePath;

    private EditProgressDialog editProgressDialog;
    private BannerAdManager bannerAdManager;
    private BannerLoadListener bannerLoadListener;
    /**
     * Extra banner load attempts after errors. Each error with retryAd above zero reloads and
     * decrements it, so a banner gets at most 4 loads in all: the first plus 3 retries.
     */
    private int retryAd = 3;
    /**
     * Set only by the preview's error listener when the PDF library reports a password is needed.
     * The encrypt (23) and decrypt (24) branches read it to refuse or allow their dialog.
     */
    private boolean isLock = false;
    /**
     * Filled in initData and used by both permission requests: the direct one in onClick and the
     * one in showRequestDialog.
     */
    private String[] permissions;

    @Override
    protected int layoutId() {
        return R.layout.activity_do_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleTv.setText(title);
        // Created once here. It is shown before work starts, dismissed by the first taskLiveData
        // observer, and dismissed again in onDestroy.
        editProgressDialog = new EditProgressDialog(this);
    }

    @Override
    protected void initData() {
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // The full-screen ad shows only when ads are enabled and an ad id is stored under
        // "adFullAd"; an empty stored value skips it.
        final String adFullAd = (String) SPUtils.getParam("adFullAd" , "");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adFullAd)){
            AdController.getInstance().showFullAd(this,adFullAd);
        }
        final String adBannerAd = (String) SPUtils.getParam("adBannerAd","");
        if (APPConfig.isShowAd() && !TextUtils.isEmpty(adBannerAd)) {
            adLayout.setVisibility(View.VISIBLE);
            // The banner is requested at the full screen width in pixels, with 75 passed as the
            // height.
            int widthPx = UIUtils.getScreenWidthInPx(activity);
            bannerAdManager = new BannerAdManager(this, adLayout);
            bannerLoadListener = new BannerLoadListener() {
                @Override
                public void onLoadFinish() {
                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadError() {
                    // The layout is hidden after every error, and onLoadFinish shows it again if a
                    // retry succeeds. Traced: errors seen with retryAd at 3, 2 and 1 each start a
                    // reload; a fourth error finds 0 and only hides the layout.
                    if (retryAd > 0) {
                        bannerAdManager.loadExpressAd(adBannerAd, widthPx, 75, bannerLoadListener);
                        retryAd--;
                    }
                    adLayout.setVisibility(View.GONE);
                }

            };
            bannerAdManager.loadExpressAd(adBannerAd, widthPx, 75, bannerLoadListener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewModel() {
        // First observer: it always dismisses the progress dialog. On true it stores "freeCount"
        // as false, shows the success text on the button and in a toast, posts ShowFileListEvent
        // and closes the screen.
        viewModel.taskLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                editProgressDialog.dismiss();
                if (aBoolean) {
                    // Written after every successful operation, whatever the type.
                    SPUtils.setParam("freeCount", false);
                    ToastUtils.showToast("转换成功");
                    mChangeTv.setText("转换成功");
                    //刷新文件列表页面
                    EventBus.getDefault().post(new ShowFileListEvent());
                    finish();
                } else {
                    // For decrypt, a false result is reported as a wrong password. Other types
                    // get the observer below's message.
                    if (type == 24) {
                        ToastUtils.showToast("解密失败，密码错误");
                    }
                }
            }
        });
        // Both observers receive every value of taskLiveData. On false this one shows the failure
        // toast, except for decrypt, which has its own.
        viewModel.taskLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean && type != 24) {
                    ToastUtils.showToast("转换失败");
                }
            }
        });
    }

    @OnClick({R.id.cv_do_select_file, R.id.iv_back, R.id.tv_do_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_do_change:
                // Paid gate: when charging is on and the user is neither VIP nor has a free use,
                // the payment screen opens and no operation starts.
                if (APPConfig.isToll() && !APPConfig.isVip() && !APPConfig.isHasFree()) {
                    JumpUtils.goPay();
                    return;
                }
                // Encrypt and decrypt show the progress dialog only once a password is confirmed,
                // so it is not on screen while the password dialog is.
                if (type !=23 && type != 24) {
                    editProgressDialog.show();
                }

                switch (type) {
                    case 0:
                        viewModel.changeByService("doc", filePath);
                        break;
                    case 1:
                        viewModel.changeByService("xls", filePath);
                        break;
                    case 2:
                        viewModel.changeByService("ppt", filePath);
                        break;
                    case 3:
                        viewModel.pdfToImage(this, filePath);
                        break;
                    case 4:
                        viewModel.pdfToHtml(this, filePath);
                        break;
                    case 5:
                        viewModel.pdfToTxt(this, filePath);
                        break;
                    case 20:
                        viewModel.optimizePdf(this, filePath);
                        break;
                    case 23:
                        // A file the preview found password-protected can't be encrypted again;
                        // the screen shows a message and closes.
                        if (isLock) {
                            ToastUtils.showToast("文件已被加密，请解密后再试");
                            finish();
                        } else {
                            // The binder wires the inflated password layout. The dialog is kept in
                            // customDialog so the inner listeners can dismiss it.
                            customDialog = CustomDialog.show(this, R.layout.dialog_password_input, (dialog, v) -> {
                                TextView mComfirm = v.findViewById(R.id.tv_comfirm);
                                EditText mEdit = v.findViewById(R.id.ed_pd);
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.doDismiss();
                                    }
                                });
                                mComfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String pdPassword = mEdit.getText().toString();
                                        // An empty password keeps the dialog open and only shows a
                                        // prompt.
                                        if (TextUtils.isEmpty(pdPassword)) {
                                            ToastUtils.showToast("请输入密码");
                                        } else {
                                            // Order: show progress, close the input dialog, then
                                            // start encryption. The result comes back through
                                            // taskLiveData.
                                            editProgressDialog.show();
                                            customDialog.doDismiss();
                                            viewModel.encryptPdf(DoChangeActivity.this, filePath, pdPassword);
                                        }
                                    }
                                });
                            });
                        }
                        break;
                    case 24:
                        // Decryption is offered only for files the preview marked as locked; an
                        // unlocked file gets a message and the screen closes.
                        if (!isLock) {
                            ToastUtils.showToast("文件未被加密，无需解密");
                            finish();
                        } else {
                            customDialog = CustomDialog.show(this, R.layout.dialog_password_input, (dialog, v) -> {
                                TextView mComfirm = v.findViewById(R.id.tv_comfirm);
                                EditText mEdit = v.findViewById(R.id.ed_pd);
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.doDismiss();
                                    }
                                });
                                mComfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String pdPassword = mEdit.getText().toString();
                                        if (TextUtils.isEmpty(pdPassword)) {
                                            ToastUtils.showToast("请输入密码");
                                        } else {
                                            editProgressDialog.show();
                                            customDialog.doDismiss();
                                            // A false result for this call reaches the first
                                            // observer's type-24 branch, which reports a wrong
                                            // password.
                                            viewModel.decryptPdf(DoChangeActivity.this, filePath, pdPassword);
                                        }
                                    }
                                });
                            });
                        }
                        break;
                }
                break;
            case R.id.cv_do_select_file:
                // "PERMISSION" defaults to true, so the first tap asks directly. A denial stores
                // false, and later taps go through showRequestDialog instead.
                boolean isPermission = (boolean) SPUtils.getParam("PERMISSION", true);
                if (isPermission) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // RxPermissions emits one boolean here, true only when every permission in the
                    // array is granted.
                    rxPermissions.request(permissions).subscribe(isGranted -> {
                        if (isGranted) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("application/pdf");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Request code 200 is the one onActivityResult checks. The picker
                                // is limited to openable items of type application/pdf.
                                activity.startActivityForResult(intent, 200);
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast("缺少存储权限,可能需要您到设置手动开启");
                            SPUtils.setParam("PERMISSION", false);
                        }
                    });
                } else {
                    showRequestDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 200 is handled; a cancelled pick leaves the screen
        // as it was.
        if (resultCode == RESULT_OK && requestCode == 200) {
            if (data == null) {
                return;
            }
            try {
                // An empty path from FileUtil.getPath gives the wrong-type toast. A non-empty path
                // to a file that doesn't exist is ignored with no message, and any exception here
                // gives the load-failed toast.
                String path = FileUtil.getPath(this, data.getData());
                LogUtils.d(path);
                if (!TextUtils.isEmpty(path)) {
                    final File file = new File(path);
                    if (file.exists()) {
                        // Swaps the select card and empty placeholder for the preview area before
                        // loading starts.
                        mSelectView.setVisibility(View.GONE);
                        mNoFileView.setVisibility(View.GONE);
                        mShowFileLayout.setVisibility(View.VISIBLE);
                        try {
                            // Stored before load(), so the path stays set when the preview then
                            // reports a locked file and the screen stays open.
                            filePath = path;
                            mPdfView.fromFile(file)
                                    .defaultPage(0)
                                    .enableSwipe(true)
                                    .onError(new OnErrorListener() {
                                        @Override
                                        public void onError(Throwable t) {
                                            LogUtils.e(t.getMessage());
                                            // A password-protected PDF is recognised only by this
                                            // exact message text from the PDF library. Any other
                                            // load error is treated as not a PDF and closes the
                                            // screen.
                                            if (t.getMessage().equals("Password required or incorrect password.")) {
                                                // Types 23 and 24 stay on this screen for a locked
                                                // file: 23's click handler refuses with its own
                                                // message, 24 asks for the password. Every other
                                                // type toasts and finishes.
                                                if (type == 23 || type == 24) {
                                                    ToastUtils.showToast("文件已加密，不支持预览");
                                                } else {
                                                    ToastUtils.showToast("文件已加密，请解密后再试");
                                                    finish();
                                                }
                                                // Set in both branches, so a later tap on the change
                                                // button (types 23 and 24) sees the file as locked.
                                                isLock = true;
                                            } else {
                                                ToastUtils.showToast("请选择PDF文件");
                                                finish();
                                            }
                                        }
                                    }).load();
                        } catch (Exception e) {
                            ToastUtils.showToast("文件预览失败");
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.showToast("文件类型选择错误");
                }
            } catch (Exception e) {
                ToastUtils.showToast("文件加载失败");
                e.printStackTrace();
            }
        }
    }


    /**
     * Offers to open the app's system settings page through the intent StartActivity builds; the
     * cancel button does nothing beyond closing.
     */
    private void showGoSettingDialog() {
        // DialogSettings.style is a static setting, so it also applies to dialogs shown after this
        // one.
        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用本软件前需要开启存储权限，请去设置界面开启", "去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = StartActivity.getAppDetailSettingIntent(DoChangeActivity.this);
                startActivity(intent);
            }
        }, "取消", (dialog, index) -> {
        }).setCanCancel(true);
    }

    /**
     * Explanation dialog shown after an earlier denial. It asks again and opens the picker if
     * granted, and dismisses itself either way. A grant stores "PERMISSION" true again.
     */
    private void showRequestDialog() {
        DialogSettings.style = 2;
        SelectDialog.show(this, "温馨提示", "使用该功能需要开启存储权限", "授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RxPermissions rxPermissions = new RxPermissions(DoChangeActivity.this);
                rxPermissions.request(permissions).subscribe(isGranted -> {
                    if (isGranted) {
                        SPUtils.setParam("PERMISSION", true);
                        try {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("application/pdf");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            activity.startActivityForResult(intent, 200);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        // The dialog is dismissed inside the subscription, so it stays up while
                        // the system permission prompt is showing.
                        dialogInterface.dismiss();
                    } else {
                        dialogInterface.dismiss();
                        ToastUtils.showToast("缺少存储权限,需要您到设置手动开启");
                    }
                });
            }
        }, "取消", (dialog, index) -> {
        }).setCanCancel(true);
    }

    /**
     * Holds the most recently shown password or settings dialog so its button listeners can
     * dismiss it; both password branches reuse it.
     */
    CustomDialog customDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here because a result may still be pending when the screen closes, which would
        // leave the dialog showing.
        if (editProgressDialog != null) {
            editProgressDialog.dismiss();
        }
        if (bannerAdManager != null) {
            // Released only when initData created it, that is when ads were enabled and a banner
            // id was stored.
            bannerAdManager.onDestroy();
        }
    }
}
