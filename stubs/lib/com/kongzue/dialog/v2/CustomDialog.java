// Stand-in for kongzue dialog v2's CustomDialog (library not served): a dialog showing a layout.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    private AlertDialog alertDialog;

    public static CustomDialog show(Context context, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.alertDialog = new AlertDialog.Builder(context).setView(view).create();
        if (onBindView != null) {
            onBindView.onBind(dialog, view);
        }
        dialog.alertDialog.show();
        return dialog;
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        alertDialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public void doDismiss() {
        alertDialog.dismiss();
    }
}
