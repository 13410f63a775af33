/*
 * The task tab lists converted files from FileViewModel. initData loads the list once, and each
 * ShowFileListEvent reloads it while the view exists. The observer swaps the adapter's data and
 * shows the empty text when the list has no files. A tap passes that file's path to
 * JumpUtils.goFileDetail.
 */
package com.telrevex.office.ui.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.viewmodel.FileViewModel;
import com.telrevex.office.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * The task tab: the converted files, newest first, reloaded on ShowFileListEvent; a tap opens the
 * file's detail.
 */
public class TaskFragment extends BaseFragment<FileViewModel> {

    private BaseQuickAdapter<File, BaseViewHolder> mAdapter;
    /**
     * Shown instead of the list while it has no files.
     */
    private View mEmptyView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mEmptyView = v.findViewById(R.id.tv_task_empty);
        RecyclerView recycle = v.findViewById(R.id.rv_task);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the file list arrives through the observer.
        mAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_task_file, null) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.tv_file_name, item.getName())
                        .setText(R.id.tv_file_time, DateFormat.format("yyyy-MM-dd HH:mm", item.lastModified()));
            }
        };
        // The position indexes the adapter's current data, so it matches the row that was tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                JumpUtils.goFileDetail(mAdapter.getData().get(position).getPath()));
        recycle.setAdapter(mAdapter);
    }

    @Override
    protected void initViewModel() {
        // Tied to the view's lifecycle, so a recreated view doesn't pile up observers and no
        // update reaches a destroyed view.
        viewModel.fileListLiveData.observe(getViewLifecycleOwner(), files -> {
            mAdapter.setNewData(files);
            mEmptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initData() {
        viewModel.loadFileList();
    }

    /**
     * Registered while the view lives, so a file made on another screen is listed on return.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super, so the view, adapter and observer all exist before the first
        // event can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super unbinds the views, so no event is handled against a dead view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFileListEvent(ShowFileListEvent event) {
        viewModel.loadFileList();
    }
}
