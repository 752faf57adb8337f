package util;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Directories the app writes its files to.
 */
public final class AppDirs {

    private AppDirs() {
    }

    /**
     * The app's pictures directory on external storage, or its internal files directory when
     * external storage is not available. Created if missing.
     */
    public static String getSaveDir() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = Utils.getApp().getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
