/*
 * Shows picked images as a grid of tiles with an add cell. A path is loaded from its file, and an
 * empty path shows the add icon instead. Both kinds of tile report taps on iv_photo, so the
 * listener must tell the add cell apart by its empty item.
 */
package com.telrevex.office.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;

import java.io.File;
import java.util.List;

/**
 * The picked images as a grid; an empty path is the add cell. Taps on a cell go to the
 * OnItemChildClickListener.
 */
public class PhotoRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;

    public PhotoRecycleAdapter(List<String> data, Context context) {
        super(R.layout.item_photo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_photo);
        if (item.isEmpty()) {
            // The view may be recycled from a photo tile. Clearing it first stops a pending load
            // from replacing the add icon later.
            Glide.with(context).clear(image);
            image.setImageResource(R.mipmap.icon_photo_add);
        } else {
            // Glide loads the file off the main thread and fills the view when it is done.
            Glide.with(context).load(new File(item)).into(image);
        }
        helper.addOnClickListener(R.id.iv_photo);
    }
}
