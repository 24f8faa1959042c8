package com.dorbenia.gongdan;

public final class R {
    private R() {}
    public static final class layout {
        private layout() {}
        public static final int activity_login = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_popupwindow = 2131427358;
        public static final int app_bar_main = 2131427359;
        public static final int content_main = 2131427360;
        public static final int fragment_machines = 2131427377;
        public static final int fragment_market = 2131427378;
        public static final int fragment_production = 2131427379;
        public static final int fragment_taskreport = 2131427380;
        public static final int fragment_tools = 2131427381;
        public static final int fragment_warehouse = 2131427382;
        public static final int fragment_workers = 2131427383;
        public static final int fupopupwindow_permission = 2131427384;
        public static final int item_base = 2131427385;
        public static final int item_customer = 2131427386;
        public static final int item_workers = 2131427387;
        public static final int item_workers1 = 2131427388;
        public static final int nav_header_main = 2131427432;
    }
    public static final class xml {
        private xml() {}
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
        public static final int idcardback = 2131558402;
    }
    public static final class string {
        private string() {}
        public static final int Companyhttp = 2131755008;
        public static final int action_exit = 2131755036;
        public static final int action_settings = 2131755037;
        public static final int app_name = 2131755038;
        public static final int hello_blank_fragment = 2131755051;
        public static final int menu_gallery = 2131755075;
        public static final int menu_home = 2131755076;
        public static final int menu_slideshow = 2131755077;
        public static final int nav_header_desc = 2131755115;
        public static final int nav_header_subtitle = 2131755116;
        public static final int navigation_drawer_close = 2131755117;
        public static final int navigation_drawer_open = 2131755118;
    }
    public static final class style {
        private style() {}
        public static final int Theme_Gongdan = 2131820966;
        public static final int Theme_Gongdan_AppBarOverlay = 2131820967;
        public static final int Theme_Gongdan_NoActionBar = 2131820968;
        public static final int Theme_Gongdan_PopupOverlay = 2131820969;
    }
    public static final class color {
        private color() {}
        public static final int black = 2131034145;
        public static final int color_30black = 2131034159;
        public static final int color_45black = 2131034160;
        public static final int color_65black = 2131034161;
        public static final int color_85black = 2131034162;
        public static final int purple_200 = 2131034307;
        public static final int purple_500 = 2131034308;
        public static final int purple_700 = 2131034309;
        public static final int teal_200 = 2131034323;
        public static final int teal_700 = 2131034324;
        public static final int white = 2131034329;
    }
    public static final class drawable {
        private drawable() {}
        public static final int ic_launcher_background = 2131165287;
        public static final int ic_launcher_foreground = 2131165288;
        public static final int ic_menu_camera = 2131165289;
        public static final int ic_menu_gallery = 2131165290;
        public static final int ic_menu_slideshow = 2131165291;
        public static final int side_nav_bar = 2131165329;
    }
    public static final class id {
        private id() {}
        public static final int Edit_IDCard = 2131230724;
        public static final int Edit_JoiningDate = 2131230725;
        public static final int Edit_handicapped = 2131230726;
        public static final int Edit_leaveoffice = 2131230727;
        public static final int Edit_mobilephone1a = 2131230728;
        public static final int Edit_post = 2131230729;
        public static final int Edit_salaryaccounting = 2131230730;
        public static final int Edit_threeinsurance = 2131230731;
        public static final int Edit_workername = 2131230732;
        public static final int Edit_workerno = 2131230733;
        public static final int IDCardImageView1 = 2131230735;
        public static final int IDCardImageView2 = 2131230736;
        public static final int IDCard_column = 2131230737;
        public static final int TitleBar = 2131230747;
        public static final int action_VHchange = 2131230783;
        public static final int action_about = 2131230784;
        public static final int action_exit = 2131230795;
        public static final int app_bar_main = 2131230812;
        public static final int buttonGoBack = 2131230827;
        public static final int buttonSubmit = 2131230829;
        public static final int cl_root = 2131230847;
        public static final int content_main = 2131230857;
        public static final int custom_line2 = 2131230864;
        public static final int custom_root = 2131230865;
        public static final int custom_title = 2131230866;
        public static final int drawer_layout = 2131230893;
        public static final int editTextPhone = 2131230898;
        public static final int handicapped_column = 2131230929;
        public static final int imageView = 2131230941;
        public static final int label_IDCard = 2131230949;
        public static final int label_JoiningDate = 2131230950;
        public static final int label_handicapped = 2131230951;
        public static final int label_leaveoffice = 2131230952;
        public static final int label_mobilephone1a = 2131230953;
        public static final int label_post = 2131230954;
        public static final int label_threeinsurance = 2131230955;
        public static final int label_workername = 2131230956;
        public static final int label_workerno = 2131230957;
        public static final int lineend = 2131230965;
        public static final int ll_title = 2131230968;
        public static final int loginButton = 2131230969;
        public static final int mobile_navigation = 2131230994;
        public static final int mobilephone1_column = 2131230995;
        public static final int nav_host_fragment_content_main = 2131231029;
        public static final int nav_machines = 2131231030;
        public static final int nav_market = 2131231031;
        public static final int nav_production = 2131231032;
        public static final int nav_taskreport = 2131231033;
        public static final int nav_tools = 2131231034;
        public static final int nav_view = 2131231035;
        public static final int nav_warehouse = 2131231036;
        public static final int nav_workers = 2131231037;
        public static final int rb1 = 2131231072;
        public static final int rb2 = 2131231073;
        public static final int rb3 = 2131231074;
        public static final int rb4 = 2131231075;
        public static final int rv_list = 2131231084;
        public static final int tabs = 2131231142;
        public static final int testButton = 2131231156;
        public static final int textView = 2131231168;
        public static final int textView2 = 2131231169;
        public static final int textView_headertitle = 2131231170;
        public static final int textView_userno_name = 2131231171;
        public static final int text_slideshow = 2131231175;
        public static final int text_title = 2131231176;
        public static final int text_tools = 2131231177;
        public static final int text_warehouse = 2131231178;
        public static final int text_workernoAndname = 2131231179;
        public static final int threeinsurance_column = 2131231186;
        public static final int toolbar = 2131231192;
        public static final int tv = 2131231204;
        public static final int tv_handicapped = 2131231205;
        public static final int tv_id_card = 2131231206;
        public static final int tv_name = 2131231207;
        public static final int tv_num = 2131231208;
        public static final int tv_phone1 = 2131231209;
        public static final int tv_threeinsurance = 2131231210;
        public static final int tvc_contacts = 2131231211;
        public static final int tvc_customname = 2131231212;
        public static final int tvc_customno = 2131231213;
        public static final int tvc_firstorderdate = 2131231214;
        public static final int tvc_lastYearTurnover = 2131231215;
        public static final int v_line1 = 2131231221;
        public static final int v_line2 = 2131231222;
        public static final int v_linebottom = 2131231223;
        public static final int workname_column = 2131231233;
        public static final int workno_column = 2131231234;
    }
    public static final class navigation {
        private navigation() {}
        public static final int mobile_navigation = 2131623936;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int fab_margin = 2131099795;
        public static final int nav_header_height = 2131100039;
        public static final int nav_header_vertical_spacing = 2131100040;
    }
    public static final class menu {
        private menu() {}
        public static final int activity_main_drawer = 2131492864;
        public static final int main = 2131492865;
    }
}
