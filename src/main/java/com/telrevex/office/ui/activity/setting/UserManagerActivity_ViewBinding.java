/*
 * Wires the three clickable views of UserManagerActivity to its onClick method, which tells them
 * apart by view id. No fields of the activity are bound, so unbind only removes the listeners and
 * drops its own references.
 */
package com.telrevex.office.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  private View backView;

  private View logoutView;

  private View zhuxiaoView;

  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so each of the three views
    // must exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Each listener is debounced, so a burst of taps on these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager_zhuxiao, "method 'onClick'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
