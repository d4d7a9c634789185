/*
 * Plain stand-in for the ID card scan screen of the com.ocrgroup SDK, which needs a camera and the
 * engine. It asks the engine to load, and as no licence passes it returns at once with the
 * refusal code as recogCode, an empty field map as resultHash and no image paths.
 */
package com.ocrgroup.idcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ocrgroup.SIDCard.SIDCardAPI;

import java.util.HashMap;

public class IdcardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("recogCode", SIDCardAPI.getIdcardInstance().initIdcardKernal(this));
        result.putExtra("resultHash", new HashMap<String, String>());
        setResult(RESULT_OK, result);
        finish();
    }
}
