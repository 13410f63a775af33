/*
 * Connects LoginActivity's annotated view fields to the views in its layout and forwards taps on
 * the login and register views to onViewClicked. The constructor does every lookup and attaches
 * both listeners once; unbind reverses this and may run only once.
 */
package com.telrevex.office.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can detach the listener from the same view it was set on.
   */
  private View tvLoginView;

  private View tvRegisteredView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class, and names the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    tvRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReadProtocol = Utils.findRequiredViewAsType(source, R.id.tv_read_protocol, "field 'tvReadProtocol'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target also marks whether the bindings are live: after the first unbind it is null, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvRegistered = null;
    target.tvReadProtocol = null;
    target.cbProtocol = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
  }
}
