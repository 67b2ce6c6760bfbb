// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose native library does not load off-device: a
// key-value store kept as one file per key under the app's files dir (files/mmkv/).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MMKV {

    private static File rootDir;

    /**
     * Points the store at this app's files; called by the Application on every start.
     */
    public static void initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
    }

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public void encode(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void encode(String key, int value) {
        write(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public void encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        write(key, bytes);
    }

    public String decodeString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public int decodeInt(String key, int defaultValue) {
        byte[] bytes = read(key);
        return bytes == null ? defaultValue : ByteBuffer.wrap(bytes).getInt();
    }

    /**
     * Rebuilds the value through the class's CREATOR; null when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public boolean contains(String key) {
        return file(key).exists();
    }

    public boolean containsKey(String key) {
        return contains(key);
    }

    public void remove(String key) {
        file(key).delete();
    }

    private File file(String key) {
        try {
            return new File(rootDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + key, e);
        }
    }

    /** Writes a new file and moves it in place, so a reader on another thread sees old or new. */
    private void write(String key, byte[] bytes) {
        try {
            File temp = File.createTempFile("value", null, rootDir);
            Files.write(temp.toPath(), bytes);
            Files.move(temp.toPath(), file(key).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + key, e);
        }
    }
}
