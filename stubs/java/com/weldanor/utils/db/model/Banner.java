package com.weldanor.utils.db.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the maker's library (com.weldanor.utils): an advert from the drug database's
 * banners table: its image, the drug it opens (gid, -1 for none) and an optional outside URL.
 */
public class Banner {
    private final Bitmap bitmap;
    private final int gid;
    private final String ourl;

    public Banner(Bitmap bitmap, int gid, String ourl) {
        this.bitmap = bitmap;
        this.gid = gid;
        this.ourl = ourl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getGid() {
        return gid;
    }

    public String getOurl() {
        return ourl;
    }
}
