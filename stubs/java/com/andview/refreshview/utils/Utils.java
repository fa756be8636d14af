// Stand-in for XRefreshView's Utils (library not served): String.format with one number.
package com.andview.refreshview.utils;

public class Utils {
    public static String format(String str, int arg) {
        return String.format(str, arg);
    }
}
