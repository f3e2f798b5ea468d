package com.weldanor.utils;

import android.content.res.Resources;

/**
 * Stand-in for the maker's library (com.weldanor.utils): size conversions.
 */
public class GraphicUtils {
    public static int dpToPxInt(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
