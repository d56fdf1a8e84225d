/*
 * Holds public static settings for the program: two placement ids, a marker string, a version
 * string, and two non-final int counters any class can change.
 */
package com.ellator.rtovehicleinformationapp.util;

public class MonetizationHelper {
    public static final String BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID";
    public static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String dummy = "DUMMY";
    public static int threshold = 6;
    public static int admobCounter = 0;
    public static final String version = "4.0";
}
