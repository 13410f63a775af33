/*
 * Builds and creates the app's output folders under public Documents, and turns a picked
 * document's Uri into a file path. getPath takes a file Uri's own path first, then a content
 * provider's data column if that file exists, and otherwise copies the content into the cache
 * folder. getCreatePath builds on getRootPath, and both create any missing folders on each call.
 */
package com.telrevex.office.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's output folder and file helpers.
 */
public class FileUtil {

    /**
     * The app's folder under Documents, ending in a separator; converted files go to its create/
     * folder.
     */
    public static String getRootPath() {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "office");
        // Creates the folder if it is missing; the result is ignored, so an existing folder is
        // fine.
        root.mkdirs();
        return root.getPath() + File.separator;
    }

    /**
     * The create/ folder of the output folder, ending in a separator.
     */
    public static String getCreatePath() {
        File create = new File(getRootPath() + "create");
        create.mkdirs();
        return create.getPath() + File.separator;
    }

    public static String readFromFile(File file) {
        try {
            // Reads the whole file into memory as UTF-8; a read failure gives the same empty
            // string as an empty file.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return "";
        }
    }

    /**
     * The file path of a picked document. A content Uri that names no file on disk is copied to
     * the app's cache under its display name.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Fallback name for the copy when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The data column is used only when it names a file that exists on disk; otherwise
                // the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (displayName >= 0 && cursor.getString(displayName) != null) {
                    name = cursor.getString(displayName);
                }
            }
        } catch (RuntimeException e) {
            // A failed query is logged and the copy is still tried, under the last path segment as
            // its name.
            LogUtils.e(e.toString());
        }
        // getName() drops any folder parts of the name, so the copy always lands directly in the
        // cache folder; a file of the same name there is overwritten.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }
}
