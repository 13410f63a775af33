/*
 * An adapter that binds MenuItem cells for a menu grid. Each cell shows its name and icon, and a
 * tap on the cell reaches the adapter's item-child click listener with the id ll_menu_item.
 */
package com.telrevex.office.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;
import com.telrevex.office.bean.MenuItem;

import java.util.List;

/**
 * A menu grid's tool cells; a tap on a cell's ll_menu_item goes to the item-child listener.
 */
public class MenuToolsRecycleAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MenuToolsRecycleAdapter(List<MenuItem> data, Context context) {
        super(R.layout.item_menu_tools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        // addOnClickListener runs on every bind, so recycled cells keep reporting their taps.
        helper.setText(R.id.tv_menu_name, item.getName())
                .setImageResource(R.id.iv_menu_icon, item.getIcon())
                .addOnClickListener(R.id.ll_menu_item);
    }
}
