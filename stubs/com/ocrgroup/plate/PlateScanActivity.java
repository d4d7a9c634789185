/*
 * Plain stand-in for the plate scan screen of the com.ocrgroup SDK, which needs a camera and the
 * engine. As the engine refuses every licence, it returns at once with an empty result and no
 * image paths.
 */
package com.ocrgroup.plate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PlateScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", ""));
        finish();
    }
}
