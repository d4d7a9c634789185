/*
 * Plain stand-in for the live VIN scan screen of the com.etop SDK, which needs a camera and the
 * engine. It asks the engine to load, and as no licence passes it returns at once with the
 * refusal code as recogCode, an empty vinResult and no image paths.
 */
package com.etop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.etop.vin.VINAPI;

public class ScanVinActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("recogCode", String.valueOf(VINAPI.getVinInstance().initVinKernal(this)));
        result.putExtra("vinResult", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
