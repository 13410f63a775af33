/*
 * Base for the tool screen tests. Before each test it grants storage permissions and creates a
 * folder that all input files are written to. Builders write PDFs, images and text files into that
 * folder. `pick` answers the screen's next started activity with a Uri, as a picker result would.
 * Readers open outputs from `FileUtil.getCreatePath()`. The login, pay and finish assertions poll
 * with `waitFor` until state or toasts appear.
 */
package com.telrevex.office.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.telrevex.office.APPConfig;
import com.telrevex.office.AppTest;
import com.telrevex.office.ui.viewmodel.LoginViewModel;
import com.telrevex.office.utils.FileUtil;
import com.tom_roush.fontbox.ttf.TrueTypeCollection;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.Before;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Files to convert, picking them as the system picker would, and reading the results. */
public abstract class ToolTest extends AppTest {

    /**
     * Input folder, recreated by `grantStorage` before each test. It is kept apart from the output
     * folder so that `createdCount` counts outputs only.
     */
    protected File dir;

    @Before
    public void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dir = new File(app().getFilesDir(), "picked");
        dir.mkdirs();
    }

    /**
     * A PDF with one page a text, in the app's Chinese font, and a small lossless image on each
     * page; with a password, encrypted.
     */
    protected File pdf(String name, String... pages) throws IOException {
        return lockedPdf(name, null, pages);
    }

    /**
     * The font is read by a path relative to the working directory, so tests must run from the
     * module root. The `true` argument embeds a subset of the font, so Chinese glyphs survive in
     * the file. One image object is drawn on every page at (50, 600), below the text at (50, 700).
     * An empty `pages` array gives a zero-page document. With a password, the owner and user
     * passwords are the same, and `protect` is applied before `save`.
     */
    protected File lockedPdf(String name, String password, String... pages) throws IOException {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument();
             TrueTypeCollection fonts = new TrueTypeCollection(new File("src/main/assets/wqy-microhei.ttc"))) {
            PDType0Font font = PDType0Font.load(doc, fonts.getFontByName("WenQuanYiMicroHei"), true);
            // The image has no alpha, and `LosslessFactory` stores it losslessly, so a JPEG found
            // later must come from compression.
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565);
            bitmap.eraseColor(Color.BLUE);
            PDImageXObject image = LosslessFactory.createFromImage(doc, bitmap);
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(image, 50, 600);
                    cs.beginText();
                    cs.setFont(font, 14);
                    cs.newLineAtOffset(50, 700);
                    cs.showText(text);
                    cs.endText();
                }
            }
            if (password != null) {
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    protected File image(String name, int color) throws IOException {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream os = new FileOutputStream(file)) {
            // The format follows the extension: only a ".png" name gives PNG, and anything else
            // gives JPEG at quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    protected File file(String name, String content) throws IOException {
        File file = new File(dir, name);
        // `Files.write` creates the file or truncates an existing one.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected static String text(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    protected static int pages(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return doc.getNumberOfPages();
        }
    }

    /** A file in the output folder. */
    protected static File created(String name) {
        return new File(FileUtil.getCreatePath(), name);
    }

    protected static int createdCount() {
        // Counts every entry in the output folder, so 0 means that no tool wrote a file.
        return new File(FileUtil.getCreatePath()).list().length;
    }

    /** Taps the view that opens the picker and answers it with uri. */
    protected static void pick(Activity activity, View view, Uri uri) {
        // The click should start the picker. `getNextStartedActivity` consumes that intent, and
        // the result is fed back against it. Idling the main looper runs any work that the result
        // handler posted.
        view.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pick(Activity activity, int id, File file) {
        pick(activity, activity.findViewById(id), Uri.fromFile(file));
    }

    /** A gallery image's Uri, answered by a provider with the media store's DATA column. */
    protected static Uri media(File file) {
        // Each call registers a new `Gallery` under the "gallery" authority. The file path travels
        // encoded in the query, so one provider can answer for any file.
        ShadowContentResolver.registerProviderInternal("gallery", new Gallery());
        return Uri.parse("content://gallery/images/1?path=" + Uri.encode(file.getPath()));
    }

    static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored: there is always one row whose DATA
            // column holds the path from the query.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getQueryParameter("path")});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected static void waitForShownToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Registers and logs in through the app's login; the backend's users are charged. */
    protected static void login() {
        LoginViewModel login = new LoginViewModel();
        // Registration comes first so that login has an account. Each wait needs only some value
        // in the LiveData, not a successful one; `isToll` then confirms the charged state.
        login.registered("13912345678", "secret");
        waitFor(() -> login.registeredLiveData.getValue() != null);
        login.login("13912345678", "secret");
        waitFor(() -> login.loginLiveData.getValue() != null);
        assertTrue(APPConfig.isToll());
    }

    /** The pay gate opened the pay screen. */
    protected static void assertSentToPay() {
        nextIntent("com.telrevex.office.ui.activity.setting.PayActivity");
    }

    protected static void assertFinishedWith(Activity activity, String toast) {
        // The screen must be finishing before the toast check, so a toast shown by a screen that
        // stays open does not pass.
        waitFor(activity::isFinishing);
        waitForShownToast(toast);
    }
}
