/*
 * Binds FileDetailActivity's title, container, PDF viewer, image, text editor, web view, text
 * label and ad container to its fields. It also attaches debounced click listeners to the back,
 * share and delete views, and all of them call the activity's onClick. None of these three
 * clickable views is stored in an activity field, so this class keeps them only to detach their
 * listeners in unbind. unbind may run once; a second call throws.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.telrevex.office.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  private FileDetailActivity target;

  private View backView;

  private View shareView;

  private View deleteView;

  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    // All eight field lookups come before any listener is attached. A missing id or a mismatched
    // type throws here, and the fields already assigned stay set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_file_detail, "field 'mFrameLayout'", FrameLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_file, "field 'pdfView'", PDFView.class);
    target.mFileImg = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'mFileImg'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_file, "field 'mEditText'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_file, "field 'webView'", WebView.class);
    target.mTvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFile'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share and delete are looked up by id only, with no cast, because no typed field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFrameLayout = null;
    target.pdfView = null;
    target.mFileImg = null;
    target.mEditText = null;
    target.webView = null;
    target.mTvFile = null;
    target.adLayout = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity captured in
    // the constructor.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
