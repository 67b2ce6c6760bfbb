/*
 * Handles each picked URI in turn. It reads the picture's size, picks a power-of-two sample size,
 * decodes the picture, rotates it by its EXIF orientation and writes it as a quality-80 JPEG to
 * the "diary" data folder. The new path, or null, goes to the picker's callback under the key the
 * picker knows the picture by.
 */
package com.talnovex.newborn.utils.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.talnovex.newborn.manager.FileStorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shrinks the picked pictures for the diary: at most MAX_SIDE pixels a side, upright, JPEG, under
 * the app's files (the cache may be cleared, and the diary keeps their paths).
 */
public class ImageCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // The picker knows a picture by its path, or by its content address.
            String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String compressPath = null;
            try {
                compressPath = compress(context, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A null path keeps the original.
            call.onCallback(key, compressPath);
        }
    }

    private String compress(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating any pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Integer division: a 4000 x 3000 picture gives 4000 at sample size 1, 2000 at 2 and 1000
        // at 4, so inSampleSize 4 decodes about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // The decoder returns null for a stream it can't read, and that null reaches the callback
        // the same way as a failure.
        if (bitmap == null) {
            return null;
        }
        int degrees;
        // Each read consumes its stream, so the EXIF data is read from a third, fresh stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The pixels themselves are turned upright, so the saved JPEG needs no orientation
            // tag.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File folder = FileStorageManager.getDataFile(context, "diary");
        folder.mkdirs();
        // A name starts with the current time in milliseconds, followed by the URI's last path
        // segment, so a URI ending in 42 gives "<millis>_42.jpg".
        File file = new File(folder, System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }
}
