package com.talnovex.newborn.utils.picture;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talnovex.newborn.manager.FileStorageManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the gallery and keeps copies in the app's files, where the screens read
 * them. The callback gets the copies' paths relative to the files directory.
 */
public class PictureselectorHelper {

    public interface Callback {
        void onresult(List<String> list);
    }

    /**
     * Photos of one age (in days) of a baby: any number, copied under "avatar/<uniqueCode>/<age>/".
     */
    public static void showMultiple(Context context, Integer age, String uniqueCode, Callback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        long now = System.currentTimeMillis();
                        for (LocalMedia media : result) {
                            String path = "avatar/" + uniqueCode + "/" + age + "/" + now + "_" + media.getFileName();
                            if (copy(context, media, path)) {
                                paths.add(path);
                            }
                        }
                        callback.onresult(paths);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The photo of one vaccination month of a baby: one picture, kept as
     * "vaccines/<uniqueCode>/<month>.jpg", so a new pick replaces the old one.
     */
    public static void showSingle(Context context, String uniqueCode, String month, Callback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        String path = "vaccines/" + uniqueCode + "/" + month + ".jpg";
                        if (!result.isEmpty() && copy(context, result.get(0), path)) {
                            paths.add(path);
                            callback.onresult(paths);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Copies the picked file (a path, or a content address on newer systems) to path under the
     * files directory; false if it can't be read.
     */
    private static boolean copy(Context context, LocalMedia media, String path) {
        String source = media.getAvailablePath();
        try {
            InputStream in = source.startsWith("content://")
                    ? context.getContentResolver().openInputStream(Uri.parse(source))
                    : new FileInputStream(source);
            FileStorageManager.saveDataFiles(context, path, in);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
