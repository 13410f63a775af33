/*
 * Looks up the RelativeLayout with id ll_layout and assigns it to StartActivity's mRootLayout;
 * unbind clears it and throws if called a second time.
 */
package com.telrevex.office.ui.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RelativeLayout.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
  }
}
