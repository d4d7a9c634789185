/*
 * Small working replacement for the ID card file utility of the com.ocrgroup recognition SDK,
 * which no registry serves: model and licence files are copied from the app's assets into its
 * files folder, as the com.etop stand-in's StreamUtil does.
 */
package com.ocrgroup.idcard.utils;

import android.content.Context;

import com.etop.utils.StreamUtil;

public class IdCardStreamUtil {
    /** Copies the model file of that name; false when there is no such asset. */
    public static boolean initNCFile(Context context, String name) {
        return StreamUtil.initLicenseFile(context, name);
    }

    /** Copies the licence file of that name; false when there is no such asset. */
    public static boolean initLicenseFile(Context context, String name) {
        return StreamUtil.initLicenseFile(context, name);
    }
}
