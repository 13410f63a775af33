/*
 * Tests the task tab, which lists files in the output folder, and the detail screen that opens
 * each file. put writes a real file of the kind its name implies and backdates it, listed reads
 * file names from the list adapter, and open scrolls to a row, taps it and returns the detail
 * screen. The first test checks the ordering and how each file type is shown; the second checks
 * sharing through the file provider and deleting behind a confirm dialog.
 */
package com.telrevex.office.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.AppTest;
import com.telrevex.office.MainActivity;
import com.telrevex.office.MainActivityTest;
import com.telrevex.office.R;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.activity.FileDetailActivity;
import com.telrevex.office.utils.FileUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class TaskFragmentTest extends AppTest {

    /** A file in the output folder, made the given number of minutes ago. */
    private static File put(String name, int minutesAgo) throws Exception {
        // Files go straight into FileUtil.getCreatePath, the folder that the tab lists.
        File file = new File(FileUtil.getCreatePath(), name);
        if (name.endsWith(".png")) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 8 by 8 PNG, so that the image viewer can decode it.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else if (name.endsWith(".pdf")) {
            try (PDDocument document = new PDDocument()) {
                document.addPage(new PDPage());
                if (name.startsWith("locked")) {
                    // Names starting with locked get an encrypted PDF with owner and user
                    // passwords, which the detail screen cannot preview.
                    document.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
                }
                document.save(file);
            }
        } else {
            Files.write(file.toPath(), ("内容 " + name).getBytes(StandardCharsets.UTF_8));
        }
        // Backdating sets the list order, newest first, so notes.txt at 1 minute ago comes before
        // locked.pdf at 6. The L makes the product a long; as an int, 60000 times a count above
        // about 35791 minutes would overflow.
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60000L);
        return file;
    }

    private static List<String> listed(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows scrolled off screen still count.
        for (Object file : ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_task)).getAdapter()).getData()) {
            names.add(((File) file).getName());
        }
        return names;
    }

    /** Scrolls the list to the file's row and taps it. */
    private static FileDetailActivity open(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_task);
        int position = listed(main).indexOf(name);
        list.scrollToPosition(position);
        // Scrolling lays out rows on a later frame, so the holder can be null until then.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Checking the row text guards against tapping a recycled row that is bound to another
        // file.
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        row.performClick();
        return next(FileDetailActivity.class);
    }

    @Test
    public void taskTabListsNewFilesAndShowsEachKind() throws Exception {
        MainActivity main = MainActivityTest.loggedIn("13800000011");
        click(main, R.id.rb_main_task);
        // With no files yet, the tab shows its empty text.
        waitFor(() -> main.findViewById(R.id.tv_task_empty).isShown());
        // Leaving the task tab lets the event below prove that it switches back.
        click(main, R.id.rb_main_menu);

        put("notes.txt", 1);
        File photo = put("photo.png", 2);
        File page = put("page.html", 3);
        put("report.docx", 4);
        put("plain.pdf", 5);
        put("locked.pdf", 6);
        // The event reloads the list and selects the task tab, as the next checks show.
        EventBus.getDefault().post(new ShowFileListEvent());
        waitFor(() -> listed(main).size() == 6);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_task)).isChecked());
        assertFalse(main.findViewById(R.id.tv_task_empty).isShown());
        // The order follows age, from 1 to 6 minutes ago, newest first.
        assertEquals(List.of("notes.txt", "photo.png", "page.html", "report.docx", "plain.pdf", "locked.pdf"), listed(main));

        FileDetailActivity detail = open(main, "notes.txt");
        assertEquals("notes.txt", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("内容 notes.txt", ((EditText) detail.findViewById(R.id.ed_file)).getText().toString());
        detail = open(main, "photo.png");
        ImageView image = detail.findViewById(R.id.iv_file);
        assertTrue(image.isShown());
        // The image is set later, so the test waits for the drawable.
        waitFor(() -> image.getDrawable() != null);
        detail = open(main, "page.html");
        assertEquals("file://" + page.getPath(), shadowOf((WebView) detail.findViewById(R.id.webview_file)).getLastLoadedUrl());
        detail = open(main, "report.docx");
        TextView icon = detail.findViewById(R.id.tv_file);
        assertTrue(icon.isShown());
        // Index 1 of the compound drawables is the top one, which holds the type icon for a Word
        // file.
        assertEquals(R.mipmap.icon_type_woed, shadowOf(icon.getCompoundDrawables()[1]).getCreatedFromResId());
        detail = open(main, "plain.pdf");
        assertNotNull(((PDFView) detail.findViewById(R.id.pdf_file)).getPage());
        detail = open(main, "locked.pdf");
        // The encrypted PDF is not previewed; the screen shows a toast and falls back to the PDF
        // type icon.
        waitForToast("文件已加密，不支持预览");
        icon = detail.findViewById(R.id.tv_file);
        assertTrue(icon.isShown());
        assertEquals(R.mipmap.icon_type_pdf, shadowOf(icon.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void detailSharesAndDeletesTheFile() throws Exception {
        File notes = put("notes.txt", 1);
        put("plain.pdf", 2);
        MainActivity main = MainActivityTest.loggedIn("13800000012");
        click(main, R.id.rb_main_task);
        FileDetailActivity detail = open(main, "notes.txt");

        click(detail, R.id.tv_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose stream is a content Uri from the app's
        // file provider; reading it back proves that it points at notes.txt.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telrevex.office.fileprovider", shared.getAuthority());
        try (InputStream in = detail.getContentResolver().openInputStream(shared)) {
            assertEquals("内容 notes.txt", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        click(detail, R.id.tv_delete);
        // Cancel in the confirm dialog keeps the file.
        latestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(notes.exists());
        click(detail, R.id.tv_delete);
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        waitForToast("文件已删除");
        assertFalse(notes.exists());
        assertTrue(detail.isFinishing());
        // After the delete, the list refreshes to the one file left.
        waitFor(() -> listed(main).equals(List.of("plain.pdf")));
    }
}
