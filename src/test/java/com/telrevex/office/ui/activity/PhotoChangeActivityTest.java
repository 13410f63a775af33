/*
 * Tests `PhotoChangeActivity` in its two modes. Mode 0 takes the path of a camera shot and shows
 * it. Mode 1 takes an empty path and lets the user build a grid, whose last cell opens the picker;
 * each pick is answered with a gallery content Uri from `media`. In both modes the output PDF is
 * named after the first image and has one page per image.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevex.office.R;
import com.telrevex.office.utils.JumpUtils;

import org.junit.Test;

import java.io.File;

public class PhotoChangeActivityTest extends ToolTest {

    @Test
    public void cameraShotBecomesPdf() throws Exception {
        File shot = image("shot.jpg", Color.GREEN);
        JumpUtils.goPhotoToPdf(0, shot.getPath());
        PhotoChangeActivity photo = next(PhotoChangeActivity.class);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_photo_take).getVisibility());
        click(photo, R.id.tv_photo_change);
        assertFinishedWith(photo, "转换成功");
        assertEquals(1, pages(created("shot.pdf")));
    }

    @Test
    public void galleryImagesBecomeOnePdf() throws Exception {
        JumpUtils.goPhotoToPdf(1, "");
        PhotoChangeActivity photo = next(PhotoChangeActivity.class);
        RecyclerView grid = photo.findViewById(R.id.rv_photo);
        for (File image : new File[]{image("a.png", Color.RED), image("b.jpg", Color.BLUE)}) {
            // Until the grid is measured and laid out, no view holders exist and
            // `findViewHolderForAdapterPosition` returns null.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1600);
            // The last item is the add cell. It moves down after every pick, so it is looked up
            // again on each pass.
            View add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView;
            pick(photo, add.findViewById(R.id.iv_photo), media(image));
        }
        // Two picked images plus the add cell make 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());
        click(photo, R.id.tv_photo_change);
        assertFinishedWith(photo, "转换成功");
        // The output is named after a.png, and its 2 pages match the two images.
        assertEquals(2, pages(created("a.pdf")));
    }
}
