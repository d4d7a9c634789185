/*
 * Plain stand-in for the ID card helper of the com.ocrgroup recognition SDK, which no registry
 * serves: the real one reads the loaded engine's details, and the stand-in engine never loads.
 */
package com.ocrgroup.idcard.utils;

import android.content.Context;

import com.ocrgroup.SIDCard.SIDCardAPI;

public class IdcardOcrUtils {
    public static void getOcrInfo(Context context, SIDCardAPI api) {
    }
}
