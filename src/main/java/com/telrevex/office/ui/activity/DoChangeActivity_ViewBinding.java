/*
 * Binds DoChangeActivity's title, file-picker card, empty-state image, file display area, PDF
 * viewer, convert button and ad container to its fields. Clicks on the picker, the convert button
 * and the back button go to the activity's onClick. The lookups run in the two-argument
 * constructor and throw if a required id is missing or has the wrong type; unbind reverses them
 * once.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.telrevex.office.R;

public class DoChangeActivity_ViewBinding implements Unbinder {
  private DoChangeActivity target;

  private View selectFileView;

  private View changeView;

  private View backView;

  public DoChangeActivity_ViewBinding(DoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view that is both a field and a click target is found once and then cast, so the field
   * and the listener share one instance.
   */
  public DoChangeActivity_ViewBinding(final DoChangeActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_do_title, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_do_select_file, "field 'mSelectView' and method 'onClick'");
    target.mSelectView = Utils.castView(view, R.id.cv_do_select_file, "field 'mSelectView'", CardView.class);
    selectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoFileView = Utils.findRequiredViewAsType(source, R.id.iv_no_file, "field 'mNoFileView'", ImageView.class);
    target.mShowFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_view_show, "field 'mShowFileLayout'", LinearLayout.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_do, "field 'mPdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_do_change, "field 'mChangeTv' and method 'onClick'");
    target.mChangeTv = Utils.castView(view, R.id.tv_do_change, "field 'mChangeTv'", TextView.class);
    changeView = view;
    // Uses the same debounced handler as the picker card: onClick receives the tapped view and
    // must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoChangeActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSelectView = null;
    target.mNoFileView = null;
    target.mShowFileLayout = null;
    target.mPdfView = null;
    target.mChangeTv = null;
    target.adLayout = null;

    // Only the three clickable views are kept here, since the other views need no listener
    // cleanup.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
