/*
 * Builds the personal page. initData shows the payment image only when APPConfig.isToll() is true
 * and both isVip() and isHasFree() are false. onClick sends each tapped entry to a JumpUtils
 * screen or to the support dialog.
 */
package com.telrevex.office.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v2.CustomDialog;
import com.telrevex.office.APPConfig;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;
import com.telrevex.office.utils.JumpUtils;
import com.telrevex.office.utils.ToastUtils;

public class WoFragment extends BaseFragment<EmptyViewModel> {

    /**
     * Holds the open support dialog so the close and copy listeners inside it can dismiss it; each
     * showKefuDialog call reassigns it.
     */
    CustomDialog customDialog;

    @BindView(R.id.iv_wo)
    ImageView mVipImg;

    @Override
    protected int layoutId() {
        return R.layout.fragment_wo;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        // INVISIBLE rather than GONE keeps the image's space in the layout either way.
        if (APPConfig.isToll() && !APPConfig.isVip() && !APPConfig.isHasFree()) {
            mVipImg.setVisibility(View.VISIBLE);
        } else {
            mVipImg.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_wo, R.id.tv_wo_user, R.id.tv_wo_kefu, R.id.tv_wo_xieyi, R.id.tv_wo_yinsi, R.id.tv_wo_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wo_user:
                JumpUtils.goUserManager();
                break;
            case R.id.tv_wo_kefu:
                showKefuDialog();
                break;
            case R.id.tv_wo_xieyi:
                // The same web screen serves both entries, which differ only in the first
                // argument: 0 here and 1 below.
                JumpUtils.goWeb(0, false);
                break;
            case R.id.tv_wo_yinsi:
                JumpUtils.goWeb(1, false);
                break;
            case R.id.iv_wo:
                JumpUtils.goPay();
                break;
            default:
                break;
        }
    }

    private void showKefuDialog() {
        // 以下代码将 R.layout.kehu_dialog 以弹窗的形式显示出来：
        customDialog = CustomDialog.show(getActivity(), R.layout.kehu_dialog, (dialog, v) -> {
            TextView tvCopy = v.findViewById(R.id.tv_copy);
            TextView tvKefu = v.findViewById(R.id.tv_kefu);
            tvKefu.setText(APPConfig.getQQ());
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                customDialog.doDismiss();
            });
            tvCopy.setOnClickListener(v1 -> {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is a fixed address, not the value from APPConfig that tv_kefu
                // displays.
                cmb.setPrimaryClip(ClipData.newPlainText("", "support@mail.example"));
                ToastUtils.showToast("客服邮箱已复制");
                customDialog.doDismiss();
            });
        });
    }
}
