/*
 * Binds ChangeToPdfActivity's layout views to the activity's fields and sends clicks on five views
 * to its single onClick method. The two-argument constructor does every lookup and keeps each
 * clickable view so that unbind can detach its listener. unbind nulls the activity fields and
 * listeners and may run only once.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.telrevex.office.R;

public class ChangeToPdfActivity_ViewBinding implements Unbinder {
  private ChangeToPdfActivity target;

  private View selectFileView;

  private View changeView;

  private View shareView;

  private View deleteView;

  private View backView;

  /**
   * Searches the activity's decor view, so the layout must already be set; any id missing from it
   * makes the lookups throw.
   */
  public ChangeToPdfActivity_ViewBinding(ChangeToPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeToPdfActivity_ViewBinding(final ChangeToPdfActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_do_title, "field 'mTitleTv'", TextView.class);
    View view;
    // The description string is used only in the exception message when the id is absent; castView
    // then checks that the view really is a CardView.
    view = Utils.findRequiredView(source, R.id.cv_do_select_file, "field 'mSelectView' and method 'onClick'");
    target.mSelectView = Utils.castView(view, R.id.cv_do_select_file, "field 'mSelectView'", CardView.class);
    selectFileView = view;
    // DebouncingOnClickListener drops further clicks until the main thread resets it, so a fast
    // double tap reaches onClick once. Every listener here calls the same onClick, which must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoFileView = Utils.findRequiredViewAsType(source, R.id.iv_no_file, "field 'mNoFileView'", ImageView.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_do, "field 'mPdfView'", PDFView.class);
    target.mFileSelectLayout = Utils.findRequiredViewAsType(source, R.id.rl_file_select, "field 'mFileSelectLayout'", RelativeLayout.class);
    target.mChangeLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_to, "field 'mChangeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_do_change, "field 'mChangeTv' and method 'onClick'");
    target.mChangeTv = Utils.castView(view, R.id.tv_do_change, "field 'mChangeTv'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = Utils.castView(view, R.id.tv_share, "field 'mShareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPathTv = Utils.findRequiredViewAsType(source, R.id.tv_change_to_path, "field 'mPathTv'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    // The back button has no activity field; it is held here only so unbind can remove its
    // listener.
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
    ChangeToPdfActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSelectView = null;
    target.mNoFileView = null;
    target.mPdfView = null;
    target.mFileSelectLayout = null;
    target.mChangeLayout = null;
    target.mChangeTv = null;
    target.mShareTv = null;
    target.mDeleteTv = null;
    target.mPathTv = null;
    target.adLayout = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener holds the
    // activity captured in the constructor.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
