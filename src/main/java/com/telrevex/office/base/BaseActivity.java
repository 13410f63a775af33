/*
 * Base for screens that supply a layout id and a ViewModel type T. onCreate sets the layout,
 * injects route arguments, obtains the ViewModel, binds views and registers with EventBus, then
 * calls the subclass hooks initView, initViewModel and initData in that order, so views and
 * viewModel are ready inside them. onDestroy unregisters from EventBus, and onResume and onPause
 * report to the analytics agent in pairs.
 */
package com.telrevex.office.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.v2.CustomDialog;
import com.telrevex.office.utils.ClassUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶级activity
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    protected Activity activity;
    /**
     * Assigned in onCreate, so it is null before then; the unchecked cast relies on the class
     * returned by ClassUtils matching T.
     */
    public T viewModel;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Must come before ButterKnife.bind, which looks up the layout's views in the window's
        // decor view.
        setContentView(layoutId());
        //注入路由
        ARouter.getInstance().inject(this);
        //创建ViewModel
        Class modelClass = ClassUtils.getActualTypeArgument(getClass());
        viewModel = (T) ViewModelProviders.of(this).get(modelClass);

        ButterKnife.bind(this);
        // EventBus rejects a registered class that has no @Subscribe method; onEventBus below
        // gives every subclass one.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseActivity event) {

    }



    /**
     * Rounds to the nearest pixel using the system density: 3dp at density 1.5 is 4.5, plus 0.5
     * gives 5.0, cast to 5.
     */
    private int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //添加ui监听
    protected abstract void initViewModel();

    //设置布局
    protected abstract int layoutId();

    //加载布局view
    protected abstract void initView(Bundle savedInstanceState);

    //加载数据
    protected abstract void initData();

}
