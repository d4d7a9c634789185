/*
 * Plain stand-in for the album-import VIN screen of the com.ocrgroup SDK: it answers as the scan
 * screen's stand-in does, since no licence passes.
 */
package com.ocrgroup.activity;

public class VinRecogActivity extends VinScanActivity {
}
