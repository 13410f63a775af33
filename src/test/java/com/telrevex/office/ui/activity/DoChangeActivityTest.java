/*
 * Tests `DoChangeActivity`, which is opened through `goDoChange` with a type code. `run` picks a
 * file and presses start, and a successful run closes the screen with a toast. The outputs are
 * then read from the output folder by name. `password` fills in and confirms the dialog that the
 * encrypt and decrypt runs show. Other tests cover refusals, a charged user who is sent to pay
 * after one free conversion, and the PDF to Office runs, which are checked with POI's text
 * extractor.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.telrevex.office.R;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.JumpUtils;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.junit.Test;

import java.io.File;

public class DoChangeActivityTest extends ToolTest {

    private static DoChangeActivity open(int type, String title) {
        JumpUtils.goDoChange(type, title);
        return next(DoChangeActivity.class);
    }

    /** Opens the tool, picks file and starts; the screen closes on success. */
    private static DoChangeActivity run(int type, File file) {
        DoChangeActivity screen = open(type, "tool");
        pick(screen, R.id.cv_do_select_file, file);
        click(screen, R.id.tv_do_change);
        return screen;
    }

    private static void password(String password) {
        EditText edit = latestDialog().findViewById(R.id.ed_pd);
        edit.setText(password);
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
    }

    @Test
    public void pdfBecomesImagesHtmlAndText() throws Exception {
        File pdf = pdf("report.pdf", "Page one 第一页", "Page two <b>");
        assertFinishedWith(run(3, pdf), "转换成功");
        assertTrue(created("report_1.png").exists());
        // `PDPage` defaults to a 612-point-wide page, so a width of 1224 pixels shows that each
        // page is rendered at twice its point size.
        assertEquals(612 * 2, BitmapFactory.decodeFile(created("report_2.png").getPath()).getWidth());
        assertFinishedWith(run(4, pdf), "转换成功");
        String html = FileUtil.readFromFile(created("report.html"));
        // In the HTML output, page text is escaped: `<b>` becomes `&lt;b&gt;`. The text output
        // keeps `<b>` raw.
        assertTrue(html, html.contains("<p>Page one 第一页</p>") && html.contains("Page two &lt;b&gt;"));
        assertFinishedWith(run(5, pdf), "转换成功");
        String txt = FileUtil.readFromFile(created("report.txt"));
        assertTrue(txt, txt.contains("Page one 第一页") && txt.contains("Page two <b>"));
    }

    @Test
    public void compressEncryptAndDecrypt() throws Exception {
        File pdf = pdf("plan.pdf", "计划 plan");
        assertFinishedWith(run(20, pdf), "转换成功");
        try (PDDocument doc = PDDocument.load(created("plan_compress.pdf"))) {
            PDResources resources = doc.getPage(0).getResources();
            // `pdf()` places exactly one lossless image on each page, so the first XObject
            // reporting "jpg" shows that compression re-encoded it as JPEG.
            assertEquals("jpg", ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getSuffix());
        }
        assertEquals("计划 plan", text(created("plan_compress.pdf")).trim());
        DoChangeActivity encrypt = run(23, pdf);
        password("pw123");
        assertFinishedWith(encrypt, "转换成功");
        File locked = created("plan_encrypt.pdf");
        // Both passwords are set, so loading without one throws.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(locked));
        DoChangeActivity decrypt = run(24, locked);
        // Picking an encrypted PDF first shows a toast saying it cannot be previewed; only then is
        // the password entered.
        waitForShownToast("文件已加密，不支持预览");
        password("pw123");
        assertFinishedWith(decrypt, "转换成功");
        // Each step adds a suffix to the name: plan.pdf becomes plan_encrypt.pdf, then
        // plan_encrypt_decrypt.pdf.
        assertEquals("计划 plan", text(created("plan_encrypt_decrypt.pdf")).trim());
    }

    @Test
    public void refusesWrongPasswordsAndFiles() throws Exception {
        File locked = lockedPdf("locked.pdf", "right", "secret");
        DoChangeActivity decrypt = run(24, locked);
        // An empty password only prompts again, and a wrong one raises an error toast. In both
        // cases the screen stays open for another try.
        password("");
        waitForShownToast("请输入密码");
        password("wrong");
        waitForShownToast("解密失败，密码错误");
        assertFalse(decrypt.isFinishing());
        // Encrypting a locked file and decrypting a plain one are both refused, and the screen
        // closes.
        assertFinishedWith(run(23, locked), "文件已被加密，请解密后再试");
        assertFinishedWith(run(24, pdf("plain.pdf", "plain")), "文件未被加密，无需解密");
        DoChangeActivity screen = open(3, "tool");
        // The content is checked when the file is picked, so the screen finishes before start is
        // ever pressed.
        pick(screen, R.id.cv_do_select_file, file("notes.pdf", "not a pdf"));
        assertFinishedWith(screen, "请选择PDF文件");
        assertEquals(0, createdCount());
    }

    @Test
    public void chargedUserConvertsOnceThenGoesToPay() throws Exception {
        login();
        assertFinishedWith(run(5, pdf("free.pdf", "free")), "转换成功");
        assertTrue(created("free.txt").exists());
        // The first run after login is free. This second run goes to the pay screen with no dialog
        // left open, the screen still open, and only free.txt written.
        DoChangeActivity paid = run(5, pdf("paid.pdf", "paid"));
        assertSentToPay();
        assertFalse(latestDialog().isShowing());
        assertFalse(paid.isFinishing());
        assertEquals(1, createdCount());
    }

    @Test
    public void serverTurnsPdfIntoWordExcelAndPpt() throws Exception {
        File pdf = pdf("合同.pdf", "合同 contract 第一页");
        String[] ext = {".docx", ".xlsx", ".pptx"};
        // The type codes 0, 1 and 2 double as indexes into `ext`, so the output name is the base
        // name plus that extension.
        for (int type = 0; type < 3; type++) {
            assertFinishedWith(run(type, pdf), "转换成功");
            try (POITextExtractor extractor = ExtractorFactory.createExtractor(created("合同" + ext[type]))) {
                assertTrue(extractor.getText().contains("合同 contract 第一页"));
            }
        }
    }
}
