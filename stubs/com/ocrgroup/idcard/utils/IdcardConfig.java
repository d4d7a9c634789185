/*
 * Stand-in for the ID card settings of the com.ocrgroup recognition SDK, which no registry serves.
 */
package com.ocrgroup.idcard.utils;

public class IdcardConfig {
    /** Name of the ID card licence file, set from the module's authCode. */
    public static String licenseId;
    /** Whether an imported image is cropped before recognition. */
    public static boolean isImportCrop;
}
