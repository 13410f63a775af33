/*
 * A modal progress dialog that only code can dismiss.
 */
package com.telrevex.office.ui.customerview;

import android.app.Dialog;
import android.content.Context;

import com.telrevex.office.R;

/**
 * The "working" dialog shown while a conversion runs; it can't be cancelled by the user.
 */
public class EditProgressDialog extends Dialog {

    public EditProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit_progress);
        // Back presses and outside taps won't close it, so whoever shows it must dismiss it.
        setCancelable(false);
    }
}
