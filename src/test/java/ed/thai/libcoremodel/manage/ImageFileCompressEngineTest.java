/*
 * Writes a 1200 by 1200 image of random opaque pixels as a full-quality JPEG into the cache
 * directory and hands its Uri to ImageFileCompressEngine. It then waits for the callback and
 * checks that the reported file exists and is smaller than the source.
 */
package ed.thai.libcoremodel.manage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import ed.thai.abroadV.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The avatar compression chain: Luban compresses a real photo and the engine calls back with the
 * compressed file's path.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageFileCompressEngineTest {

    @Test
    public void compressesPhotoAndReportsPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels on every run, and the noise keeps the source JPEG
        // large.
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1200; x++) {
                // OR with 0xff000000 sets the alpha byte, so every pixel is opaque.
                bitmap.setPixel(x, y, random.nextInt() | 0xff000000);
            }
        }
        File source = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // A one-slot array lets the callback lambda store the compressed path for the checks
        // below.
        String[] result = new String[1];
        new ImageFileCompressEngine().onStartCompress(context, new ArrayList<>(List.of(Uri.fromFile(source))),
                (src, compressed) -> result[0] = compressed);
        // The callback may come later than the call returns, so the test polls until the path is
        // set.
        TestBackend.await(() -> result[0] != null);
        File compressed = new File(result[0]);
        assertNotNull(result[0]);
        assertTrue(compressed.exists() && compressed.length() < source.length());
    }
}
