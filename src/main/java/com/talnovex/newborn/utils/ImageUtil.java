package com.talnovex.newborn.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class ImageUtil {

    /**
     * The rotation (0, 90, 180 or 270 degrees) that the picture's EXIF orientation asks for; 0 if
     * it has none or can't be read.
     */
    public static int readPictureDegree(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
