/*
 * Stand-in for the settings class of the com.etop VIN recognition SDK, which no registry serves.
 */
package com.etop.utils;

public class ConstantConfig {
    /** Name of the licence file, set by the module from its authCode. */
    public static String licenseId;
    /** Whether that licence file was prepared. */
    public static boolean isLicWirte;
    /** Whether an imported image is cropped before recognition. */
    public static boolean isImportCrop;
}
