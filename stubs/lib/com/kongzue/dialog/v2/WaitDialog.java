// Stand-in for kongzue dialog v2's WaitDialog (library not served): one waiting message at a time.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;

public class WaitDialog {

    private static AlertDialog alertDialog;

    public static void show(Context context, String tip) {
        dismiss();
        alertDialog = new AlertDialog.Builder(context).setMessage(tip).setCancelable(false).show();
    }

    public static void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
