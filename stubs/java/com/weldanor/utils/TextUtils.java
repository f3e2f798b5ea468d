package com.weldanor.utils;

/**
 * Stand-in for the maker's library (com.weldanor.utils): text helpers.
 */
public class TextUtils {
    /**
     * Prepares plain text for HTML rendering: its line breaks become &lt;br&gt;.
     */
    public static String escapeSigns(String text) {
        return text.replace("\n", "<br>");
    }
}
