/*
 * Drives `ChangeToPdfActivity` through `JumpUtils`. `open` starts the screen for a type code,
 * takes the started screen and answers its file picker with a Uri. `convert` then taps convert and
 * waits for the share button, the success toast and a loaded PDF page. The tests check the output
 * through ToolTest's text and page readers, including the share chooser and deleting the output.
 * For the office types, the Word, Excel and PowerPoint input files are built in memory with POI
 * and written out before they are converted.
 */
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

import org.apache.poi.ooxml.POIXMLDocument;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ChangeToPdfActivityTest extends ToolTest {

    /**
     * The type code selects the conversion, and the title is only passed through. The picker
     * answer arrives before the caller taps anything.
     */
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
        // The share button appears only after the conversion ends, so this wait must come before
        // the toast and page checks.
        waitFor(() -> screen.findViewById(R.id.tv_share).getVisibility() == View.VISIBLE);
        waitForShownToast("转换成功");
        // A non-null page shows that the PDF viewer actually opened the output, not just that a
        // file exists.
        assertNotNull(((PDFView) screen.findViewById(R.id.pdf_do)).getPage());
        return screen;
    }

    @Test
    public void imageHtmlAndTextBecomePdfs() throws Exception {
        convert(13, Uri.fromFile(image("photo.png", Color.RED)));
        assertEquals(1, pages(created("photo.pdf")));
        // The HTML file is handed over as a FileProvider content Uri rather than a file Uri, so
        // this path goes through the content resolver. `getUriForFile` throws
        // `IllegalArgumentException` if the authority does not match a provider declared by the
        // app.
        Uri html = FileProvider.getUriForFile(app(), "com.telrevex.office.fileprovider",
                file("page.html", "<html><body><h1>标题</h1><p>a &amp; b</p></body></html>"));
        convert(14, html);
        // The heading and the paragraph come out on separate lines, and `&amp;` is decoded to `&`.
        // `trim` drops the stripper's trailing line break.
        assertEquals("标题\na & b", text(created("page.pdf")).trim());
        ChangeToPdfActivity txt = convert(15, Uri.fromFile(file("notes.txt", "第一行\nline two")));
        assertEquals("第一行\nline two", text(created("notes.pdf")).trim());

        click(txt, R.id.tv_share);
        // Sharing starts a chooser. The real send intent is nested in `EXTRA_INTENT`, and its
        // `EXTRA_STREAM` holds the Uri of the shared file.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString(), shared.toString().endsWith("/notes.pdf"));
        click(txt, R.id.tv_delete);
        // Delete first asks for confirmation in a dialog, and the file is removed only after the
        // confirm button is clicked.
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertFinishedWith(txt, "文件已删除");
        assertFalse(created("notes.pdf").exists());
    }

    @Test
    public void asksForAFileAndReportsFailures() throws Exception {
        JumpUtils.goChangeToPdf(15, "TXT转PDF");
        ChangeToPdfActivity screen = next(ChangeToPdfActivity.class);
        // Converting with no file picked must only raise a toast.
        click(screen, R.id.tv_do_change);
        waitForShownToast("请选择文件");
        // The file has a .png name but text content, so it passes picking and fails only during
        // conversion. A zero output count proves that no partial PDF is left behind.
        screen = open(13, Uri.fromFile(file("fake.png", "not an image")));
        click(screen, R.id.tv_do_change);
        waitForShownToast("转换失败");
        assertEquals(0, createdCount());
    }

    /**
     * The try block closes the POI document after writing, even if the write fails, so a caller
     * must not use the document after passing it in.
     */
    private File save(POIXMLDocument document, String name) throws IOException {
        File file = new File(dir, name);
        try (POIXMLDocument d = document; OutputStream os = new FileOutputStream(file)) {
            d.write(os);
        }
        return file;
    }

    @Test
    public void serverTurnsWordExcelAndPptIntoPdfs() throws Exception {
        XWPFDocument word = new XWPFDocument();
        word.createParagraph().createRun().setText("报告 Word 文档");
        convert(10, Uri.fromFile(save(word, "报告.docx")));
        assertEquals("报告 Word 文档", text(created("报告.pdf")).trim());
        XSSFWorkbook excel = new XSSFWorkbook();
        excel.createSheet("表").createRow(0).createCell(0).setCellValue("销售 Excel 表格");
        convert(11, Uri.fromFile(save(excel, "销售.xlsx")));
        assertTrue(text(created("销售.pdf")).contains("销售 Excel 表格"));
        XMLSlideShow ppt = new XMLSlideShow();
        XSLFTextBox box = ppt.createSlide().createTextBox();
        // Gives the box a position and size on the slide, so its text has an area to be laid out
        // in.
        box.setAnchor(new Rectangle2D.Double(36, 36, 400, 100));
        box.setText("幻灯片 PPT 演示");
        convert(12, Uri.fromFile(save(ppt, "演示.pptx")));
        assertTrue(text(created("演示.pdf")).contains("幻灯片 PPT 演示"));
    }

    @Test
    public void refusesWrongAndBrokenOfficeFiles() throws Exception {
        // A file extension that does not fit the type is refused as soon as the file is picked:
        // the screen closes with a toast and convert is never tapped. By contrast, broken.pptx has
        // the right extension and fails only when converted.
        assertFinishedWith(open(10, Uri.fromFile(file("notes.txt", "text"))), "请选择doc或者docx文件");
        assertFinishedWith(open(11, Uri.fromFile(file("notes.doc", "text"))), "请选择xls或者xlsx文件");
        ChangeToPdfActivity screen = open(12, Uri.fromFile(file("broken.pptx", "not a slide show")));
        click(screen, R.id.tv_do_change);
        waitForShownToast("转换失败");
        assertEquals(0, createdCount());
    }
}
