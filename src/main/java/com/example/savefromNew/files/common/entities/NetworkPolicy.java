/*
 * Converts an int network policy code from 1 to 4 into a level and a name, and tests for the
 * wifi-only code 3.
 */
package com.example.savefromNew.files.common.entities;

public final class NetworkPolicy {
    public static final com.arthenica.smartexception.java.Exceptions smartException = new com.arthenica.smartexception.java.Exceptions();

    public static final boolean isWifiOnly(int networkPolicy) {
        return networkPolicy == 3;
    }

    /**
     * Each level is the code minus two, so 1 gives -1 and 4 gives 2. Other codes reach throw null,
     * which raises a NullPointerException.
     */
    public static int toLevel(int networkPolicy) {
        if (networkPolicy == 1) {
            return -1;
        }
        if (networkPolicy == 2) {
            return 0;
        }
        if (networkPolicy == 3) {
            return 1;
        }
        if (networkPolicy == 4) {
            return 2;
        }
        throw null;
    }

    public static String toPolicyName(int networkPolicy) {
        if (networkPolicy == 1) {
            return "GLOBAL_OFF";
        }
        if (networkPolicy == 2) {
            return "ALL";
        }
        if (networkPolicy == 3) {
            return "WIFI_ONLY";
        }
        if (networkPolicy == 4) {
            return "UNMETERED";
        }
        // Unknown codes yield the four-letter text null here instead of throwing, unlike toLevel.
        return "null";
    }
}
