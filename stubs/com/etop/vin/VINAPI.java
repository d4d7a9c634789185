/*
 * Plain stand-in for the recognition engine of the com.etop VIN SDK, which no registry serves and
 * which needs the vendor's native library. Its licence check stays in force: there is no key, so
 * every licence is refused and the engine never loads.
 */
package com.etop.vin;

import android.content.Context;

public class VINAPI {
    /** The code that initVinKernal answers for a refused licence. */
    private static final int LICENSE_REFUSED = 1;
    private static final VINAPI INSTANCE = new VINAPI();

    public final int VERSION_CODE = 0;

    private VINAPI() {
    }

    public static VINAPI getVinInstance() {
        return INSTANCE;
    }

    /** Answers 0 when the engine loads, else the refusal code; no licence passes. */
    public int initVinKernal(Context context) {
        return LICENSE_REFUSED;
    }

    public String VinGetVersionInfo() {
        return "1.0";
    }

    public void releaseKernal() {
    }
}
