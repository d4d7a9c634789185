/*
 * Small working replacement for the file utility of the com.etop VIN recognition SDK, which no
 * registry serves: it copies an asset of the app into the app's files folder.
 */
package com.etop.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
    /** Copies the asset of that name into the files folder; false when there is no such asset. */
    public static boolean initLicenseFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
