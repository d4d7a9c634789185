/*
 * Stand-in for the plate settings of the com.ocrgroup recognition SDK, which no registry serves.
 */
package com.ocrgroup.utils;

public class PlateInfoConfig {
    /** Name of the plate licence file, set from the module's authCode. */
    public static String licenseId;
    /** The module's nAultType option, handed to the engine as it is. */
    public static int nAultType;
    /** Whether an imported image is cropped before recognition. */
    public static boolean isImportCrop;
}
