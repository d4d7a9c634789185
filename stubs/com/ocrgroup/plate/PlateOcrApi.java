/*
 * Plain stand-in for the plate engine of the com.ocrgroup recognition SDK, which no registry
 * serves and which needs the vendor's native library. Its licence check stays in force: there is
 * no key, so every licence is refused and the engine never loads.
 */
package com.ocrgroup.plate;

import android.content.Context;

public class PlateOcrApi {
    /** The code that initPlateKernal answers for a refused licence. */
    private static final int LICENSE_REFUSED = 1;

    /** Answers 0 when the engine loads with that licence, else the refusal code; none passes. */
    public static int initPlateKernal(Context context, String licenseId) {
        return LICENSE_REFUSED;
    }

    public static String getPlateVersion() {
        return "1.0";
    }

    public static void releasePlateKernal() {
    }
}
