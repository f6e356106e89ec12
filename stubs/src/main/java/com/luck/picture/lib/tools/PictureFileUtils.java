package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib), which is not served.
 */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** Deletes the files in the picker's cache folder, the app's external Pictures folder. */
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}
