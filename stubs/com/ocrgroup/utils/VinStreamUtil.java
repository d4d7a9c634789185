/*
 * Small working replacement for the VIN file utility of the com.ocrgroup recognition SDK, which no
 * registry serves: it copies an asset of the app into the app's files folder, as the com.etop
 * stand-in's StreamUtil does.
 */
package com.ocrgroup.utils;

import android.content.Context;

import com.etop.utils.StreamUtil;

public class VinStreamUtil {
    /** Copies the asset of that name into the files folder; false when there is no such asset. */
    public static boolean initLicenseFile(Context context, String name) {
        return StreamUtil.initLicenseFile(context, name);
    }
}
