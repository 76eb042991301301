/*
 * Maps drawable resource names to the integer IDs that Android code passes to calls such as
 * ImageView.setImageResource, View.setBackgroundResource or Resources.getDrawable, which resolve
 * each ID against the resource table packed with the app. Nothing here runs or holds state; the
 * class is only a table of 664 int constants. Each value packs three fields: a top byte of 0x7f
 * for the app's own package, a next byte of 0x02 for this resource type, and a 16-bit entry index
 * in the low half. Entries are listed in name order, and the index rises by one per entry from
 * 0x0000 to 0x0297.
 */
package com.cytavan.tastefashion;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static. All
 * fields are static final ints set from literals, which makes them compile-time constants. javac
 * copies each value straight into the classes that read it, so a changed value here reaches those
 * callers only once they are compiled again.
 */
public final class R$drawable {
    /**
     * Entry index 0, the first name in order. Splitting 0x7f020000: shifting right by 24 gives
     * 0x7f, shifting right by 16 and masking with 0xff gives 0x02, and masking with 0xffff gives
     * 0. Integer.toString prints it as 2130837504, so subtracting 2130837504 from a decimal ID
     * taken from a log or a debugger gives its entry index here.
     */
    public static final int actionbar_camera_icon=0x7f020000;
    public static final int add=0x7f020001;
    public static final int app_pref_bg=0x7f020002;
    /**
     * The three names sharing the appitem_del_btn stem sit together at indexes 3, 4 and 5 only
     * because the list is in name order. Nothing in the numbers themselves ties related drawables
     * together, so their adjacency is not something to compute with.
     */
    public static final int appitem_del_btn=0x7f020003;
    public static final int appitem_del_btn_normal=0x7f020004;
    public static final int appitem_del_btn_pressed=0x7f020005;
    public static final int auth_cb=0x7f020006;
    public static final int auth_follow_bg=0x7f020007;
    public static final int auth_follow_cb_chd=0x7f020008;
    public static final int auth_follow_cb_unc=0x7f020009;
    public static final int auth_title_back=0x7f02000a;
    /**
     * A shorter string sorts before every longer string it is a prefix of. That is why back takes
     * index 11, ahead of back_2x at 12 and back_edittext at 13, even though the three are separate
     * resources with unrelated IDs.
     */
    public static final int back=0x7f02000b;
    public static final int back_2x=0x7f02000c;
    public static final int back_edittext=0x7f02000d;
    public static final int background_guhua=0x7f02000e;
    public static final int base_action_bar_bg=0x7f02000f;
    public static final int beijing_2x=0x7f020010;
    public static final int bg_viewpager_donate=0x7f020011;
    public static final int blue_add=0x7f020012;
    public static final int blue_point=0x7f020013;
    public static final int btn_add=0x7f020014;
    public static final int btn_back=0x7f020015;
    public static final int btn_back_nor=0x7f020016;
    public static final int btn_back_normal=0x7f020017;
    public static final int btn_back_pre=0x7f020018;
    public static final int btn_back_select=0x7f020019;
    /**
     * Names are compared character by character. After the shared btn_b, 'a' in back (0x61) is
     * below 'l' in black (0x6c), so btn_back_select gets 0x19 and btn_black_select follows at
     * 0x1a, well after the other btn_back_ names.
     */
    public static final int btn_black_select=0x7f02001a;
    public static final int btn_blue_normal_shape=0x7f02001b;
    public static final int btn_blue_pressed_shape=0x7f02001c;
    public static final int btn_blue_selector=0x7f02001d;
    public static final int btn_bottom_selector=0x7f02001e;
    public static final int btn_buy=0x7f02001f;
    public static final int btn_cancel=0x7f020020;
    public static final int btn_cancel_bj=0x7f020021;
    public static final int btn_cancel_normal_shape=0x7f020022;
    public static final int btn_cancel_pressed_shape=0x7f020023;
    public static final int btn_cancel_weixin=0x7f020024;
    public static final int btn_cao=0x7f020025;
    public static final int btn_circle_style=0x7f020026;
    public static final int btn_circle_wht_stytle=0x7f020027;
    /**
     * btn_delete (0x28) precedes btn_delete_order (0x29) by the prefix rule: the bare name ends
     * first, and the longer name extends it with an underscore and more letters.
     */
    public static final int btn_delete=0x7f020028;
    public static final int btn_delete_order=0x7f020029;
    public static final int btn_gray_normal_shape=0x7f02002a;
    public static final int btn_gray_pressed_shape=0x7f02002b;
    public static final int btn_gray_selector=0x7f02002c;
    public static final int btn_green_normal_shape=0x7f02002d;
    public static final int btn_green_pressed_shape=0x7f02002e;
    public static final int btn_green_selector=0x7f02002f;
    public static final int btn_logout_normal_shape=0x7f020030;
    public static final int btn_logout_pressed_shape=0x7f020031;
    public static final int btn_quit=0x7f020032;
    public static final int btn_reduce=0x7f020033;
    public static final int btn_search=0x7f020034;
    public static final int btn_style_alert_dialog_background=0x7f020035;
    public static final int btn_style_alert_dialog_special=0x7f020036;
    public static final int btn_sure=0x7f020037;
    public static final int btn_tiao=0x7f020038;
    public static final int btn_type=0x7f020039;
    public static final int btn_white_normal_shape=0x7f02003a;
    public static final int btn_white_pressed_shape=0x7f02003b;
    public static final int btn_white_selector=0x7f02003c;
    /**
     * Every button_ name comes after every btn_ name because at the second character 't' (0x74) is
     * below 'u' (0x75). The boundary falls between btn_white_selector at 0x3c and button_bg at
     * 0x3d.
     */
    public static final int button_bg=0x7f02003d;
    public static final int button_circle=0x7f02003e;
    public static final int button_circle_pressed=0x7f02003f;
    public static final int button_circle_white=0x7f020040;
    public static final int button_login_bg=0x7f020041;
    public static final int button_myprofile_selector=0x7f020042;
    public static final int button_normal_shape=0x7f020043;
    public static final int button_register_bg=0x7f020044;
    public static final int button_selector_shape=0x7f020045;
    /**
     * buttongreen_selected lands after all the button_ names. At the seventh character, '_' (0x5f)
     * is lower than 'g' (0x67), so button_selector_shape and its siblings come first and this name
     * takes index 0x46, which is 70 in decimal.
     */
    public static final int buttongreen_selected=0x7f020046;
    public static final int camera_switch_normal=0x7f020047;
    public static final int camera_switch_pressed=0x7f020048;
    public static final int camera_switch_selector=0x7f020049;
    public static final int cb_checked=0x7f02004a;
    public static final int cb_drw=0x7f02004b;
    public static final int cb_uncheck=0x7f02004c;
    public static final int chat_edit=0x7f02004d;
    public static final int chat_edit_normal=0x7f02004e;
    public static final int chat_error_item_bg=0x7f02004f;
    public static final int chat_face_normal=0x7f020050;
    public static final int chat_face_pressed=0x7f020051;
    public static final int chat_face_selector=0x7f020052;
    public static final int chat_file_normal=0x7f020053;
    public static final int chat_file_pressed=0x7f020054;
    public static final int chat_file_selector=0x7f020055;
    public static final int chat_image_normal=0x7f020056;
    public static final int chat_image_pressed=0x7f020057;
    public static final int chat_image_selector=0x7f020058;
    public static final int chat_item_file=0x7f020059;
    public static final int chat_location_noraml=0x7f02005a;
    public static final int chat_location_pressed=0x7f02005b;
    public static final int chat_location_selector=0x7f02005c;
    public static final int chat_press_speak_btn=0x7f02005d;
    public static final int chat_press_speak_btn_normal=0x7f02005e;
    public static final int chat_press_speak_btn_pressed=0x7f02005f;
    public static final int chat_send_btn_normal=0x7f020060;
    public static final int chat_send_btn_pressed=0x7f020061;
    public static final int chat_send_btn_selector=0x7f020062;
    public static final int chat_takepic_normal=0x7f020063;
    public static final int chat_takepic_pressed=0x7f020064;
    public static final int chat_takepic_selector=0x7f020065;
    public static final int chat_video_mask_to=0x7f020066;
    public static final int chat_voice_call_normal=0x7f020067;
    public static final int chat_voice_call_pressed=0x7f020068;
    public static final int chat_voice_call_receive=0x7f020069;
    public static final int chat_voice_call_selector=0x7f02006a;
    public static final int chat_voice_call_self=0x7f02006b;
    /**
     * The chatfrom_, chatting_ and chatto_ names are ordered by the letters after chat. 'f' sorts
     * before 't', and within chatt 'i' sorts before 'o'. So the chatting_ block (0x73 to 0x7a)
     * separates the chatfrom_ block (0x6c to 0x72) from the chatto_ block (0x7b to 0x81).
     */
    public static final int chatfrom_bg=0x7f02006c;
    public static final int chatfrom_bg_focused=0x7f02006d;
    public static final int chatfrom_bg_normal=0x7f02006e;
    public static final int chatfrom_voice_playing=0x7f02006f;
    /**
     * The f1, f2 and f3 variants take the consecutive indexes 0x70, 0x71 and 0x72 because
     * single-digit suffixes sort the same as numbers. Together with the bare
     * chatfrom_voice_playing at 0x6f, they form a run of four IDs. The chatto_voice_playing names
     * repeat the same shape at 0x7e to 0x81.
     */
    public static final int chatfrom_voice_playing_f1=0x7f020070;
    public static final int chatfrom_voice_playing_f2=0x7f020071;
    public static final int chatfrom_voice_playing_f3=0x7f020072;
    public static final int chatting_biaoqing_btn_enable=0x7f020073;
    public static final int chatting_biaoqing_btn_normal=0x7f020074;
    public static final int chatting_setmode_keyboard_btn=0x7f020075;
    public static final int chatting_setmode_keyboard_btn_normal=0x7f020076;
    public static final int chatting_setmode_keyboard_btn_pressed=0x7f020077;
    public static final int chatting_setmode_voice_btn=0x7f020078;
    public static final int chatting_setmode_voice_btn_normal=0x7f020079;
    public static final int chatting_setmode_voice_btn_pressed=0x7f02007a;
    public static final int chatto_bg=0x7f02007b;
    public static final int chatto_bg_focused=0x7f02007c;
    public static final int chatto_bg_normal=0x7f02007d;
    public static final int chatto_voice_playing=0x7f02007e;
    public static final int chatto_voice_playing_f1=0x7f02007f;
    public static final int chatto_voice_playing_f2=0x7f020080;
    public static final int chatto_voice_playing_f3=0x7f020081;
    public static final int check_pay=0x7f020082;
    public static final int check_zan=0x7f020083;
    public static final int checkbox_bg_gray_selector=0x7f020084;
    public static final int checkbox_bg_selector=0x7f020085;
    public static final int chef_select=0x7f020086;
    public static final int choose_eara_item_selector=0x7f020087;
    public static final int choose_plate_item_selector=0x7f020088;
    public static final int choosearea_bg_left=0x7f020089;
    public static final int choosearea_bg_mid=0x7f02008a;
    public static final int choosearea_bg_right=0x7f02008b;
    public static final int classic_platform_corners_bg=0x7f02008c;
    public static final int close_icon=0x7f02008d;
    public static final int common_dialog_circle_bg=0x7f02008e;
    public static final int common_dialog_circle_bg2=0x7f02008f;
    public static final int common_dialog_style=0x7f020090;
    public static final int common_tab_bg=0x7f020091;
    public static final int confirm_dialog_bg2=0x7f020092;
    public static final int confirm_dialog_bottom_bg=0x7f020093;
    public static final int confirm_dialog_top_bg=0x7f020094;
    public static final int connect_customer_bg=0x7f020095;
    public static final int contact_list_normal=0x7f020096;
    public static final int contact_list_selected=0x7f020097;
    public static final int contact_list_togroup=0x7f020098;
    public static final int context_menu_item_bg=0x7f020099;
    public static final int conversation_normal=0x7f02009a;
    public static final int conversation_selected=0x7f02009b;
    public static final int corner_layout=0x7f02009c;
    public static final int default_avatar=0x7f02009d;
    public static final int default_big=0x7f02009e;
    public static final int default_face=0x7f02009f;
    public static final int default_image=0x7f0200a0;
    public static final int default_ptr_flip=0x7f0200a1;
    public static final int default_ptr_rotate=0x7f0200a2;
    public static final int delete_expression=0x7f0200a3;
    public static final int dialog=0x7f0200a4;
    public static final int dir_choose=0x7f0200a5;
    /**
     * The dx_checkbox_ names order as gray_on, off, on. 'g' (0x67) is below 'o' (0x6f), and
     * between off and on the second letters decide it, 'f' below 'n'. The result is indexes 0xa6,
     * 0xa7 and 0xa8.
     */
    public static final int dx_checkbox_gray_on=0x7f0200a6;
    public static final int dx_checkbox_off=0x7f0200a7;
    public static final int dx_checkbox_on=0x7f0200a8;
    public static final int edit_btn_delete=0x7f0200a9;
    public static final int edit_text_bg=0x7f0200aa;
    public static final int edittext_back=0x7f0200ab;
    public static final int edittext_eval=0x7f0200ac;
    /**
     * The ee_ names carry numeric suffixes 1 to 35, but they are ordered as strings, not numbers:
     * ee_1 at 0xad is followed by ee_10 through ee_19, and only then by ee_2. So ee_1 + 1 equals
     * 0x7f0200ae, the ID of ee_10, not ee_2. Code that picks one of these by its number has to go
     * through the name, for example an int array of these fields, or Resources.getIdentifier("ee_"
     * + n, "drawable", packageName).
     */
    public static final int ee_1=0x7f0200ad;
    public static final int ee_10=0x7f0200ae;
    public static final int ee_11=0x7f0200af;
    public static final int ee_12=0x7f0200b0;
    public static final int ee_13=0x7f0200b1;
    public static final int ee_14=0x7f0200b2;
    public static final int ee_15=0x7f0200b3;
    public static final int ee_16=0x7f0200b4;
    public static final int ee_17=0x7f0200b5;
    public static final int ee_18=0x7f0200b6;
    public static final int ee_19=0x7f0200b7;
    /**
     * ee_2 is index 184 (0x7f0200b8, decimal 2130837688). That is eleven places after ee_1 at 173,
     * because the ten names ee_10 to ee_19 sort between them. ee_3 later sits at 0xc3, after ee_20
     * to ee_29, by the same rule.
     */
    public static final int ee_2=0x7f0200b8;
    public static final int ee_20=0x7f0200b9;
    public static final int ee_21=0x7f0200ba;
    public static final int ee_22=0x7f0200bb;
    public static final int ee_23=0x7f0200bc;
    public static final int ee_24=0x7f0200bd;
    public static final int ee_25=0x7f0200be;
    public static final int ee_26=0x7f0200bf;
    public static final int ee_27=0x7f0200c0;
    public static final int ee_28=0x7f0200c1;
    public static final int ee_29=0x7f0200c2;
    public static final int ee_3=0x7f0200c3;
    public static final int ee_30=0x7f0200c4;
    public static final int ee_31=0x7f0200c5;
    public static final int ee_32=0x7f0200c6;
    public static final int ee_33=0x7f0200c7;
    public static final int ee_34=0x7f0200c8;
    public static final int ee_35=0x7f0200c9;
    /**
     * The numbering stops at ee_35, so ee_4 through ee_9 have no two-digit names sorting after
     * them. These six run consecutively from 0xca to 0xcf. The whole ee_ group covers 0xad to
     * 0xcf: 35 IDs, one per suffix from 1 to 35, with no gaps or repeats.
     */
    public static final int ee_4=0x7f0200ca;
    public static final int ee_5=0x7f0200cb;
    public static final int ee_6=0x7f0200cc;
    public static final int ee_7=0x7f0200cd;
    public static final int ee_8=0x7f0200ce;
    public static final int ee_9=0x7f0200cf;
    public static final int empty_photo=0x7f0200d0;
    public static final int eval_bg=0x7f0200d1;
    public static final int expand_tab_selector=0x7f0200d2;
    public static final int group_icon=0x7f0200d3;
    public static final int gs_btn_gray_style=0x7f0200d4;
    public static final int gs_btn_green_style=0x7f0200d5;
    public static final int gs_button_gray_press=0x7f0200d6;
    public static final int gs_button_gray_unpress=0x7f0200d7;
    public static final int gs_button_green_press=0x7f0200d8;
    public static final int gs_button_green_unpress=0x7f0200d9;
    public static final int gs_icon48x48_goback=0x7f0200da;
    public static final int gs_icon48x48_goback2=0x7f0200db;
    public static final int gs_icon48x48_ref=0x7f0200dc;
    public static final int gs_icon48x48_ref2=0x7f0200dd;
    public static final int gs_icon_close=0x7f0200de;
    public static final int gs_loading_black_01=0x7f0200df;
    public static final int gs_loading_woshare=0x7f0200e0;
    public static final int gs_select_btn_goback=0x7f0200e1;
    public static final int gs_select_btn_refresh=0x7f0200e2;
    public static final int home_articles_2x=0x7f0200e3;
    public static final int home_chef_2x=0x7f0200e4;
    public static final int home_collection_2x=0x7f0200e5;
    public static final int home_comment_2x=0x7f0200e6;
    public static final int home_food_2x=0x7f0200e7;
    /**
     * home_home2_2x (0xe8) precedes home_home_2x (0xe9) because the digit '2' (0x32) sorts below
     * '_' (0x5f). Wherever a name with a digit and a name with an underscore share a stem, the
     * numbered name gets the lower ID.
     */
    public static final int home_home2_2x=0x7f0200e8;
    public static final int home_home_2x=0x7f0200e9;
    public static final int home_ingredients_2x=0x7f0200ea;
    public static final int home_label2_2x=0x7f0200eb;
    public static final int home_label3_2x=0x7f0200ec;
    public static final int home_label_2x=0x7f0200ed;
    public static final int home_market_2x=0x7f0200ee;
    public static final int home_menu2_2x=0x7f0200ef;
    public static final int home_menu_2x=0x7f0200f0;
    public static final int home_menu_title_2x=0x7f0200f1;
    public static final int home_my_2x=0x7f0200f2;
    public static final int home_my_3x=0x7f0200f3;
    public static final int home_page_me=0x7f0200f4;
    public static final int home_praise_2x=0x7f0200f5;
    public static final int home_search_2x=0x7f0200f6;
    public static final int home_share_2x=0x7f0200f7;
    public static final int home_shiyou_2x=0x7f0200f8;
    public static final int home_slide_show2_2x=0x7f0200f9;
    public static final int home_slide_show_2x=0x7f0200fa;
    public static final int home_supermarket2_2x=0x7f0200fb;
    public static final int home_supermarket_2x=0x7f0200fc;
    public static final int home_xingchu2_2x=0x7f0200fd;
    public static final int home_xingchu_2x=0x7f0200fe;
    public static final int huisedi_2x=0x7f0200ff;
    /**
     * The ic_ names come before the icon_ names. After the shared ic, '_' (0x5f) is lower than 'o'
     * (0x6f), which puts ic_launcher at 0x102 directly ahead of icon_account at 0x103.
     */
    public static final int ic_empty=0x7f020100;
    public static final int ic_error=0x7f020101;
    /**
     * The field name equals the resource name, so Resources.getIdentifier("ic_launcher",
     * "drawable", context.getPackageName()) returns this same value, 0x7f020102 or 2130837762, at
     * run time. Reading the field instead skips that string lookup, and a misspelt field name
     * fails at compile time rather than yielding 0.
     */
    public static final int ic_launcher=0x7f020102;
    public static final int icon_account=0x7f020103;
    public static final int icon_di3=0x7f020104;
    public static final int icon_gou_2x=0x7f020105;
    public static final int icon_home_2x=0x7f020106;
    public static final int icon_hot_2x=0x7f020107;
    public static final int icon_jia_2x=0x7f020108;
    public static final int icon_jia_3x=0x7f020109;
    public static final int icon_lajit_2x=0x7f02010a;
    public static final int icon_marka=0x7f02010b;
    public static final int icon_mute_normal=0x7f02010c;
    public static final int icon_mute_on=0x7f02010d;
    public static final int icon_problem_2x=0x7f02010e;
    public static final int icon_pwd=0x7f02010f;
    public static final int icon_sha_2x=0x7f020110;
    public static final int icon_speaker_normal=0x7f020111;
    public static final int icon_speaker_on=0x7f020112;
    public static final int icon_tongzhi_2x=0x7f020113;
    public static final int icon_yes=0x7f020114;
    public static final int icon_yuandian_2x=0x7f020115;
    public static final int image_customer=0x7f020116;
    public static final int image_guhua=0x7f020117;
    public static final int image_people=0x7f020118;
    public static final int img_cancel=0x7f020119;
    public static final int img_shadow=0x7f02011a;
    public static final int img_shadow_convert=0x7f02011b;
    public static final int img_shadow_down=0x7f02011c;
    public static final int img_tag_down=0x7f02011d;
    public static final int img_tag_line01=0x7f02011e;
    public static final int img_tag_line02=0x7f02011f;
    public static final int img_tag_switch=0x7f020120;
    public static final int img_tag_up=0x7f020121;
    public static final int index_img_circle01=0x7f020122;
    public static final int index_img_circle02=0x7f020123;
    public static final int index_img_line=0x7f020124;
    public static final int indicator_arrow=0x7f020125;
    public static final int indicator_arrow_up=0x7f020126;
    public static final int indicator_bg_bottom=0x7f020127;
    public static final int indicator_bg_top=0x7f020128;
    public static final int input_bar_bg_active=0x7f020129;
    public static final int input_bar_bg_normal=0x7f02012a;
    public static final int item_select=0x7f02012b;
    public static final int jiantou=0x7f02012c;
    public static final int lajitong_2x=0x7f02012d;
    public static final int layout_select=0x7f02012e;
    /**
     * leader1 and leader2 differ only in a final digit, so they take the consecutive indexes 0x12f
     * and 0x130. Digits compare in numeric order when every suffix in a group has the same length,
     * as these single-digit ones do.
     */
    public static final int leader1=0x7f02012f;
    public static final int leader2=0x7f020130;
    public static final int light_blue_point=0x7f020131;
    public static final int line=0x7f020132;
    public static final int list_item_first_normal=0x7f020133;
    public static final int list_item_last_normal=0x7f020134;
    public static final int list_item_middle_normal=0x7f020135;
    public static final int list_item_single_normal=0x7f020136;
    public static final int login_error_icon=0x7f020137;
    public static final int logo=0x7f020138;
    /**
     * The logo_ names form one unbroken run of 39 IDs, 0x139 to 0x15f. Later names with the
     * skyblue_logo_ prefix share many of these suffixes, but no fixed offset links the two sets.
     * Unrelated names sort in between, and the skyblue_ set interleaves _checked entries, so
     * matching a logo_ ID to its skyblue_ counterpart has to be done by name.
     */
    public static final int logo_bluetooth=0x7f020139;
    public static final int logo_code=0x7f02013a;
    public static final int logo_douban=0x7f02013b;
    public static final int logo_dropbox=0x7f02013c;
    public static final int logo_email=0x7f02013d;
    public static final int logo_evernote=0x7f02013e;
    public static final int logo_facebook=0x7f02013f;
    public static final int logo_facebookmessenger=0x7f020140;
    public static final int logo_flickr=0x7f020141;
    public static final int logo_foursquare=0x7f020142;
    public static final int logo_googleplus=0x7f020143;
    public static final int logo_instagram=0x7f020144;
    public static final int logo_instapaper=0x7f020145;
    public static final int logo_kaixin=0x7f020146;
    public static final int logo_kakaostory=0x7f020147;
    public static final int logo_kakaotalk=0x7f020148;
    public static final int logo_laiwang=0x7f020149;
    public static final int logo_line=0x7f02014a;
    public static final int logo_linkedin=0x7f02014b;
    public static final int logo_mingdao=0x7f02014c;
    public static final int logo_pinterest=0x7f02014d;
    public static final int logo_pocket=0x7f02014e;
    public static final int logo_qq=0x7f02014f;
    public static final int logo_qzone=0x7f020150;
    public static final int logo_renren=0x7f020151;
    public static final int logo_shortmessage=0x7f020152;
    public static final int logo_sinaweibo=0x7f020153;
    public static final int logo_sohusuishenkan=0x7f020154;
    public static final int logo_tencentweibo=0x7f020155;
    public static final int logo_tumblr=0x7f020156;
    public static final int logo_twitter=0x7f020157;
    public static final int logo_vkontakte=0x7f020158;
    public static final int logo_wechat=0x7f020159;
    public static final int logo_wechatfavorite=0x7f02015a;
    public static final int logo_wechatmoments=0x7f02015b;
    public static final int logo_whatsapp=0x7f02015c;
    public static final int logo_yixin=0x7f02015d;
    public static final int logo_yixinmoments=0x7f02015e;
    public static final int logo_youdao=0x7f02015f;
    public static final int main_bottom_item_bg=0x7f020160;
    public static final int manage_btn_choose_normal=0x7f020161;
    public static final int manage_btn_choose_selected=0x7f020162;
    public static final int market_left_2x=0x7f020163;
    public static final int market_select=0x7f020164;
    public static final int me_2x=0x7f020165;
    public static final int me_2x2=0x7f020166;
    public static final int menu_authentication_2x=0x7f020167;
    public static final int menu_baking_2x=0x7f020168;
    public static final int menu_camera2_2x=0x7f020169;
    public static final int menu_camera_2x=0x7f02016a;
    public static final int menu_collection2_3x=0x7f02016b;
    public static final int menu_collection_2x=0x7f02016c;
    public static final int menu_collection_3x=0x7f02016d;
    public static final int menu_dessert_2x=0x7f02016e;
    public static final int menu_label1_2x=0x7f02016f;
    public static final int menu_meat_2x=0x7f020170;
    public static final int menu_praise_2x=0x7f020171;
    public static final int menu_seafood_2x=0x7f020172;
    public static final int menu_select=0x7f020173;
    public static final int menu_soup_2x=0x7f020174;
    public static final int menu_ten_2x=0x7f020175;
    public static final int menu_vegetable_dish_2x=0x7f020176;
    public static final int menu_xiaocai_2x=0x7f020177;
    public static final int mine_tab_back=0x7f020178;
    public static final int mini_avatar_shadow=0x7f020179;
    public static final int mm_listitem=0x7f02017a;
    public static final int mm_listitem_disable=0x7f02017b;
    public static final int mm_listitem_grey=0x7f02017c;
    public static final int mm_listitem_grey_normal=0x7f02017d;
    public static final int mm_listitem_pressed=0x7f02017e;
    public static final int mm_listitem_simple=0x7f02017f;
    public static final int mm_title_act_btn=0x7f020180;
    public static final int mm_title_act_btn_normal=0x7f020181;
    public static final int mm_title_act_btn_pressed=0x7f020182;
    public static final int mm_title_back=0x7f020183;
    public static final int mm_title_remove=0x7f020184;
    public static final int moren=0x7f020185;
    public static final int msg_state_fail_resend=0x7f020186;
    public static final int msg_state_fail_resend_pressed=0x7f020187;
    public static final int msg_state_failed_resend=0x7f020188;
    public static final int my_address_2x=0x7f020189;
    public static final int my_arrow_2x=0x7f02018a;
    public static final int my_boy2_2x=0x7f02018b;
    /**
     * my_boy2_2x, my_boy3_2x and my_boy_2x take 0x18b, 0x18c and 0x18d. The digits (0x32, 0x33)
     * sort below '_' (0x5f), so the unnumbered name comes last. The my_gril names at 0x195 to
     * 0x197 follow the same pattern.
     */
    public static final int my_boy3_2x=0x7f02018c;
    public static final int my_boy_2x=0x7f02018d;
    public static final int my_car_2x=0x7f02018e;
    public static final int my_circle_2x=0x7f02018f;
    public static final int my_collection_2x=0x7f020190;
    public static final int my_drafts_2x=0x7f020191;
    public static final int my_edit_2x=0x7f020192;
    public static final int my_fork_2x=0x7f020193;
    public static final int my_frame_2x=0x7f020194;
    public static final int my_gril2_2x=0x7f020195;
    public static final int my_gril3_2x=0x7f020196;
    public static final int my_gril_2x=0x7f020197;
    public static final int my_information_2x=0x7f020198;
    public static final int my_jiangkang2x=0x7f020199;
    public static final int my_jingzhi2x=0x7f02019a;
    public static final int my_menu_2x=0x7f02019b;
    public static final int my_number_2x=0x7f02019c;
    public static final int my_off_2x=0x7f02019d;
    /**
     * my_on_2x at 0x19e follows my_off_2x at 0x19d because, after the shared my_o, 'f' (0x66) is
     * below 'n' (0x6e). The pair is adjacent only by this ordering.
     */
    public static final int my_on_2x=0x7f02019e;
    public static final int my_order_2x=0x7f02019f;
    public static final int my_qq_3x=0x7f0201a0;
    public static final int my_return_2x=0x7f0201a1;
    public static final int my_set_2x=0x7f0201a2;
    public static final int my_shichao2x=0x7f0201a3;
    public static final int my_shopping_cart_2x=0x7f0201a4;
    public static final int my_slide_show_2x=0x7f0201a5;
    public static final int my_tick_2x=0x7f0201a6;
    public static final int my_wechat_3x=0x7f0201a7;
    public static final int my_yitui2x=0x7f0201a8;
    /**
     * Every value in the class lies between 2130837504 and 2130838167. All are above zero, because
     * a top byte of 0x7f leaves the sign bit clear. Android reserves 0 as the null resource ID
     * (Resources.ID_NULL), so 0 never names one of these drawables and can serve as a "no image"
     * marker in an int field without clashing.
     */
    public static final int num=0x7f0201a9;
    public static final int open_icon=0x7f0201aa;
    public static final int photogrid_list_selector=0x7f0201ab;
    public static final int pic=0x7f0201ac;
    public static final int pic_dir=0x7f0201ad;
    public static final int pictures_no=0x7f0201ae;
    public static final int pin=0x7f0201af;
    public static final int pointer=0x7f0201b0;
    /**
     * progress_flower_11 to progress_flower_18 are eight consecutive IDs, 0x1b1 to 0x1b8. Every
     * suffix here has two digits, so string order matches numeric order, unlike the ee_ group. In
     * this list progress_flower_11 + k equals the ID of progress_flower_(11 + k) for k from 0 to
     * 7.
     */
    public static final int progress_flower_11=0x7f0201b1;
    public static final int progress_flower_12=0x7f0201b2;
    public static final int progress_flower_13=0x7f0201b3;
    public static final int progress_flower_14=0x7f0201b4;
    public static final int progress_flower_15=0x7f0201b5;
    public static final int progress_flower_16=0x7f0201b6;
    public static final int progress_flower_17=0x7f0201b7;
    public static final int progress_flower_18=0x7f0201b8;
    public static final int publish_checkbox=0x7f0201b9;
    public static final int qian_2x=0x7f0201ba;
    public static final int qrcode_scan_line=0x7f0201bb;
    public static final int radio_eval=0x7f0201bc;
    public static final int radio_man=0x7f0201bd;
    public static final int radio_market=0x7f0201be;
    public static final int radio_menu=0x7f0201bf;
    public static final int radio_mine=0x7f0201c0;
    public static final int radio_problem=0x7f0201c1;
    public static final int radio_show=0x7f0201c2;
    public static final int radio_woman=0x7f0201c3;
    public static final int record_animate_01=0x7f0201c4;
    public static final int recording_hint_bg=0x7f0201c5;
    public static final int recording_text_hint_bg=0x7f0201c6;
    public static final int red_circle=0x7f0201c7;
    public static final int right=0x7f0201c8;
    public static final int right_arrow_icon=0x7f0201c9;
    public static final int roominfo_add_btn=0x7f0201ca;
    public static final int roominfo_add_btn_normal=0x7f0201cb;
    public static final int roominfo_add_btn_pressed=0x7f0201cc;
    public static final int round_layout_bottom_l=0x7f0201cd;
    public static final int round_layout_bottom_r=0x7f0201ce;
    public static final int round_layout_top=0x7f0201cf;
    public static final int seabar_input=0x7f0201d0;
    public static final int search_bar_icon_normal=0x7f0201d1;
    public static final int search_clear=0x7f0201d2;
    public static final int search_clear_normal=0x7f0201d3;
    public static final int search_clear_pressed=0x7f0201d4;
    public static final int select_item=0x7f0201d5;
    public static final int select_item_1=0x7f0201d6;
    public static final int selector_checkbox=0x7f0201d7;
    public static final int send_btn_photo_normal=0x7f0201d8;
    public static final int setting_push_selector=0x7f0201d9;
    public static final int settings_normal=0x7f0201da;
    public static final int settings_selected=0x7f0201db;
    public static final int share_2x=0x7f0201dc;
    public static final int sharesdk_unchecked=0x7f0201dd;
    public static final int shicai_2x=0x7f0201de;
    public static final int shichao_2x=0x7f0201df;
    public static final int shichaowang_2x=0x7f0201e0;
    public static final int shiwu_2x=0x7f0201e1;
    public static final int show_head_toast_bg=0x7f0201e2;
    public static final int sidebar_background_pressed=0x7f0201e3;
    public static final int sidebar_titlt_back=0x7f0201e4;
    public static final int signin_local_gallry=0x7f0201e5;
    public static final int skyblue_actionbar_back_btn=0x7f0201e6;
    public static final int skyblue_actionbar_ok_btn=0x7f0201e7;
    public static final int skyblue_editpage_bg=0x7f0201e8;
    public static final int skyblue_editpage_close=0x7f0201e9;
    public static final int skyblue_editpage_divider=0x7f0201ea;
    public static final int skyblue_editpage_image_bg=0x7f0201eb;
    public static final int skyblue_editpage_image_remove=0x7f0201ec;
    /**
     * From here up to index 0x23c, each skyblue_logo_ name is immediately followed by the same
     * name with _checked appended, so each _checked ID is one above its base, as 0x7f0201ed and
     * 0x7f0201ee show. This holds even where a longer name extends the base with letters, because
     * '_' (0x5f) sorts below every lowercase letter and puts base_checked ahead of that longer
     * name.
     */
    public static final int skyblue_logo_bluetooth=0x7f0201ed;
    public static final int skyblue_logo_bluetooth_checked=0x7f0201ee;
    public static final int skyblue_logo_douban=0x7f0201ef;
    public static final int skyblue_logo_douban_checked=0x7f0201f0;
    public static final int skyblue_logo_dropbox=0x7f0201f1;
    public static final int skyblue_logo_dropbox_checked=0x7f0201f2;
    public static final int skyblue_logo_email=0x7f0201f3;
    public static final int skyblue_logo_email_checked=0x7f0201f4;
    public static final int skyblue_logo_evernote=0x7f0201f5;
    public static final int skyblue_logo_evernote_checked=0x7f0201f6;
    public static final int skyblue_logo_facebook=0x7f0201f7;
    public static final int skyblue_logo_facebook_checked=0x7f0201f8;
    public static final int skyblue_logo_facebookmessenger=0x7f0201f9;
    public static final int skyblue_logo_facebookmessenger_checked=0x7f0201fa;
    public static final int skyblue_logo_flickr=0x7f0201fb;
    public static final int skyblue_logo_flickr_checked=0x7f0201fc;
    public static final int skyblue_logo_foursquare=0x7f0201fd;
    public static final int skyblue_logo_foursquare_checked=0x7f0201fe;
    public static final int skyblue_logo_googleplus=0x7f0201ff;
    public static final int skyblue_logo_googleplus_checked=0x7f020200;
    public static final int skyblue_logo_instagram=0x7f020201;
    public static final int skyblue_logo_instagram_checked=0x7f020202;
    public static final int skyblue_logo_instapaper=0x7f020203;
    public static final int skyblue_logo_instapaper_checked=0x7f020204;
    public static final int skyblue_logo_kaixin=0x7f020205;
    public static final int skyblue_logo_kaixin_checked=0x7f020206;
    public static final int skyblue_logo_kakaostory=0x7f020207;
    public static final int skyblue_logo_kakaostory_checked=0x7f020208;
    public static final int skyblue_logo_kakaotalk=0x7f020209;
    public static final int skyblue_logo_kakaotalk_checked=0x7f02020a;
    public static final int skyblue_logo_laiwang=0x7f02020b;
    public static final int skyblue_logo_laiwang_checked=0x7f02020c;
    public static final int skyblue_logo_line=0x7f02020d;
    public static final int skyblue_logo_line_checked=0x7f02020e;
    public static final int skyblue_logo_linkedin=0x7f02020f;
    public static final int skyblue_logo_linkedin_checked=0x7f020210;
    public static final int skyblue_logo_mingdao=0x7f020211;
    public static final int skyblue_logo_mingdao_checked=0x7f020212;
    public static final int skyblue_logo_neteasemicroblog=0x7f020213;
    public static final int skyblue_logo_neteasemicroblog_checked=0x7f020214;
    public static final int skyblue_logo_pinterest=0x7f020215;
    public static final int skyblue_logo_pinterest_checked=0x7f020216;
    public static final int skyblue_logo_pocket=0x7f020217;
    public static final int skyblue_logo_pocket_checked=0x7f020218;
    public static final int skyblue_logo_qq=0x7f020219;
    public static final int skyblue_logo_qq_checked=0x7f02021a;
    public static final int skyblue_logo_qzone=0x7f02021b;
    public static final int skyblue_logo_qzone_checked=0x7f02021c;
    public static final int skyblue_logo_renren=0x7f02021d;
    public static final int skyblue_logo_renren_checked=0x7f02021e;
    public static final int skyblue_logo_shortmessage=0x7f02021f;
    public static final int skyblue_logo_shortmessage_checked=0x7f020220;
    public static final int skyblue_logo_sinaweibo=0x7f020221;
    public static final int skyblue_logo_sinaweibo_checked=0x7f020222;
    public static final int skyblue_logo_sohumicroblog=0x7f020223;
    public static final int skyblue_logo_sohumicroblog_checked=0x7f020224;
    public static final int skyblue_logo_sohusuishenkan=0x7f020225;
    public static final int skyblue_logo_sohusuishenkan_checked=0x7f020226;
    public static final int skyblue_logo_tencentweibo=0x7f020227;
    public static final int skyblue_logo_tencentweibo_checked=0x7f020228;
    public static final int skyblue_logo_tumblr=0x7f020229;
    public static final int skyblue_logo_tumblr_checked=0x7f02022a;
    public static final int skyblue_logo_twitter=0x7f02022b;
    public static final int skyblue_logo_twitter_checked=0x7f02022c;
    public static final int skyblue_logo_vkontakte=0x7f02022d;
    public static final int skyblue_logo_vkontakte_checked=0x7f02022e;
    public static final int skyblue_logo_wechat=0x7f02022f;
    public static final int skyblue_logo_wechat_checked=0x7f020230;
    public static final int skyblue_logo_wechatfavorite=0x7f020231;
    public static final int skyblue_logo_wechatfavorite_checked=0x7f020232;
    public static final int skyblue_logo_wechatmoments=0x7f020233;
    public static final int skyblue_logo_wechatmoments_checked=0x7f020234;
    public static final int skyblue_logo_whatsapp=0x7f020235;
    public static final int skyblue_logo_whatsapp_checked=0x7f020236;
    public static final int skyblue_logo_yixin=0x7f020237;
    public static final int skyblue_logo_yixin_checked=0x7f020238;
    public static final int skyblue_logo_yixinmoments=0x7f020239;
    public static final int skyblue_logo_yixinmoments_checked=0x7f02023a;
    public static final int skyblue_logo_youdao=0x7f02023b;
    public static final int skyblue_logo_youdao_checked=0x7f02023c;
    /**
     * The skyblue_platform_ names sort after every skyblue_logo_ name because 'p' (0x70) follows
     * 'l' (0x6c). They occupy the five IDs from 0x23d to 0x241.
     */
    public static final int skyblue_platform_checked=0x7f02023d;
    public static final int skyblue_platform_checked_disabled=0x7f02023e;
    public static final int skyblue_platform_list_item=0x7f02023f;
    public static final int skyblue_platform_list_item_selected=0x7f020240;
    public static final int skyblue_platform_list_selector=0x7f020241;
    /**
     * slide_ names come first (0x242 to 0x249), then slidetab_bg_press (0x24a), then the sliding_
     * names. Within slide, '_' (0x5f) is below 't' (0x74), and after slid, 'e' is below 'i'.
     */
    public static final int slide_circle_2x=0x7f020242;
    public static final int slide_comment2_2x=0x7f020243;
    public static final int slide_comment_2x=0x7f020244;
    public static final int slide_plus_2x=0x7f020245;
    public static final int slide_praise2_2x=0x7f020246;
    public static final int slide_praise_2x=0x7f020247;
    public static final int slide_show_2x=0x7f020248;
    public static final int slide_triangle_2x=0x7f020249;
    public static final int slidetab_bg_press=0x7f02024a;
    public static final int sliding_menu_right_shadow=0x7f02024b;
    public static final int sliding_menu_sep=0x7f02024c;
    public static final int smiley_add_btn=0x7f02024d;
    public static final int smiley_add_btn_nor=0x7f02024e;
    public static final int smiley_add_btn_pressed=0x7f02024f;
    public static final int smiley_minus_btn=0x7f020250;
    public static final int smiley_minus_btn_nor=0x7f020251;
    public static final int smiley_minus_btn_pressed=0x7f020252;
    public static final int splash_gradient=0x7f020253;
    public static final int ssdk_auth_title_back=0x7f020254;
    public static final int ssdk_back_arr=0x7f020255;
    public static final int ssdk_logo=0x7f020256;
    public static final int ssdk_oks_ptr_ptr=0x7f020257;
    public static final int ssdk_oks_shake_to_share_back=0x7f020258;
    public static final int ssdk_oks_yaoyiyao=0x7f020259;
    public static final int ssdk_title_div=0x7f02025a;
    public static final int sticky_shadow_default=0x7f02025b;
    /**
     * The supermarket_ names take 0x25c to 0x274, 25 IDs. Endings such as _2x and _3x are plain
     * parts of distinct names, so each has its own ID. Android's density-based choice among
     * qualified resource folders works per name and will not swap a _2x entry for a _3x one.
     */
    public static final int supermarket_alipay_2x=0x7f02025c;
    public static final int supermarket_bad_2x=0x7f02025d;
    public static final int supermarket_circle2_2x=0x7f02025e;
    public static final int supermarket_circle_2x=0x7f02025f;
    public static final int supermarket_circle_of_friends_3x=0x7f020260;
    public static final int supermarket_collection_2x=0x7f020261;
    public static final int supermarket_color_2x=0x7f020262;
    public static final int supermarket_comment_2x=0x7f020263;
    public static final int supermarket_cup_2x=0x7f020264;
    public static final int supermarket_evaluate_2x=0x7f020265;
    public static final int supermarket_left_2x=0x7f020266;
    public static final int supermarket_menu2_2x=0x7f020267;
    public static final int supermarket_praise_2x=0x7f020268;
    public static final int supermarket_qq_3x=0x7f020269;
    public static final int supermarket_service_2x=0x7f02026a;
    public static final int supermarket_share_2x=0x7f02026b;
    public static final int supermarket_shopping_cart2_2x=0x7f02026c;
    public static final int supermarket_shopping_cart_2x=0x7f02026d;
    public static final int supermarket_shopping_cart_3x=0x7f02026e;
    public static final int supermarket_sina_3x=0x7f02026f;
    public static final int supermarket_space_3x=0x7f020270;
    public static final int supermarket_tencent_3x=0x7f020271;
    public static final int supermarket_tick_2x=0x7f020272;
    public static final int supermarket_wechat_2x=0x7f020273;
    public static final int supermarket_wechat_3x=0x7f020274;
    public static final int tab_chat_bg=0x7f020275;
    public static final int tab_contact_list_bg=0x7f020276;
    public static final int tab_setting_bg=0x7f020277;
    public static final int tab_unread_bg=0x7f020278;
    public static final int test_ed=0x7f020279;
    public static final int test_radio_nom=0x7f02027a;
    public static final int test_radio_select=0x7f02027b;
    public static final int text_background=0x7f02027c;
    public static final int text_style=0x7f02027d;
    public static final int timestampe_bg=0x7f02027e;
    public static final int title_back=0x7f02027f;
    public static final int title_shadow=0x7f020280;
    public static final int tiyan=0x7f020281;
    public static final int touxiang_2x=0x7f020282;
    public static final int tv_user=0x7f020283;
    public static final int tv_user1=0x7f020284;
    public static final int type_select_btn=0x7f020285;
    public static final int type_select_btn_nor=0x7f020286;
    public static final int type_select_btn_pressed=0x7f020287;
    public static final int unread_count_bg=0x7f020288;
    public static final int voice_call_hangup_bg=0x7f020289;
    public static final int voice_unread=0x7f02028a;
    /**
     * vpi__ with a double underscore is still a legal Java identifier and resource name. It sorts
     * after the voice_ names because 'p' (0x70) follows 'o' (0x6f), which puts the vpi__ group at
     * 0x28b to 0x291.
     */
    public static final int vpi__tab_indicator=0x7f02028b;
    public static final int vpi__tab_selected_focused_holo=0x7f02028c;
    public static final int vpi__tab_selected_holo=0x7f02028d;
    public static final int vpi__tab_selected_pressed_holo=0x7f02028e;
    public static final int vpi__tab_unselected_focused_holo=0x7f02028f;
    public static final int vpi__tab_unselected_holo=0x7f020290;
    public static final int vpi__tab_unselected_pressed_holo=0x7f020291;
    public static final int weibo_3x=0x7f020292;
    /**
     * welcome is entry 0x293, which is 659, so its ID prints as 2130837504 + 659 = 2130838163.
     * Every other entry converts from a decimal log value by the same subtraction.
     */
    public static final int welcome=0x7f020293;
    public static final int went_2x=0x7f020294;
    public static final int wenti_2x=0x7f020295;
    public static final int xiaoren=0x7f020296;
    /**
     * Last entry, index 0x297 = 663, so the class holds 664 IDs numbered 0 through 663 with no
     * gap. The largest value, 0x7f020297 or 2130838167, is still below Integer.MAX_VALUE. The
     * 16-bit entry field has room for 65536 entries of this type, far more than the 664 used.
     */
    public static final int yongpin_2x=0x7f020297;
}
