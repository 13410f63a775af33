/*
 * Builds a home menu of three two-column tool grids and three quick-action tiles, and turns each
 * tap into a JumpUtils call that carries an operation code and a title. initData fills the grids
 * and gives each adapter its own child-click listener. onClick handles the tiles behind a
 * storage-permission request, and stores a refusal in the PERMISSION preference; later taps then
 * go to showRequestDialog instead. A photo capture stores its target path in tempPath, which
 * onSaveInstanceState and initView carry across recreation so onActivityResult can pass it to the
 * photo-to-PDF screen.
 */
package com.telrevex.office.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.bean.MenuItem;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.ui.adapter.MenuToolsRecycleAdapter;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.LogUtils;
import com.telrevex.office.utils.SPUtils;
import com.telrevex.office.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Home menu with three two-column tool grids and three quick-action tiles. Every entry passes
 * checkFileManager first, and the tiles also need the storage permissions.
 */
public class MenuFragment extends BaseFragment<EmptyViewModel> {

    /**
     * Grid for the PDF tools (compress, extract text, merge, encrypt, decrypt);
     * MenuFragment_ViewBinding assigns it and nulls it again in unbind.
     */
    @BindView(R.id.rv_menu_file)
    RecyclerView mFileRecycle;

    /**
     * Grid for converting a PDF into other formats.
     */
    @BindView(R.id.rv_menu_pdf_to)
    RecyclerView mPdfToRecycle;
    /**
     * Grid for converting other formats into PDF.
     */
    @BindView(R.id.rv_menu_to_pdf)
    RecyclerView mToPdfRecycle;


    /**
     * Each adapter is built in initData from its own list, and the item positions in that list
     * decide which operation code a tap sends.
     */
    private MenuToolsRecycleAdapter mFileAdapter;
    private MenuToolsRecycleAdapter mPdfToAdapter;
    private MenuToolsRecycleAdapter mToPdfAdapter;

    CustomDialog customDialog;

    private static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * Set only in initData, so the permission requests in onClick and showRequestDialog rely on
     * initData having run first.
     */
    private String[] permissions;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera result (1) apart
     * from the image-pick result (0) by these values.
     */
    private final int REQUEST_CODE_IMAGE = 0;
    private final int REQUEST_CODE_CAMERA = 1;
    /**
     * Absolute path the camera is told to write to. It is set just before the capture intent
     * starts and read back in onActivityResult, so it has to survive recreation in between.
     */
    private String tempPath;

    @Override
    protected int layoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // The camera may outlast this screen; the photo's path comes back with the saved state.
        if (savedInstanceState != null) {
            tempPath = savedInstanceState.getString("tempPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one initView reads; before any capture tempPath is null, and the
        // Bundle stores that null as is.
        outState.putString("tempPath", tempPath);
    }

    @Override
    protected void initViewModel() {

    }


    /**
     * Needs the three grid fields already bound, because each setLayoutManager call below runs on
     * them directly.
     */
    @Override
    protected void initData() {
        // Both storage permissions go in one request; RxPermissions' request emits a single
        // boolean that is true only when every listed permission is granted.
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Insertion order here fixes the position each tap reports to the listener below.
        List<MenuItem> pdfToList = new ArrayList<>();
        pdfToList.add(new MenuItem("转成Word", R.mipmap.icon_word));
        pdfToList.add(new MenuItem("转成表格", R.mipmap.icon_excel));
        pdfToList.add(new MenuItem("转成PPT", R.mipmap.icon_ppt));
        pdfToList.add(new MenuItem("转成图片", R.mipmap.icon_img));
        pdfToList.add(new MenuItem("转成TXT", R.mipmap.icon_txt));
        pdfToList.add(new MenuItem("转成Html", R.mipmap.icon_html));
        mPdfToAdapter = new MenuToolsRecycleAdapter(pdfToList, getActivity());
        // With a span count of 2, the six items fill three rows.
        mPdfToRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mPdfToRecycle.setAdapter(mPdfToAdapter);
        // The listener receives the tapped child view, so the id check inside keeps only taps on
        // the item's ll_menu_item container; any other child id does nothing.
        mPdfToAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManager()) {
                    return;
                }
                if (view.getId() == R.id.ll_menu_item) {
                    // position indexes pdfToList, while the first argument to goDoChange is a
                    // separate operation code: position 4 sends 5, not 4. Adding or reordering
                    // items means editing both the list and this switch.
                    switch (position) {
                        case 0:
                            JumpUtils.goDoChange(0, "pdf转成Word");
                            break;
                        case 1:
                            JumpUtils.goDoChange(1, "pdf转成表格");
                            break;
                        case 2:
                            JumpUtils.goDoChange(2, "pdf转成PPT");
                            break;
                        case 3:
                            JumpUtils.goDoChange(3, "pdf转成图片");
                            break;
                        case 4:
                            JumpUtils.goDoChange(5, "转成TXT");
                            break;
                        case 5:
                            JumpUtils.goDoChange(4, "转成Html");
                            break;
                    }
                }
            }
        });

        // These codes go through goChangeToPdf rather than goDoChange, so the range 10 to 15 is
        // kept apart from the PDF-to-format codes above.
        List<MenuItem> toPdfList = new ArrayList<>();
        toPdfList.add(new MenuItem("Word转PDF", R.mipmap.icon_word));
        toPdfList.add(new MenuItem("表格转PDF", R.mipmap.icon_excel));
        toPdfList.add(new MenuItem("PPT转PDF", R.mipmap.icon_ppt));
        toPdfList.add(new MenuItem("图片转PDF", R.mipmap.icon_img));
        toPdfList.add(new MenuItem("Html转PDF", R.mipmap.icon_html));
        toPdfList.add(new MenuItem("TXT转PDF", R.mipmap.icon_txt));
        mToPdfAdapter = new MenuToolsRecycleAdapter(toPdfList, getActivity());
        mToPdfRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mToPdfRecycle.setAdapter(mToPdfAdapter);
        mToPdfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManager()) {
                    return;
                }
                if (view.getId() == R.id.ll_menu_item) {
                    // Codes run 10 to 15 in toPdfList order, so position p sends 10 + p.
                    switch (position) {
                        case 0:
                            JumpUtils.goChangeToPdf(10, "Word转PDF");
                            break;
                        case 1:
                            JumpUtils.goChangeToPdf(11, "表格转PDF");
                            break;
                        case 2:
                            JumpUtils.goChangeToPdf(12, "PPT转PDF");
                            break;
                        case 3:
                            JumpUtils.goChangeToPdf(13, "图片转PDF");
                            break;
                        case 4:
                            JumpUtils.goChangeToPdf(14, "Html转PDF");
                            break;
                        case 5:
                            JumpUtils.goChangeToPdf(15, "TXT转PDF");
                            break;
                    }
                }
            }
        });

        // Three entries use goDoChange with codes of 20 and up. Text extraction sends 5, the same
        // code as the PDF-to-TXT entry. Merge opens its own screen through goMerge and sends no
        // code.
        List<MenuItem> fileList = new ArrayList<>();
        fileList.add(new MenuItem("PDF压缩", R.mipmap.icon_pdf_scale));
        fileList.add(new MenuItem("PDF提取文字", R.mipmap.icon_ppt_txt));
        fileList.add(new MenuItem("PDF合并", R.mipmap.icon_ppt_add));
        fileList.add(new MenuItem("PDF加密", R.mipmap.icon_pdf_lock));
        fileList.add(new MenuItem("PDF解密", R.mipmap.icon_pdf_lock));
        mFileAdapter = new MenuToolsRecycleAdapter(fileList, getActivity());
        mFileRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mFileRecycle.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!checkFileManager()) {
                    return;
                }
                if (view.getId() == R.id.ll_menu_item) {
                    // Position 3 (encrypt) sends 23 and position 4 (decrypt) sends 24; both items
                    // use the same lock icon, so only the title and the code tell them apart.
                    switch (position) {
                        case 0:
                            JumpUtils.goDoChange(20, "PDF压缩");
                            break;
                        case 1:
                            JumpUtils.goDoChange(5, "PDF提取文字");
                            break;
                        case 2:
                            JumpUtils.goMerge();
                            break;
                        case 3:
                            JumpUtils.goDoChange(23, "PDF加密");
                            break;
                        case 4:
                            JumpUtils.goDoChange(24, "PDF解密");
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_take_photo, R.id.rl_scan_photo, R.id.rl_txt_to_pdf})
    public void onClick(View view) {
        // Stored flag, true by default, decides whether to ask the system directly. The denial
        // branch below sets it to false; after that, taps open showRequestDialog until a grant
        // there.
        boolean isPermission = (boolean) SPUtils.getParam("PERMISSION", true);
        // getParam returns an Object that is cast to boolean; the default of true makes the very
        // first tap go straight to the system request.
        if (isPermission) {
            // 申请存储权限
            new RxPermissions(this).request(permissions).subscribe(granted -> {
                if (granted) { // 在android 6.0之前会默认返回true
                    switch (view.getId()) {
                        case R.id.rl_take_photo:
                            if (!checkFileManager()) {
                                return;
                            }
                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The millisecond timestamp gives each capture a new file name,
                            // appended directly to getRootPath() with no separator added here.
                            tempPath = FileUtil.getRootPath() + System.currentTimeMillis() + ".jpg";
                            // With EXTRA_OUTPUT the camera writes the full image to this file
                            // instead of returning a thumbnail in the result intent. The file is
                            // handed on through the FileProvider, as a file:// URI may not leave
                            // the app.
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.telrevex.office.fileprovider", new File(tempPath)));
                            // The write grant on the content URI lets the camera app open the file
                            // for writing.
                            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Request code 1 sends the result to the camera branch of
                            // onActivityResult, which forwards tempPath.
                            startActivityForResult(captureIntent, REQUEST_CODE_CAMERA);
                            break;
                        case R.id.rl_scan_photo:
                            if (!checkFileManager()) {
                                return;
                            }
                            // First argument 1 with an empty path, against 0 with tempPath after a
                            // capture; this tile hands the photo-to-PDF screen no file.
                            JumpUtils.goPhotoToPdf(1, "");
                            break;
                        case R.id.rl_txt_to_pdf:
                            if (!checkFileManager()) {
                                return;
                            }
                            JumpUtils.goTxtToPdf();
                            break;
                    }
                } else {
                    ToastUtils.showToast("缺少存储权限,可能需要您到设置手动开启");
                    // Storing false makes every later tile tap skip the system request and open
                    // showRequestDialog instead.
                    SPUtils.setParam("PERMISSION", false);
                }
            });
        } else {
            showRequestDialog();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK forwards the photo; a cancelled capture forwards nothing, and tempPath
        // keeps its value until the next capture.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            JumpUtils.goPhotoToPdf(0, tempPath);
        } else if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            // This branch only logs the picked image's path from the MediaStore DATA column. The
            // finally block closes the cursor even when getColumnIndexOrThrow throws because that
            // column is absent.
            Uri uri = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        LogUtils.d(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Two-button dialog whose confirm button opens the app's system settings page, using the
     * intent that StartActivity builds; the cancel listener does nothing itself.
     */
    private void showGoSettingDialog() {
        // DialogSettings.style is a static field shared by every dialog of that library, so
        // setting it here also affects dialogs shown afterwards elsewhere.
        DialogSettings.style = 2;
        SelectDialog.show(getActivity(), "温馨提示", "使用该功能需要开启存储权限，请去设置界面开启", "去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = StartActivity.getAppDetailSettingIntent(getActivity());
                startActivity(intent);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
    }

    /**
     * Asks for storage again from an in-app dialog; onClick reaches it once the PERMISSION flag is
     * false.
     */
    private void showRequestDialog() {
        DialogSettings.style = 2;
        SelectDialog.show(getActivity(), "温馨提示", "使用该功能需要开启存储权限", "授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result does not repeat the action the user tapped; a grant sets the
                // PERMISSION flag back, so the next tap goes on with it.
                new RxPermissions(requireActivity()).request(permissions).subscribe(granted -> {
                    if (granted) { // 在android 6.0之前会默认返回true
                        SPUtils.setParam("PERMISSION", true);
                        ToastUtils.showToast("已授权，您可以开始使用该功能了");
                        dialog.dismiss();
                    } else {
                        // A denial leaves the flag false, so the next tile tap shows this dialog
                        // again.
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
     * Returns true unconditionally, so the early returns at its call sites are never taken.
     */
    private boolean checkFileManager() {
        return true;
    }

}
