/*
 * Stand-in for the result keys of the com.ocrgroup recognition SDK, which no registry serves.
 */
package com.ocrgroup.model;

public class VinKeyDatas {
    /** Key of the int extra that names the rule a VIN result passed. */
    public static final String RECOG_RESULT_RULE = "recogResultRule";
}
