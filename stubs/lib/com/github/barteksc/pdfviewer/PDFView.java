// Stand-in for android-pdf-viewer's PDFView (its native pdfium core can't run on the JVM): opens the file with pdfbox-android and shows one page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

public class PDFView extends View {

    private Bitmap page;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The page on show, or null before a successful load. */
    public Bitmap getPage() {
        return page;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page != null) {
            canvas.drawBitmap(page, null, new Rect(0, 0, getWidth(), getWidth() * page.getHeight() / page.getWidth()), null);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The flag is dropped here; the library stores it to allow swiping between pages, of which
         * this stub shows only one.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Renders on the calling thread, unlike the library, which decodes in a background task.
         */
        public void load() {
            page = null;
            try (PDDocument document = PDDocument.load(file)) {
                int index = Math.max(0, Math.min(defaultPage, document.getNumberOfPages() - 1));
                page = new PDFRenderer(document).renderImage(index);
                invalidate();
            } catch (InvalidPasswordException e) {
                report(new Exception("Password required or incorrect password.", e));
            } catch (Exception e) {
                report(e);
            }
        }

        private void report(Throwable t) {
            if (onErrorListener != null) {
                onErrorListener.onError(t);
            }
        }
    }
}
