/*
 * Plain stand-in for the ID card engine of the com.ocrgroup recognition SDK, which no registry
 * serves and which needs the vendor's native library. Its licence check stays in force: there is
 * no key, so every licence is refused and the engine never loads.
 */
package com.ocrgroup.SIDCard;

import android.content.Context;

public class SIDCardAPI {
    /** The code that initIdcardKernal answers for a refused licence. */
    private static final int LICENSE_REFUSED = 1;
    private static final SIDCardAPI INSTANCE = new SIDCardAPI();

    private SIDCardAPI() {
    }

    public static SIDCardAPI getIdcardInstance() {
        return INSTANCE;
    }

    /** Answers 0 when the engine loads, else the refusal code; no licence passes. */
    public int initIdcardKernal(Context context) {
        return LICENSE_REFUSED;
    }

    public void SIDCardSetRecogType(int type) {
    }

    public void SIDCardSetRecogParam(int param) {
    }
}
