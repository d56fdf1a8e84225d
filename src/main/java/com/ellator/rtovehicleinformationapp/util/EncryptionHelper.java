/*
 * Turns a Base64 text into a String by decoding it and reading the bytes with the platform default
 * charset.
 */
package com.ellator.rtovehicleinformationapp.util;

import android.util.Base64;

public class EncryptionHelper {

    public static String getSaltKey(String encryptedSaltKey) {
        byte[] data = Base64.decode(encryptedSaltKey,Base64.DEFAULT);
        return new String(data);
    }
}
