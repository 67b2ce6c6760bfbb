package com.talnovex.newborn.manager;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's data files, kept under its files directory by paths relative to it.
 */
public class FileStorageManager {

    /**
     * The file at path under the files directory; its parent folders are made, the file is not.
     */
    public static File getDataFile(Context context, String path) {
        File file = new File(context.getFilesDir(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Writes the whole stream to the file at path, replacing it, and closes the stream.
     */
    public static void saveDataFiles(Context context, String path, InputStream inputStream) throws IOException {
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(getDataFile(context, path))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Saves the bitmap as a PNG at path and returns the file's absolute path.
     */
    public static String saveBitmap(Context context, String path, Bitmap bitmap) {
        File file = getDataFile(context, path);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
