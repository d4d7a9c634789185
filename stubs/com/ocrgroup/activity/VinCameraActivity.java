/*
 * Plain stand-in for the system-camera VIN screen of the com.ocrgroup SDK: it answers as the scan
 * screen's stand-in does, since no licence passes.
 */
package com.ocrgroup.activity;

public class VinCameraActivity extends VinScanActivity {
}
