package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.telrevex.office.R;
import com.telrevex.office.utils.JumpUtils;

import org.junit.Test;

public class ChangeToPdfActivityTest extends ToolTest {

    static ChangeToPdfActivity open(int type, Uri pick) {
        JumpUtils.goChangeToPdf(type, "title");
        ChangeToPdfActivity screen = next(ChangeToPdfActivity.class);
        pick(screen, screen.findViewById(R.id.cv_do_select_file), pick);
        return screen;
    }

    /** Picks and converts; the screen then previews the PDF with share and delete. */
    static ChangeToPdfActivity convert(int type, Uri pick) {
        ChangeToPdfActivity screen = open(type, pick);
        click(screen, R.id.tv_do_change);
        waitFor(() -> screen.findViewById(R.id.tv_share).getVisibility() == View.VISIBLE);
        waitForShownToast("转换成功");
        assertNotNull(((PDFView) screen.findViewById(R.id.pdf_do)).getPage());
        return screen;
    }

    @Test
    public void imageHtmlAndTextBecomePdfs() throws Exception {
        convert(13, Uri.fromFile(image("photo.png", Color.RED)));
        assertEquals(1, pages(created("photo.pdf")));
        Uri html = FileProvider.getUriForFile(app(), "com.telrevex.office.fileprovider",
                file("page.html", "<html><body><h1>标题</h1><p>a &amp; b</p></body></html>"));
        convert(14, html);
        assertEquals("标题\na & b", text(created("page.pdf")).trim());
        ChangeToPdfActivity txt = convert(15, Uri.fromFile(file("notes.txt", "第一行\nline two")));
        assertEquals("第一行\nline two", text(created("notes.pdf")).trim());

        click(txt, R.id.tv_share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString(), shared.toString().endsWith("/notes.pdf"));
        click(txt, R.id.tv_delete);
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertFinishedWith(txt, "文件已删除");
        assertFalse(created("notes.pdf").exists());
    }

    @Test
    public void asksForAFileAndReportsFailures() throws Exception {
        JumpUtils.goChangeToPdf(15, "TXT转PDF");
        ChangeToPdfActivity screen = next(ChangeToPdfActivity.class);
        click(screen, R.id.tv_do_change);
        waitForShownToast("请选择文件");
        screen = open(13, Uri.fromFile(file("fake.png", "not an image")));
        click(screen, R.id.tv_do_change);
        waitForShownToast("转换失败");
        assertEquals(0, createdCount());
    }
}
