/*
 * Exercises small app utilities under Robolectric: MD5 digests, where data files live and how they
 * are written, saving a bitmap the share provider can serve, resuming a chunked upload, and
 * looking up resource ids by name. Each test asserts on real files under the app's files directory
 * or on resolved resource values.
 */
package com.talnovex.newborn.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.FileProvider;

import com.talnovex.newborn.R;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.transfer.netty.entity.FileEntity;
import com.talnovex.newborn.utils.file.FileUploadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResourcesAndFilesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void md5IsLowerCaseHexOfTheUtf8Text() {
        // Digests are lowercase 32-digit hex; the Chinese text checks that multi-byte characters
        // are hashed as their UTF-8 bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtils.md5("abc"));
        assertEquals("91e10022536835e470c88b4c513064b1", DigestUtils.md5("宝宝"));
    }

    @Test
    public void dataFilesLieUnderTheFilesDirectory() throws IOException {
        // The path is resolved relative to getFilesDir, and the call creates the missing parent
        // folders.
        File file = FileStorageManager.getDataFile(context, "avatar/abc/3/p.jpg");
        assertEquals(new File(context.getFilesDir(), "avatar/abc/3/p.jpg"), file);
        // The folder is there for a writer, the file is not.
        assertTrue(file.getParentFile().isDirectory());

        FileStorageManager.saveDataFiles(context, "1/reference/height.json",
                new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8)));
        // Reading back through getDataFile checks that the writer and the lookup agree on one
        // location.
        assertEquals("{}", new String(Files.readAllBytes(FileStorageManager.getDataFile(context, "1/reference/height.json").toPath()), StandardCharsets.UTF_8));

        // The shared screenshot: an absolute path the share provider can serve.
        String path = FileStorageManager.saveBitmap(context, "shareData/screenshot.png", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        assertEquals(new File(context.getFilesDir(), "shareData/screenshot.png").getAbsolutePath(), path);
        // Decoding the saved file back to its 4-pixel width shows a readable image was written.
        assertEquals(4, BitmapFactory.decodeFile(path).getWidth());
        // getUriForFile throws IllegalArgumentException for a file outside the roots configured
        // for this authority, so completing the call is the check.
        FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", new File(path));
    }

    @Test
    public void aResumedUploadSendsTheRestOfTheFileAtItsPlaces() throws IOException {
        byte[] data = new byte[150000];
        // Multiplying by 31 and truncating to a byte makes neighbouring offsets differ, so a part
        // written at the wrong place changes the result.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
        File file = new File(context.getFilesDir(), "upload.bin");
        Files.write(file.toPath(), data);
        // the receiver holds the first 70000 bytes already
        File received = new File(context.getFilesDir(), "received.bin");
        Files.write(received.toPath(), Arrays.copyOf(data, 70000));
        // Starting sectionUpload at 70000 leaves the final 80000 bytes to send, and write places
        // each part into the partial copy.
        for (FileEntity part : FileUploadManager.getInstance().sectionUpload(file, 70000L, "upload.bin")) {
            FileUploadManager.getInstance().write(received, part);
        }
        assertArrayEquals(data, Files.readAllBytes(received.toPath()));
    }

    @Test
    public void namedResourcesResolveAndUnknownNamesGiveNull() {
        // 2016-01-25: the year of the monkey, Aquarius.
        assertEquals(context.getString(R.string.MONKEY),
                context.getString(UrlManager.getStringResources(context, ZodiacConstellationUtil.getZodiac(2016))));
        assertEquals(context.getString(R.string.AQUARIUS),
                context.getString(UrlManager.getStringResources(context, ZodiacConstellationUtil.getConstellation(1, 25))));
        assertNull(UrlManager.getStringResources(context, "NO_SUCH_NAME"));
        // Names of the form R.type.name resolve to the generated id; unknown names give null
        // instead of 0.
        assertEquals(Integer.valueOf(R.drawable.run), UrlManager.getResources(context, "R.drawable.run"));
        assertNull(UrlManager.getResources(context, "R.drawable.no_such_name"));
    }
}
