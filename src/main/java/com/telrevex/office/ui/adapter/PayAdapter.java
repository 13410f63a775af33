/*
 * The product rows for the pay screen. One index is highlighted; select starts at 0, and setSelect
 * moves it and redraws every row.
 */
package com.telrevex.office.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevex.office.R;
import com.telrevex.office.net.res.ProductRes;

import java.util.List;

/**
 * The products on the pay screen; the chosen one is highlighted (the first until another is set).
 */
public class PayAdapter extends BaseQuickAdapter<ProductRes.ListBean, BaseViewHolder> {

    private final Context context;
    private int select;

    public PayAdapter(List<ProductRes.ListBean> list, Context context) {
        super(R.layout.item_pay, list);
        this.context = context;
    }

    /**
     * An index out of range leaves no row highlighted.
     */
    public void setSelect(int select) {
        this.select = select;
        // Every row is rebound so the old row loses its highlight, not just the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRes.ListBean item) {
        // The position comes from searching the list, because ListBean has no equals and two rows
        // are never equal. For example, after setSelect(2) only the third row matches.
        boolean selected = getData().indexOf(item) == select;
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_desc, item.getProductDesc());
        // Both the selected state and the background are set on every bind because rows are
        // recycled. Without that, a reused row would keep the previous row's color.
        helper.itemView.setSelected(selected);
        helper.itemView.setBackgroundColor(ContextCompat.getColor(context,
                selected ? R.color.pay_selected : android.R.color.white));
    }
}
