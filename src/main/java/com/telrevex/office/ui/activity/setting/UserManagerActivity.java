/*
 * Offers three actions on the account screen: going back, a local logout and account deletion.
 * Logout clears the stored config and restarts at LoginActivity with no server call. Deletion goes
 * through two confirm dialogs and then calls viewModel.logoutUser, and a successful response in
 * logoutUserLiveData clears the config and opens the login screen.
 */
package com.telrevex.office.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.kongzue.dialog.v2.CustomDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.activity.login.LoginActivity;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.ToastUtils;

@Route(path = "/app/userManager")
public class UserManagerActivity extends BaseActivity<EmptyViewModel> {

    /**
     * Holds the dialog currently shown; each show call replaces it, and the button lambdas read
     * this field, so they dismiss whichever dialog was opened last.
     */
    private CustomDialog customDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {
        // On success the login screen starts with CLEAR_TASK and NEW_TASK, which removes every
        // activity in the task, this one included; on failure only the server message is shown.
        viewModel.logoutUserLiveData.observe(this, emptyResDataResponse -> {
            if (emptyResDataResponse.isSuccess()) {
                APPConfig.clear();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ToastUtils.showToast("注销成功");
            } else {
                ToastUtils.showToast(emptyResDataResponse.getMessage());
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager;
    }

    @OnClick({R.id.iv_back, R.id.tv_manager_logout, R.id.ll_manager_zhuxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manager_logout:
                showLogoutDialog();
                break;
            case R.id.ll_manager_zhuxiao:
                showLogoutUserDialog();
                break;
        }
    }

    /**
     * 注销对话框
     */
    private void showLogoutDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_logout, (dialog, v) -> {
            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> customDialog.doDismiss());
            v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                // The config is cleared before the login screen opens, so that screen starts with
                // no stored user.
                APPConfig.clear();
                customDialog.doDismiss();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            });

        });
    }

    /**
     * 注销用户1
     */
    private void showLogoutUserDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_destroy_user, (dialog, v) -> {
            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> customDialog.doDismiss());
            v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                customDialog.doDismiss();
                // The first dialog closes before the second opens; only the second dialog's
                // confirm button reaches the server.
                showConfirmLogoutDialog();
            });

        });
    }

    /**
     * 注销用户2
     */
    private void showConfirmLogoutDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_confirm_destroy_user, (dialog, v) -> {
            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> customDialog.doDismiss());
            v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                customDialog.doDismiss();
                // The result arrives in the logoutUserLiveData observer set up in initViewModel.
                viewModel.logoutUser();
            });

        });
    }
}
