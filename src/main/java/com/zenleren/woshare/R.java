package com.zenleren.woshare;

public final class R {

    public static final class color {
        public static final int GSbackground = 2131034126;
        public static final int GSccc = 2131034132;
        public static final int GScor1 = 2131034133;
        public static final int GScor2 = 2131034134;
        public static final int GSdarkgray = 2131034130;
        public static final int GSgray = 2131034135;
        public static final int GSgreen_button = 2131034129;
        public static final int GSgreen_title = 2131034128;
        public static final int GStran = 2131034127;
        public static final int GSwhite = 2131034131;
    }

    public static final class drawable {
        public static final int corner_layout = 2130837660;
        public static final int gs_btn_gray_style = 2130837716;
        public static final int gs_btn_green_style = 2130837717;
        public static final int gs_button_gray_press = 2130837718;
        public static final int gs_button_gray_unpress = 2130837719;
        public static final int gs_button_green_press = 2130837720;
        public static final int gs_button_green_unpress = 2130837721;
        public static final int gs_icon48x48_goback = 2130837722;
        public static final int gs_icon48x48_goback2 = 2130837723;
        public static final int gs_icon48x48_ref = 2130837724;
        public static final int gs_icon48x48_ref2 = 2130837725;
        public static final int gs_icon_close = 2130837726;
        public static final int gs_loading_black_01 = 2130837727;
        public static final int gs_loading_woshare = 2130837728;
        public static final int gs_select_btn_goback = 2130837729;
        public static final int gs_select_btn_refresh = 2130837730;
    }

    public static final class id {
        public static final int GSBottomBar = 2131296685;
        public static final int GSBtnGoback = 2131296687;
        public static final int GSBtnRefresh = 2131296688;
        public static final int GSProgressBar = 2131296686;
        public static final int GSWebView = 2131296684;
        public static final int btn_login = 2131296693;
        public static final int btn_register = 2131296692;
        public static final int ibtn_close = 2131296694;
        public static final int layout_line = 2131296689;
        public static final int linearLayout1 = 2131296690;
        public static final int tv_content1 = 2131296691;
        public static final int tv_title = 2131296282;
    }

    public static final class layout {
        public static final int gs_layout_webview = 2130903142;
        public static final int gs_tip_dialog = 2130903143;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230721;
        public static final int AppTheme = 2131230720;
    }
}
