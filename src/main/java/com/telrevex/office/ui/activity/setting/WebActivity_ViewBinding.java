/*
 * Binds WebActivity's web view and title fields and hooks up its back button. unbind nulls those
 * fields and removes the listener, and throws if called a second time.
 */
package com.telrevex.office.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both onViewClicked methods are bound to the same back view, so one tap first calls the
    // overload that takes the view and then the one without arguments.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked' and method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
