/*
 * Base for fragments that own a view model. onCreateView inflates layoutId; onViewCreated then
 * gets the view model, binds the ButterKnife views and calls the three init hooks, and
 * onDestroyView unbinds. A subclass can use viewModel and its bound views from initView on, but
 * not earlier.
 */
package com.telrevex.office.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrevex.office.utils.ClassUtils;

/**
 * 顶级fragment, the twin of BaseActivity: the layout, then the bound views and the view model of
 * type T, then initView, initViewModel and initData in that order.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {

    public T viewModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment. It is created only once the view exists.
        Class modelClass = ClassUtils.getActualTypeArgument(getClass());
        viewModel = (T) ViewModelProviders.of(this).get(modelClass);
        // Binding happens before initView, so that hook already sees its views.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initViewModel();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound view references are dropped here.
        unbinder.unbind();
    }

    //添加ui监听
    protected abstract void initViewModel();

    //设置布局
    protected abstract int layoutId();

    //加载布局view
    protected abstract void initView(View v, Bundle savedInstanceState);

    //加载数据
    protected abstract void initData();
}
