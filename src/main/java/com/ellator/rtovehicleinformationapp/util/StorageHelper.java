/*
 * Keeps small app state in the default SharedPreferences: a set of registration numbers under
 * "history", two first-run flags, and a run counter. The flags read true and the counter reads 0
 * until a setter writes them, so a fresh install starts in the first-run state. Each setter writes
 * through commit, which saves synchronously and blocks the calling thread until the write
 * finishes.
 */
package com.ellator.rtovehicleinformationapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class StorageHelper {

    public static String[] getStoredVehicleRegs(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // On first use the key is absent and the empty default comes back, so the result is a
        // zero-length array, never null.
        Set<String> stringSet = sharedPreferences.getStringSet("history", Collections.EMPTY_SET);
        return stringSet.toArray(new String[stringSet.size()]);
    }
    public static void addStoredVehicleReg(Context context,String regNo){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> stringSet = sharedPreferences.getStringSet("history",Collections.EMPTY_SET);
        // The set returned by getStringSet must not be modified, so the new number goes into a
        // copy, and writing a separate instance back makes the change visible to putStringSet.
        Set<String> stringSetLinked = new LinkedHashSet<>(stringSet);
        // Adding a number already present leaves the set unchanged, so duplicates are never stored.
        stringSetLinked.add(regNo);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("history",stringSetLinked);
        editor.commit();
    }

    public static boolean checkFirstRun(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads true until setFirstRunFalse has been called once; the history flag below works the
        // same way with its own key.
        return sharedPreferences.getBoolean("firstRun",true);
    }
    public static void setFirstRunFalse(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstRun",false);
        editor.commit();
    }

    public static boolean checkFirstRunHistory(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("firstRunHistory",true);
    }
    public static void setFirstRunHistoryFalse(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstRunHistory",false);
        editor.commit();
    }

    public static Integer getAppRunCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A count that was never saved reads as 0.
        return sharedPreferences.getInt("appRunCount",0);
    }
    /**
     * putInt takes an int, so passing a null runCount throws NullPointerException when it is
     * unboxed.
     */
    public static void setAppRunCount(Context context,Integer runCount) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("appRunCount", runCount);
        editor.commit();
    }
}
