/*
 * Connects MergePdfActivity's views to its fields and click handler. The constructor looks up each
 * view by id under the given root, assigns the two file labels and the ad container, and routes
 * clicks on both labels, the back icon and the merge button to target.onClick through debouncing
 * listeners. It keeps references to the clicked views so that unbind can detach the listeners and
 * clear the activity's fields.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class MergePdfActivity_ViewBinding implements Unbinder {
  private MergePdfActivity target;

  private View mergeFile1View;

  private View mergeFile2View;

  private View backView;

  private View mergeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MergePdfActivity_ViewBinding(MergePdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MergePdfActivity_ViewBinding(final MergePdfActivity target, View source) {
    this.target = target;

    View view;
    // The tv_merge_file1 view serves both as the mPath1Tv field and as a click source; a missing
    // view or a wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_merge_file1, "field 'mPath1Tv' and method 'onClick'");
    target.mPath1Tv = Utils.castView(view, R.id.tv_merge_file1, "field 'mPath1Tv'", TextView.class);
    mergeFile1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merge_file2, "field 'mPath2Tv' and method 'onClick'");
    target.mPath2Tv = Utils.castView(view, R.id.tv_merge_file2, "field 'mPath2Tv'", TextView.class);
    mergeFile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merge, "method 'onClick'");
    mergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MergePdfActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPath1Tv = null;
    target.mPath2Tv = null;
    target.adLayout = null;

    mergeFile1View.setOnClickListener(null);
    mergeFile1View = null;
    mergeFile2View.setOnClickListener(null);
    mergeFile2View = null;
    backView.setOnClickListener(null);
    backView = null;
    mergeView.setOnClickListener(null);
    mergeView = null;
  }
}
