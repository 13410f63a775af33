/*
 * Wires MenuFragment to its inflated layout. The constructor looks up the three grids by id and
 * assigns them into the fragment's fields. It also gives each of the three tiles a debounced click
 * listener that forwards to MenuFragment.onClick. The tile views are kept so unbind can detach
 * those listeners and clear the grid fields. unbind works once only.
 */
package com.telrevex.office.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevex.office.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View takePhotoView;

  private View scanPhotoView;

  private View txtToPdfView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or its view is not a
    // RecyclerView; the quoted text names the field in that error.
    target.mPdfToRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_pdf_to, "field 'mPdfToRecycle'", RecyclerView.class);
    target.mToPdfRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_to_pdf, "field 'mToPdfRecycle'", RecyclerView.class);
    target.mFileRecycle = Utils.findRequiredViewAsType(source, R.id.rv_menu_file, "field 'mFileRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "method 'onClick'");
    takePhotoView = view;
    // Debouncing drops further clicks until the main thread runs the pending re-enable, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_photo, "method 'onClick'");
    scanPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txt_to_pdf, "method 'onClick'");
    txtToPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfToRecycle = null;
    target.mToPdfRecycle = null;
    target.mFileRecycle = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    scanPhotoView.setOnClickListener(null);
    scanPhotoView = null;
    txtToPdfView.setOnClickListener(null);
    txtToPdfView = null;
  }
}
