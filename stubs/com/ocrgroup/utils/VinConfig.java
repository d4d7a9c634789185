/*
 * Stand-in for the VIN settings of the com.ocrgroup recognition SDK, which no registry serves.
 */
package com.ocrgroup.utils;

public class VinConfig {
    /** Name of the VIN licence file, set from the module's authCode. */
    public static String licenseId;
    /** Whether an imported image is cropped before recognition. */
    public static boolean isImportCrop;
    /** Whether an imported image is scanned. */
    public static boolean isImportScan;
}
