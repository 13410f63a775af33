/*
 * Assigns TxtToPdfActivity's text field and ad container from the root view and forwards back and
 * create clicks to its onClick through debouncing listeners, keeping those two views so that
 * unbind can remove the listeners.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class TxtToPdfActivity_ViewBinding implements Unbinder {
  private TxtToPdfActivity target;

  private View backView;

  private View createView;

  /**
   * The decor view serves as the lookup root, so the layout must be set before this runs.
   */
  public TxtToPdfActivity_ViewBinding(TxtToPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxtToPdfActivity_ViewBinding(final TxtToPdfActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_txt, "field 'editText'", EditText.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TxtToPdfActivity target = this.target;
    // Calling unbind twice throws because the first call clears target; after the check, both
    // fields on the activity are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.adLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
