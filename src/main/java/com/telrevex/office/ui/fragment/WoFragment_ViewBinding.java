/*
 * Connects WoFragment to its layout. The payment image is cast into the mVipImg field and also
 * gets a click listener; five other entries get click listeners only. Each listener is debounced
 * and forwards to WoFragment.onClick. Every view with a listener is kept in a field, so unbind can
 * remove the listeners and then null those fields and mVipImg. A second unbind throws
 * IllegalStateException.
 */
package com.telrevex.office.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class WoFragment_ViewBinding implements Unbinder {
  private WoFragment target;

  private View vipView;

  private View userView;

  private View kefuView;

  private View xieyiView;

  private View yinsiView;

  private View helpView;

  public WoFragment_ViewBinding(final WoFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view under iv_wo
    // is not an ImageView, and the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_wo, "field 'mVipImg' and method 'onClick'");
    target.mVipImg = Utils.castView(view, R.id.iv_wo, "field 'mVipImg'", ImageView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_yinsi, "method 'onClick'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help entry forwards to onClick like the others, where its id has no case of its own and
    // falls to default.
    view = Utils.findRequiredView(source, R.id.tv_wo_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown is what makes a second unbind hit the check
    // above.
    this.target = null;

    target.mVipImg = null;

    vipView.setOnClickListener(null);
    vipView = null;
    userView.setOnClickListener(null);
    userView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
