package com.weldanor.ciazaPlus;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_down_enter = 2130772004;
        public static final int slide_down_exit = 2130772005;
        public static final int slide_up_enter = 2130772006;
        public static final int slide_up_exit = 2130772007;

        private anim() {
        }
    }

    public static final class bool {
        public static final int has_db = 2131034115;
        public static final int portrait_only = 2131034118;
        public static final int quiet_update = 2131034119;
        public static final int refund_check = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static final int ab_background = 2131099657;
        public static final int blue_for_favs = 2131099705;
        public static final int blue_splash = 2131099709;
        public static final int darker_blue_for_menu = 2131099730;
        public static final int darker_gray = 2131099731;
        public static final int default_white = 2131099960;
        public static final int drug_bacgroung = 2131099775;
        public static final int drug_list_line = 2131099776;
        public static final int drug_separator = 2131099777;
        public static final int gradient_bottom = 2131099786;
        public static final int gradient_center = 2131099787;
        public static final int gradient_top = 2131099788;
        public static final int icd10_bg = 2131099797;
        public static final int icon_color = 2131099798;
        public static final int light_green_color = 2131099819;
        public static final int menu_bg = 2131099857;
        public static final int menu_button_color = 2131099860;
        public static final int no_drug_layout_end_gradient = 2131099914;
        public static final int orange_darker = 2131099918;
        public static final int positioned_drug = 2131099919;
        public static final int privileged_pink = 2131099929;
        public static final int searcher_bacground = 2131099937;
        public static final int splash_back = 2131099945;
        public static final int strip_pink = 2131099946;
        public static final int strip_pink_transp = 2131099947;
        public static final int white = 2131099959;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165268;
        public static final int menu_font_size = 2131165384;
        public static final int one_prices_height = 2131165595;
        public static final int one_prices_width = 2131165596;
        public static final int prices_height = 2131165604;
        public static final int prices_layout_margin = 2131165605;
        public static final int prices_margin = 2131165606;
        public static final int prices_value_margin = 2131165607;
        public static final int prices_width = 2131165608;
        public static final int seniorTextSize = 2131165610;
        public static final int senior_top_margin = 2131165611;
        public static final int separatorHeight = 2131165612;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_left = 2131230807;
        public static final int arrow_right = 2131230808;
        public static final int blue_icd10_background = 2131230812;
        public static final int blue_inn_background = 2131230813;
        public static final int blue_price_background = 2131230814;
        public static final int brak_leku = 2131230818;
        public static final int delete_button = 2131230830;
        public static final int dr_widget = 2131230836;
        public static final int edittext_background = 2131230839;
        public static final int fav_button = 2131230840;
        public static final int fav_button_not_pressed = 2131230841;
        public static final int fav_button_pressed = 2131230842;
        public static final int found_drug_gradient = 2131230843;
        public static final int ic_launcher = 2131230854;
        public static final int ic_launcher_splash = 2131230855;
        public static final int ic_settings = 2131230861;
        public static final int icd10_button_background = 2131230862;
        public static final int icon_preg = 2131230865;
        public static final int ikona_dostepne_dawki = 2131230866;
        public static final int ikona_icd10 = 2131230867;
        public static final int ikona_info = 2131230868;
        public static final int ikona_orzelek = 2131230869;
        public static final int ikona_substancje_czynne = 2131230870;
        public static final int info_senior = 2131230872;
        public static final int ksiazka = 2131230873;
        public static final int lekarz = 2131230874;
        public static final int lekarz_big = 2131230875;
        public static final int weldanor_logo = 2131230876;
        public static final int logo1line = 2131230878;
        public static final int logo2line = 2131230879;
        public static final int logo_do_okregu = 2131230880;
        public static final int lupka = 2131230881;
        public static final int menu_bg_gradient = 2131230892;
        public static final int menu_gradient = 2131230894;
        public static final int no_drug_edit_text_background = 2131230909;
        public static final int pink_gradient = 2131230924;
        public static final int rectangle_button = 2131230944;
        public static final int rectangle_button_pink = 2131230945;
        public static final int rectangle_text_view = 2131230946;
        public static final int red_button = 2131230947;
        public static final int rr = 2131230948;
        public static final int searched_button = 2131230949;
        public static final int searcher_button_not_pressed = 2131230950;
        public static final int searcher_button_pressed = 2131230951;
        public static final int serce_biale = 2131230952;
        public static final int serce_pelne = 2131230953;
        public static final int serce_puste = 2131230954;
        public static final int serce_puste_biale = 2131230955;
        public static final int splash = 2131230959;
        public static final int start_screen_background_bottom = 2131230960;
        public static final int start_screen_background_bottom_white = 2131230961;
        public static final int start_screen_background_top = 2131230962;
        public static final int strzalka_orange = 2131230963;
        public static final int strzalka_white = 2131230964;
        public static final int submenu_button_background = 2131230965;
        public static final int tabletki = 2131230966;
        public static final int tlo = 2131230969;
        public static final int white_background_corners = 2131230975;

        private drawable() {
        }
    }

    public static final class font {
        public static final int dosis_bold = 2131296256;
        public static final int dosis_font = 2131296257;
        public static final int dosis_medium = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static final int additionalInfo = 2131361861;
        public static final int authors_separator = 2131361877;
        public static final int bFontSize = 2131361887;
        public static final int bInfo = 2131361889;
        public static final int bOtherApps = 2131361891;
        public static final int bRate = 2131361892;
        public static final int bResetMostSearched = 2131361894;
        public static final int bSettings = 2131361895;
        public static final int bUpdate = 2131361896;
        public static final int baby_descr = 2131361897;
        public static final int calc_clear_txt_prise = 2131361910;
        public static final int center = 2131361912;
        public static final int content = 2131361935;
        public static final int courseOfPregnancyFragment = 2131361944;
        public static final int course_of_pregnancy_menu = 2131361945;
        public static final int course_of_pregnancy_separator = 2131361946;
        public static final int descriptionList = 2131361958;
        public static final int doseText = 2131361972;
        public static final int dosesIcon = 2131361973;
        public static final int dosesLayout = 2131361974;
        public static final int drawer_layout = 2131361981;
        public static final int drug75Indic = 2131361983;
        public static final int drug75List = 2131361984;
        public static final int drug75PlusDrugName = 2131361985;
        public static final int drug75PlusImage = 2131361986;
        public static final int drug75PlusName = 2131361987;
        public static final int drug75SearchField = 2131361988;
        public static final int drugDescr = 2131361989;
        public static final int drugDescrLayout = 2131361990;
        public static final int drugICD10SearcherFragment = 2131361991;
        public static final int drugNotFound = 2131361992;
        public static final int drugPlusLayout = 2131361993;
        public static final int drugProgressBar = 2131361994;
        public static final int drugSearcherFragment = 2131361995;
        public static final int drugVersionDetailsFragment = 2131361996;
        public static final int elvDescrContents = 2131362002;
        public static final int emptyStartFragment = 2131362003;
        public static final int favButton = 2131362013;
        public static final int favImage = 2131362014;
        public static final int font_size_separator = 2131362024;
        public static final int foundLayout = 2131362026;
        public static final int heartEmpty = 2131362041;
        public static final int heartFull = 2131362042;
        public static final int icd10Code = 2131362048;
        public static final int icd10Icon = 2131362049;
        public static final int icd10Layout = 2131362050;
        public static final int icd10List = 2131362051;
        public static final int icd10Name = 2131362052;
        public static final int icd10NameFound = 2131362053;
        public static final int icd10PlusLayout = 2131362054;
        public static final int icd10ProgressBar = 2131362055;
        public static final int icd10SearchField = 2131362056;
        public static final int icd10SearcherFragment = 2131362057;
        public static final int icd10Title = 2131362058;
        public static final int icon_info = 2131362063;
        public static final int imADoctorButton = 2131362067;
        public static final int imADoctorCheckbox = 2131362068;
        public static final int imNotADoctorCheckbox = 2131362069;
        public static final int infoRef = 2131362075;
        public static final int infos_separator = 2131362076;
        public static final int innIcon = 2131362077;
        public static final int innScroll = 2131362078;
        public static final int innScrollLayout = 2131362079;
        public static final int innTitle = 2131362080;
        public static final int left_button = 2131362093;
        public static final int lekarz = 2131362094;
        public static final int mainView = 2131362104;
        public static final int main_menu_layout = 2131362105;
        public static final int middleLayout = 2131362128;
        public static final int more = 2131362136;
        public static final int mostSearchedButton = 2131362137;
        public static final int mum_descr = 2131362163;
        public static final int navDrugIcd10SearcherFragment = 2131362165;
        public static final int navDrugSearcher = 2131362166;
        public static final int navDrugVersionDetails = 2131362167;
        public static final int navSendNoItem = 2131362168;
        public static final int nav_graph = 2131362170;
        public static final int nav_host_fragment = 2131362171;
        public static final int navigation_drawer = 2131362177;
        public static final int noDrugButt = 2131362183;
        public static final int period = 2131362208;
        public static final int pregnancyText = 2131362215;
        public static final int price = 2131362216;
        public static final int pricesLayout = 2131362217;
        public static final int pwzEditText = 2131362221;
        public static final int rate_separator = 2131362223;
        public static final int recommendedFragment = 2131362225;
        public static final int refund75info = 2131362230;
        public static final int refundLevel = 2131362231;
        public static final int regulation_separator = 2131362232;
        public static final int reset_separator = 2131362233;
        public static final int right_button = 2131362237;
        public static final int scrollWithDrug = 2131362253;
        public static final int searchIcd10Button = 2131362256;
        public static final int searchIcd10Layout = 2131362257;
        public static final int searchLayout = 2131362258;
        public static final int search_drugs_menu = 2131362263;
        public static final int search_drugs_separator = 2131362264;
        public static final int search_icd10_menu = 2131362267;
        public static final int search_icd10_separator = 2131362268;
        public static final int search_separator = 2131362271;
        public static final int sendNoItemFragment = 2131362279;
        public static final int senior_logo = 2131362280;
        public static final int settings_layout = 2131362285;
        public static final int settings_separator = 2131362286;
        public static final int startScreenFragmentDoctor = 2131362318;
        public static final int startScreenFragmentDoctorPatient = 2131362319;
        public static final int startScreenFragmentPwz = 2131362320;
        public static final int startTopPanel = 2131362322;
        public static final int start_separator = 2131362324;
        public static final int textView = 2131362358;
        public static final int tvName = 2131362389;
        public static final int tvText = 2131362391;
        public static final int version_text = 2131362397;
        public static final int warning = 2131362408;

        private id() {
        }
    }

    public static final class integer {
        public static final int drug_send_id = 2131427339;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main_activity = 2131558429;
        public static final int course_of_pregnancy = 2131558434;
        public static final int description_content = 2131558436;
        public static final int description_header = 2131558437;
        public static final int dose_version_layout = 2131558453;
        public static final int drug_descr = 2131558454;
        public static final int drug_for_icd10_list = 2131558455;
        public static final int drug_for_list = 2131558456;
        public static final int drug_icd10_searcher = 2131558457;
        public static final int drug_searcher = 2131558458;
        public static final int drug_version_details = 2131558459;
        public static final int icd10_for_list = 2131558467;
        public static final int icd10_searcher = 2131558468;
        public static final int menu_layout = 2131558490;
        public static final int one_price = 2131558526;
        public static final int start_screen_doctor = 2131558552;
        public static final int start_screen_doctor_patient = 2131558553;
        public static final int start_screen_pwz = 2131558554;

        private layout() {
        }
    }

    public static final class menu {
        public static final int action_bar_actions = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static final int FontSize = 2131951620;
        public static final int PLN = 2131951621;
        public static final int aboutCaption = 2131951653;
        public static final int addToFav = 2131951663;
        public static final int app = 2131951668;
        public static final int app_firebase = 2131951675;
        public static final int app_name = 2131951680;
        public static final int attachment = 2131951685;
        public static final int base_url = 2131951692;
        public static final int cancel = 2131952181;
        public static final int chemiotherapy = 2131951716;
        public static final int chemiotherapyText = 2131951717;
        public static final int clear = 2131952180;
        public static final int clearHint = 2131951729;
        public static final int clearMostSearched = 2131951730;
        public static final int clearText = 2131951731;
        public static final int clearingMostSearched = 2131951733;
        public static final int close = 2131952177;
        public static final int closeApplication = 2131952179;
        public static final int collapse = 2131951736;
        public static final int collapseDescr = 2131951737;
        public static final int courseOfPregnancyMenuText = 2131951743;
        public static final int data_section = 2131951747;
        public static final int dbPath = 2131951752;
        public static final int default_web_client_id = 2131951757;
        public static final int descr = 2131951760;
        public static final int descript = 2131951762;
        public static final int doctorImage = 2131951772;
        public static final int dosesCanGet = 2131951774;
        public static final int drugProgram = 2131951794;
        public static final int drugProgramm = 2131951795;
        public static final int drug_not_found = 2131951796;
        public static final int drugsNotFound = 2131951798;
        public static final int exampleCompany = 2131951809;
        public static final int exampleDrugName = 2131951818;
        public static final int expandDescrText = 2131951835;
        public static final int fav = 2131951843;
        public static final int findICD10Code = 2131951845;
        public static final int findNotPayedDrug = 2131951846;
        public static final int firebase_database_url = 2131951847;
        public static final int font_dosis_medium = 2131951848;
        public static final int foundDisease = 2131951849;
        public static final int from_75plus_programm = 2131951851;
        public static final int fullPrice = 2131951854;
        public static final int gcm_defaultSenderId = 2131951856;
        public static final int google_api_key = 2131951864;
        public static final int google_app_id = 2131951865;
        public static final int google_crash_reporting_api_key = 2131951866;
        public static final int google_storage_bucket = 2131951867;
        public static final int heart = 2131951872;
        public static final int icd10_title = 2131951880;
        public static final int icd10sNotFound = 2131951881;
        public static final int inAllRegisteredSituations = 2131951889;
        public static final int inAllRegisteredSituationsText = 2131951890;
        public static final int inAllRegisteredSituationsTitle = 2131951891;
        public static final int indicationsText = 2131951894;
        public static final int inform = 2131951901;
        public static final int informationText = 2131951904;
        public static final int informationTitle = 2131951905;
        public static final int inn_title = 2131951908;
        public static final int weldanor = 2131951924;
        public static final int licence_weldanor_full_section = 2131951932;
        public static final int logo_descr = 2131951935;
        public static final int menu_font = 2131951962;
        public static final int minOneLetter = 2131951963;
        public static final int more = 2131951964;
        public static final int no = 2131952178;
        public static final int noDataFull = 2131952013;
        public static final int noDataText = 2131952014;
        public static final int noDrugTitle = 2131952016;
        public static final int noIndications = 2131952017;
        public static final int noInternetConn = 2131952019;
        public static final int noPayment = 2131952022;
        public static final int no_data = 2131952030;
        public static final int no_later_stage = 2131952031;
        public static final int no_previous_stage = 2131952033;
        public static final int notPaid = 2131952035;
        public static final int notPaidDrugPregnancy = 2131952036;
        public static final int offLabelIndications = 2131952041;
        public static final int ok = 2131952042;
        public static final int onLeft = 2131952046;
        public static final int onRight = 2131952047;
        public static final int pict = 2131952062;
        public static final int pregnancyText = 2131952066;
        public static final int pregnantPriceLevelInfo = 2131952067;
        public static final int pregnantRefundInfo = 2131952068;
        public static final int pregnantWomen = 2131952069;
        public static final int project_id = 2131952071;
        public static final int rate = 2131952073;
        public static final int recommendedText = 2131952085;
        public static final int refund75PlusInfo = 2131952091;
        public static final int refundPregnancyText = 2131952092;
        public static final int removeFromFav = 2131952095;
        public static final int searchButtonText = 2131952103;
        public static final int searchDrugsText = 2131952105;
        public static final int searchIcd10MenuText = 2131952106;
        public static final int searched = 2131952108;
        public static final int searchedDrugHint = 2131952109;
        public static final int searchedIcd10Hint = 2131952110;
        public static final int send_no_drug_text = 2131952113;
        public static final int seniorPriceLevelInfo = 2131952115;
        public static final int shouldResetMostSearched = 2131952121;
        public static final int unpayed75Plus = 2131952145;
        public static final int update_base = 2131952154;
        public static final int version_text = 2131952165;
        public static final int week1_3 = 2131952169;
        public static final int witingMessage = 2131952176;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017164;
        public static final int AppTheme_MenuButton_MenuStyle = 2132017170;
        public static final int AppTheme_MenuButton_Mystyle = 2132017171;
        public static final int AppTheme_MenuButton_SubMenuStyle = 2132017172;
        public static final int Custom_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017410;
        public static final int MyActionBar = 2132017434;
        public static final int MyActionBarTitleText = 2132017436;
        public static final int NavigationDrawerStyle = 2132017437;
        public static final int Splash = 2132017528;

        private style() {
        }
    }

    public static final class xml {
        public static final int preferences = 2132148225;

        private xml() {
        }
    }
}
