/*
 * Plain stand-in for the image-import ID card screen of the com.ocrgroup SDK: it answers as the scan
 * screen's stand-in does, since no licence passes.
 */
package com.ocrgroup.idcard.activity;

public class IdcardRecogActivity extends IdcardScanActivity {
}
