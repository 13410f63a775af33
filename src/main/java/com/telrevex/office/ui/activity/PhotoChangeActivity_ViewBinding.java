/*
 * Binds PhotoChangeActivity's image view, RecyclerView and ad container to its fields and sends
 * clicks from the tv_photo_change and iv_back views to its onClick method; unbind undoes all of
 * this.
 */
package com.telrevex.office.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class PhotoChangeActivity_ViewBinding implements Unbinder {
  private PhotoChangeActivity target;

  private View photoChangeView;

  private View backView;

  /**
   * Looks up views under the window's decor view, so the layout must be in place first.
   */
  public PhotoChangeActivity_ViewBinding(PhotoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoChangeActivity_ViewBinding(final PhotoChangeActivity target, View source) {
    this.target = target;

    View view;
    // mTakeImg, mPhotoRecycle and adLayout are field-only bindings with no click listener
    // attached.
    target.mTakeImg = Utils.findRequiredViewAsType(source, R.id.iv_photo_take, "field 'mTakeImg'", ImageView.class);
    target.mPhotoRecycle = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mPhotoRecycle'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_change, "method 'onClick'");
    photoChangeView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoChangeActivity target = this.target;
    // Throws if the bindings were already cleared; otherwise it nulls the view fields on the
    // activity and removes the listeners, so the views no longer call back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakeImg = null;
    target.mPhotoRecycle = null;
    target.adLayout = null;

    photoChangeView.setOnClickListener(null);
    photoChangeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
