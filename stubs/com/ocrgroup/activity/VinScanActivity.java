/*
 * Plain stand-in for the live VIN scan screen of the com.ocrgroup SDK, which needs a camera and
 * the engine. It asks the engine to load with the set licence, and as none passes it returns at
 * once with the refusal code as recogCode, an empty vinResult, rule 0 and no image paths.
 */
package com.ocrgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ocrgroup.model.VinKeyDatas;
import com.ocrgroup.utils.VinConfig;
import com.ocrgroup.vin.VinOcrApi;

public class VinScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("recogCode", VinOcrApi.initVinKernal(this, VinConfig.licenseId));
        result.putExtra("vinResult", "");
        result.putExtra(VinKeyDatas.RECOG_RESULT_RULE, 0);
        setResult(RESULT_OK, result);
        finish();
    }
}
