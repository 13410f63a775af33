/*
 * Runs the conversions. Office formats go to the server through changeByService; PDF work, image
 * pages and text layout run locally with PdfBox. Each public method hands run() a job that returns
 * an output path. Jobs share AppExecutors' single file thread, so they run one at a time in call
 * order. A thrown exception or an OutOfMemoryError counts as failure. All text-to-PDF paths go
 * through textToPdf, which wraps lines with wrap and splits them into A4 pages. A caller observes
 * the two LiveData fields and reads the file path before the success flag.
 */
package com.telrevex.office.ui.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telrevex.office.App;
import com.telrevex.office.AppExecutors;
import com.telrevex.office.base.BaseViewModel;
import com.telrevex.office.net.HttpApiService;
import com.telrevex.office.net.HttpUtils;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.LogUtils;
import com.tom_roush.fontbox.ttf.CmapLookup;
import com.tom_roush.fontbox.ttf.TrueTypeCollection;
import com.tom_roush.fontbox.ttf.TrueTypeFont;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The conversions, each on AppExecutors' file thread. A result file goes to FileUtil.getCreatePath()
 * under the source's name; taskFileLiveData gets its path ("" on failure) and taskLiveData whether
 * it was made.
 */
public class DoChangeViewModel extends BaseViewModel {

    /**
     * True only if a file exists at the posted path, so "" gives false.
     */
    public MutableLiveData<Boolean> taskLiveData = new MutableLiveData<>();
    public MutableLiveData<String> taskFileLiveData = new MutableLiveData<>();

    /**
     * In PDF points (1/72 inch): 12-point text, 18 points from one baseline to the next, and 50
     * points of margin on each side.
     */
    private static final float SIZE = 12, LEADING = 18, MARGIN = 50;

    /**
     * Returns the output path. Both null and a thrown exception count as failure.
     */
    private interface Job {
        String run() throws Exception;
    }

    /**
     * Posts from the worker thread. If two jobs finish before the main thread runs, observers see
     * only the later values, as postValue keeps only the latest.
     */
    private void run(Job job) {
        AppExecutors.runDbIO(() -> {
            String out;
            try {
                out = job.run();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.e("conversion failed: " + e);
                out = "";
            }
            // pdfToImage returns null for a PDF with no pages.
            out = out == null ? "" : out;
            taskFileLiveData.postValue(out);
            // new File("") never exists, so every failure posts false.
            taskLiveData.postValue(new File(out).exists());
        });
    }

    /** The output path for source, its extension replaced by ext (which starts with its dot). */
    private static String out(String source, String ext) {
        // e.g. "/x/report.v2.pdf" with ".txt" gives getCreatePath() + "report.v2.txt". The text is
        // appended to getCreatePath() with no separator added. A name with no dot, or only a
        // leading one like ".notes", keeps the whole name. A later job with the same name and ext
        // overwrites the earlier result.
        String name = new File(source).getName();
        int dot = name.lastIndexOf('.');
        return FileUtil.getCreatePath() + (dot > 0 ? name.substring(0, dot) : name) + ext;
    }

    /**
     * Takes ownership of doc: it is closed even when saving throws.
     */
    private static String save(PDDocument doc, String path) throws IOException {
        try (PDDocument d = doc) {
            d.save(path);
        }
        return path;
    }

    private static String read(String path) throws IOException {
        // Reads the whole file into memory as UTF-8; bytes that are not valid UTF-8 become
        // replacement characters.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Replaces any existing file at path.
     */
    private static String write(String path, String text) throws IOException {
        try (OutputStream os = new FileOutputStream(path)) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return path;
    }

    /** The server converts the file to type (doc, xls, ppt or pdf). */
    public void changeByService(String type, String path) {
        run(() -> {
            File in = new File(path);
            Response<ResponseBody> response = HttpUtils.getService(HttpApiService.class)
                    .convert(type, in.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), in)).execute();
            if (!response.isSuccessful()) {
                // A non-2xx answer throws with its code and error text, so run() posts a failure.
                throw new IOException(response.code() + " " + response.errorBody().string());
            }
            // "pdf" keeps ".pdf"; any other type gains an "x", so "doc" becomes ".docx", "xls"
            // ".xlsx" and "ppt" ".pptx".
            String out = out(path, type.equals("pdf") ? ".pdf" : "." + type + "x");
            try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1 at the end of the body.
                for (int n; (n = is.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        });
    }

    /** One PNG a page, named source_1.png, source_2.png and so on; the first is the result. */
    public void pdfToImage(Context context, String path) {
        run(() -> {
            // Closed when the loop ends or throws.
            try (PDDocument doc = PDDocument.load(new File(path))) {
                PDFRenderer renderer = new PDFRenderer(doc);
                String first = null;
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    // Pages count from 1 in the name: a 3-page "a.pdf" makes a_1.png, a_2.png and
                    // a_3.png.
                    String png = out(path, "_" + (i + 1) + ".png");
                    // Scale 2 gives two pixels per point, so an A4 page becomes about 1191 × 1684
                    // pixels.
                    Bitmap page = renderer.renderImage(i, 2);
                    try (OutputStream os = new FileOutputStream(png)) {
                        // PNG is lossless, so Android ignores the quality value 100.
                        page.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    // Frees each page's pixels at once, so only one page bitmap is held at a time.
                    page.recycle();
                    first = first == null ? png : first;
                }
                return first;
            }
        });
    }

    public void pdfToHtml(Context context, String path) {
        run(() -> {
            try (PDDocument doc = PDDocument.load(new File(path))) {
                PDFTextStripper stripper = new PDFTextStripper();
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(TextUtils.htmlEncode(new File(path).getName())).append("</title></head><body>\n");
                // Reuses one stripper and narrows it to a single page (counted from 1) each time,
                // so every page gets its own div.
                for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                    stripper.setStartPage(i);
                    stripper.setEndPage(i);
                    html.append("<div class=\"page\">\n");
                    // Splits on any line break. Trailing empty lines are dropped, and each line is
                    // escaped before it becomes a paragraph.
                    for (String line : stripper.getText(doc).split("\\R")) {
                        html.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>\n");
                    }
                    html.append("</div><hr>\n");
                }
                return write(out(path, ".html"), html.append("</body></html>\n").toString());
            }
        });
    }

    public void pdfToTxt(Context context, String path) {
        run(() -> {
            try (PDDocument doc = PDDocument.load(new File(path))) {
                // The text of every page in one string, written out as UTF-8.
                return write(out(path, ".txt"), new PDFTextStripper().getText(doc));
            }
        });
    }

    /** Compresses the page content streams and re-encodes the pages' images as JPEG. */
    public void optimizePdf(Context context, String path) {
        run(() -> {
            PDDocument doc = PDDocument.load(new File(path));
            for (PDPage page : doc.getPages()) {
                try (InputStream contents = page.getContents()) {
                    // getContents gives the page's decoded content, and the new stream stores it
                    // Flate-compressed.
                    page.setContents(new PDStream(doc, contents, COSName.FLATE_DECODE));
                }
                PDResources resources = page.getResources();
                // Only images named directly in each page's resources are changed; images nested
                // in form XObjects stay as they are.
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject object = resources.getXObject(name);
                    // Images with a soft mask are skipped so their transparency is kept.
                    if (object instanceof PDImageXObject && ((PDImageXObject) object).getSoftMask() == null) {
                        Bitmap image = ((PDImageXObject) object).getImage();
                        // Stored under the same name, so the page content still finds the image;
                        // 0.6 is the JPEG quality.
                        resources.put(name, JPEGFactory.createFromImage(doc, image, 0.6f));
                    }
                }
            }
            return save(doc, out(path, "_compress.pdf"));
        });
    }

    public void encryptPdf(Context context, String path, String password) {
        run(() -> {
            PDDocument doc = PDDocument.load(new File(path));
            // The source is closed before throwing, since save() is never reached for it.
            if (doc.isEncrypted()) {
                doc.close();
                throw new IOException("already encrypted");
            }
            // One password serves as both owner and user password, and a fresh AccessPermission
            // grants every permission.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
            return save(doc, out(path, "_encrypt.pdf"));
        });
    }

    /** A wrong password throws InvalidPasswordException, a failure. */
    public void decryptPdf(Context context, String path, String password) {
        run(() -> {
            // The password opens the file.
            PDDocument doc = PDDocument.load(new File(path), password);
            // Makes the save write the document without encryption.
            doc.setAllSecurityToBeRemoved(true);
            return save(doc, out(path, "_decrypt.pdf"));
        });
    }

    public void mergePdf(Context context, String path1, String path2) {
        run(() -> {
            // Pages of path1 come before those of path2, and the result is named after path1.
            PDFMergerUtility merger = new PDFMergerUtility();
            merger.addSource(path1);
            merger.addSource(path2);
            String out = out(path1, "_merge.pdf");
            merger.setDestinationFileName(out);
            // Both sources are buffered in memory. An input too large fails as an
            // OutOfMemoryError, which run() turns into a failure.
            merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
            return out;
        });
    }

    /**
     * A one-image case of imgsToPdf.
     */
    public void imgToPdf(String path) {
        List<String> one = new ArrayList<>();
        one.add(path);
        imgsToPdf(one);
    }

    /** One page an image, each page the image's size; the PDF is named after the first image. */
    public void imgsToPdf(List<String> paths) {
        // Copied before the job is queued, so changes the caller makes to paths later don't reach
        // the worker. An empty list ends in failure, as there is no first image to name the file
        // after.
        List<String> images = new ArrayList<>(paths);
        run(() -> {
            PDDocument doc = new PDDocument();
            try {
                for (String image : images) {
                    // The image type is detected from the file's bytes, not its extension.
                    PDImageXObject xObject = PDImageXObject.createFromFileByContent(new File(image), doc);
                    // One pixel becomes one point, e.g. a 1200 × 800 image makes a 1200 × 800
                    // point page, and the image is drawn at its natural size from the origin.
                    PDPage page = new PDPage(new PDRectangle(xObject.getWidth(), xObject.getHeight()));
                    doc.addPage(page);
                    try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                        cs.drawImage(xObject, 0, 0);
                    }
                }
            } catch (Exception e) {
                // save() is never reached on failure, so the document is closed here before the
                // error goes on to run().
                doc.close();
                throw e;
            }
            return save(doc, out(images.get(0), ".pdf"));
        });
    }

    public void txtToPdf(String path) {
        // The file is read as UTF-8.
        run(() -> textToPdf(read(path), out(path, ".pdf")));
    }

    /** Typed text; the PDF is named by the time it was made. */
    public void stringToPdf(String content) {
        // The millisecond timestamp keeps names from two calls apart.
        run(() -> textToPdf(content, FileUtil.getCreatePath() + "text_" + System.currentTimeMillis() + ".pdf"));
    }

    /** The HTML file's text, without its markup. */
    public void htmlToPdf(String path) {
        // Tags are dropped and entities decoded.
        run(() -> textToPdf(Html.fromHtml(read(path), Html.FROM_HTML_MODE_LEGACY).toString(), out(path, ".pdf")));
    }

    /**
     * Lays text out on A4 pages in the app's Chinese font (assets/wqy-microhei.ttc); characters the
     * font lacks become '?'.
     */
    private static String textToPdf(String text, String out) throws IOException {
        // The font stream, the collection and the document are all closed when the method ends,
        // even on failure.
        try (InputStream ttc = App.getIntance().getAssets().open("wqy-microhei.ttc");
             TrueTypeCollection fonts = new TrueTypeCollection(ttc);
             PDDocument doc = new PDDocument()) {
            TrueTypeFont ttf = fonts.getFontByName("WenQuanYiMicroHei");
            // Embeds only the glyphs the text uses, which keeps the PDF small despite a large
            // font.
            PDType0Font font = PDType0Font.load(doc, ttf, true);
            CmapLookup cmap = ttf.getUnicodeCmapLookup();
            // e.g. 595.28 − 2 × 50 = 495.28 points of line width.
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            List<String> lines = new ArrayList<>();
            // The -1 limit keeps trailing empty strings, so blank lines at the end of the text
            // stay as blank lines.
            for (String line : text.split("\\R", -1)) {
                StringBuilder clean = new StringBuilder();
                // A tab becomes four spaces and control characters are dropped. Glyph 0 means the
                // font lacks the character, so '?' is drawn instead and showText never meets a
                // missing glyph. For example "a\tb" becomes "a    b".
                line.replace("\t", "    ").codePoints().filter(cp -> !Character.isISOControl(cp))
                        .forEach(cp -> clean.appendCodePoint(cmap.getGlyphId(cp) > 0 ? cp : '?'));
                wrap(clean.toString(), font, width, lines);
            }
            // e.g. (841.89 − 100) / 18 ≈ 41.2, which gives 41 lines a page.
            int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
            // The i == 0 test makes at least one page. For 100 lines, i takes the values 0, 41 and
            // 82, making pages of 41, 41 and 18 lines.
            for (int i = 0; i == 0 || i < lines.size(); i += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, SIZE);
                    cs.setLeading(LEADING);
                    // The first baseline sits one font size below the top margin: 841.89 − 50 − 12
                    // = 779.89. Each newLine then moves down by LEADING.
                    cs.newLineAtOffset(MARGIN, PDRectangle.A4.getHeight() - MARGIN - SIZE);
                    for (String line : lines.subList(i, Math.min(i + perPage, lines.size()))) {
                        cs.showText(line);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out;
        }
    }

    /** Breaks a line to fit the width: at the last space if there is one, else anywhere (CJK). */
    private static void wrap(String s, PDType0Font font, float width, List<String> out) throws IOException {
        while (true) {
            int end = 0, space = -1;
            float w = 0;
            while (end < s.length()) {
                int n = Character.charCount(s.codePointAt(end));
                // Widths come in thousandths of the font size, e.g. a glyph 1000 units wide at
                // size 12 is 12 points. That fits about 41 full-width CJK characters on a
                // 495.28-point line.
                w += font.getStringWidth(s.substring(end, end + n)) * SIZE / 1000;
                // The character that overflows is left out, so end is the first index that doesn't
                // fit. The end > 0 test still takes one character when it alone is too wide;
                // without it the loop would never advance.
                if (w > width && end > 0) {
                    break;
                }
                if (s.charAt(end) == ' ') {
                    space = end;
                }
                end += n;
            }
            // The rest fits on one line, so it is added as it is.
            if (end == s.length()) {
                out.add(s);
                return;
            }
            // A space at index 0 is not used, since a cut there would make no progress. For
            // example "hello world" overflowing at 'r' cuts at the space at 5, adding "hello" and
            // leaving "world".
            int cut = space > 0 ? space : end;
            out.add(s.substring(0, cut));
            // Trimming drops the space at the cut along with any indentation, so continuation
            // lines start flush left.
            s = s.substring(cut).trim();
            if (s.isEmpty()) {
                return;
            }
        }
    }
}
