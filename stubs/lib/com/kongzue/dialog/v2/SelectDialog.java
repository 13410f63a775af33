// Stand-in for kongzue dialog v2's SelectDialog (library not served): a two-button alert.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private AlertDialog alertDialog;

    public static SelectDialog show(Context context, String title, String content,
                                    String okText, DialogInterface.OnClickListener onOk,
                                    String cancelText, DialogInterface.OnClickListener onCancel) {
        SelectDialog dialog = new SelectDialog();
        dialog.alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okText, onOk).setNegativeButton(cancelText, onCancel).show();
        return dialog;
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        return this;
    }
}
