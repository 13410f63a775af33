/*
 * Fills `MergePdfActivity`'s two file slots through the picker and taps merge. The output is named
 * after the first file plus _merge and holds the first file's pages, then the second's. A missing
 * second file or a broken one keeps the screen open and writes nothing.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.telrevex.office.R;
import com.telrevex.office.utils.JumpUtils;

import org.junit.Test;

import java.io.File;

public class MergePdfActivityTest extends ToolTest {

    private static MergePdfActivity open() {
        JumpUtils.goMerge();
        return next(MergePdfActivity.class);
    }

    @Test
    public void twoPdfsBecomeOne() throws Exception {
        MergePdfActivity merge = open();
        pick(merge, R.id.tv_merge_file1, pdf("first.pdf", "A1", "A2"));
        pick(merge, R.id.tv_merge_file2, pdf("second.pdf", "B1"));
        // After a pick, the slot's text shows the chosen file's name.
        assertEquals("second.pdf", ((TextView) merge.findViewById(R.id.tv_merge_file2)).getText().toString());
        click(merge, R.id.tv_merge);
        assertFinishedWith(merge, "转换成功");
        File out = created("first_merge.pdf");
        assertEquals(3, pages(out));
        // The text order A1, A2, B1 proves that the first file's pages come before the second's.
        assertEquals("A1\nA2\nB1", text(out).trim());
    }

    @Test
    public void asksForBothFilesAndRefusesBrokenOnes() throws Exception {
        MergePdfActivity merge = open();
        pick(merge, R.id.tv_merge_file1, pdf("first.pdf", "A1"));
        click(merge, R.id.tv_merge);
        waitForShownToast("请选择文件");
        // Filling the second slot with non-PDF bytes makes the merge fail instead of asking for a
        // file.
        pick(merge, R.id.tv_merge_file2, file("broken.pdf", "not a pdf"));
        click(merge, R.id.tv_merge);
        waitForShownToast("转换失败,请检查文件是否损坏或者被加密");
        assertFalse(merge.isFinishing());
        assertEquals(0, createdCount());
    }
}
