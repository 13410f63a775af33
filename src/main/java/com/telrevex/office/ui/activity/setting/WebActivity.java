/*
 * Route /app/web takes the page title as name and the address as url. The title is set in initView
 * and the page is loaded in initData.
 */
package com.telrevex.office.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;

/**
 * Shows a web page, such as the agreements, under its title.
 */
@Route(path = "/app/web")
public class WebActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TextView title;

    /**
     * Filled from the route extras of the same names when ARouter injects this activity; the field
     * stays null if the extra is missing.
     */
    @Autowired
    String name;
    @Autowired
    String url;

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(name);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
        webview.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
    }

    /**
     * The back arrow closes the page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
