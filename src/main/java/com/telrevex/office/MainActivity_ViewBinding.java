/*
 * Binds MainActivity's three annotated view fields by looking up their ids under a root view and
 * casting them to the required types; unbind clears them again. The one-argument constructor uses
 * the window's decor view as that root. After unbind the target reference is dropped, so a second
 * unbind throws instead of clearing twice.
 */
package com.telrevex.office;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMenuRg = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'mMenuRg'", RadioGroup.class);
    target.mTaskRadio = Utils.findRequiredViewAsType(source, R.id.rb_main_task, "field 'mTaskRadio'", RadioButton.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'adLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, since the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRg = null;
    target.mTaskRadio = null;
    target.adLayout = null;
  }
}
