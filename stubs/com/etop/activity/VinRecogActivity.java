/*
 * Plain stand-in for the album-import VIN screen of the com.etop SDK: it answers as the scan
 * screen's stand-in does, since no licence passes.
 */
package com.etop.activity;

public class VinRecogActivity extends ScanVinActivity {
}
