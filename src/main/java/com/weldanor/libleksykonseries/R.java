package com.weldanor.libleksykonseries;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int gradient_top = 2131099788;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_aktualizuj = 2131230846;

        public static final int menu_gradient = 2131230894;

        public static final int objasnienia = 2131230923;

        public static final int pobierz_opisy = 2131230925;

        public static final int polecane = 2131230926;

        public static final int r_cecha_bobasa = 2131230931;

        public static final int r_centyle = 2131230932;

        public static final int r_ciaza = 2131230935;

        public static final int r_senior = 2131230940;

        public static final int r_szczepienia = 2131230941;

        public static final int r_wez_dawke = 2131230942;

        public static final int tlo_ustawien = 2131230970;

        private drawable() {}
    }

    public static final class id {
        public static final int appNameAndVersion = 2131361872;

        public static final int bAbout = 2131361882;

        public static final int bDescr = 2131361884;

        public static final int bDoUpdate = 2131361885;

        public static final int bExplains = 2131361886;

        public static final int bHelp = 2131361888;

        public static final int bInfo = 2131361889;

        public static final int bLicense = 2131361890;

        public static final int bRate = 2131361892;

        public static final int bRecommended = 2131361893;

        public static final int dbText = 2131361951;

        public static final int dbTitle = 2131361952;

        public static final int extraText = 2131362011;

        public static final int icoLayout = 2131362059;

        public static final int ivIcon = 2131362085;

        public static final int refText = 2131362228;

        public static final int refTitle = 2131362229;

        public static final int settings_0 = 2131362281;

        public static final int settings_1 = 2131362282;

        public static final int settings_2 = 2131362283;

        public static final int settings_3 = 2131362284;

        public static final int settings_title = 2131362287;

        public static final int tvCaption = 2131362388;

        public static final int tvNameApp = 2131362390;

        public static final int viewPager = 2131362398;

        public static final int viewPagerCountDots = 2131362399;

        public static final int viewPagerIndicator = 2131362400;

        private id() {}
    }

    public static final class layout {
        public static final int f_about_drwidget_section_new = 2131558462;

        public static final int weldanor_activity_settings = 2131558474;

        public static final int weldanor_settings_fragment = 2131558475;

        public static final int recommended_item_leksykon = 2131558544;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131951680;

        private string() {}
    }
}
