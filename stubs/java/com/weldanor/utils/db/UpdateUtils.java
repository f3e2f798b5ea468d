package com.weldanor.utils.db;

import android.content.Context;

import com.weldanor.utils.R;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the addresses of the maker's server,
 * under the base_url setting (the server stand-in on this machine).
 */
public class UpdateUtils {
    public static class Application {
        private static String base(Context context) {
            return context.getString(R.string.base_url);
        }

        public static String getDescrFromInternetUrl(Context context, int gid) {
            return base(context) + "descr?gid=" + gid;
        }

        public static String getImageUrl(Context context, int gid) {
            return base(context) + "image?gid=" + gid;
        }

        public static String getDbUrl(Context context) {
            return base(context) + "db";
        }

        public static String getNoItemUrl(Context context) {
            return base(context) + "noitem";
        }
    }
}
