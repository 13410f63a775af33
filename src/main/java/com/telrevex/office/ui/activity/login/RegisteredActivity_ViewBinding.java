/*
 * Connects RegisteredActivity's annotated fields to its layout and routes taps on the register,
 * code-request and back views to onViewClicked. The constructor does every lookup and attaches all
 * three listeners once. unbind nulls the fields and detaches the listeners, and may run only once.
 */
package com.telrevex.office.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  /**
   * These three view references exist only so that unbind can detach the listeners it attached.
   */
  private View tvRegisteredView;

  private View tvVerificationView;

  private View ivBackView;

  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong class,
    // and names the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    tvRegisteredView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onViewClicked'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    // The back view has no field in the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.tvRegistered = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.rlVerification = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
