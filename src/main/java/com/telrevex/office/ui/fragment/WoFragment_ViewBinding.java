package com.telrevex.office.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

/**
 * Binds WoFragment's six clickable views to onClick. iv_wo also fills mVipImg, and any missing id
 * throws while binding.
 */
public class WoFragment_ViewBinding implements Unbinder {
  private WoFragment target;

  /**
   * Each of these fields keeps one bound view so unbind can detach its listener.
   */
  private View view7f0800d0;

  private View view7f0801cd;

  private View view7f0801ca;

  private View view7f0801ce;

  private View view7f0801cf;

  private View view7f0801c9;

  public WoFragment_ViewBinding(final WoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wo, "field 'mVipImg' and method 'onClick'");
    // castView throws unless iv_wo is an ImageView, so the layout type must match the field.
    target.mVipImg = Utils.castView(view, R.id.iv_wo, "field 'mVipImg'", ImageView.class);
    view7f0800d0 = view;
    // Debounced like every view here: a second tap right after the first, on any of them, is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_user, "method 'onClick'");
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_kefu, "method 'onClick'");
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_xieyi, "method 'onClick'");
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_yinsi, "method 'onClick'");
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wo_help, "method 'onClick'");
    view7f0801c9 = view;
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
    // A second unbind throws, because target is nulled first. Removing the listeners drops the
    // views' references to the fragment through the closures.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipImg = null;

    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
  }
}
