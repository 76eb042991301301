/*
 * Maps each layout resource name to the int id that Android uses to find that layout at run time.
 * Every member is a public static final int, so the class holds no other state and is read only
 * through its static fields. All ids share the prefix 0x7f03, and their low bits count up by one
 * from 0x0000 in the same ascending order as the names. These ints are the kind that Android's
 * Activity.setContentView and LayoutInflater.inflate take to pick a layout; no method here takes
 * part, and no call order applies.
 */
package com.cytavan.tastefashion;

/**
 * Declared final, so no subclass can add or shadow ids. It has no instance fields, so it needs no
 * object, and each id is read as R$layout.name. Each field is a constant variable, so Java copies
 * its value into every class that reads it at build time; a changed id reaches such a class only
 * after that class is rebuilt. The same rule lets any of these ids serve as a case label in a
 * switch.
 */
public final class R$layout {
    /**
     * Under Android's resource id format, the top byte 0x7f marks a resource of the app's own
     * package. The next byte, 0x03, is the type byte that every entry in this class shares. The
     * low 16 bits are the entry index, which here starts at 0.
     */
    public static final int activity_about=0x7f030000;
    public static final int activity_addresslist=0x7f030001;
    public static final int activity_black_list=0x7f030002;
    public static final int activity_change_cover=0x7f030003;
    public static final int activity_chef_details=0x7f030004;
    public static final int activity_choose_pic=0x7f030005;
    public static final int activity_choosevideoactivity=0x7f030006;
    public static final int activity_clear=0x7f030007;
    public static final int activity_collection=0x7f030008;
    public static final int activity_confirm_order=0x7f030009;
    public static final int activity_directionalviewpager=0x7f03000a;
    public static final int activity_evaluate=0x7f03000b;
    public static final int activity_feedback=0x7f03000c;
    public static final int activity_food=0x7f03000d;
    public static final int activity_image=0x7f03000e;
    public static final int activity_image_pager=0x7f03000f;
    public static final int activity_login=0x7f030010;
    public static final int activity_logistics=0x7f030011;
    /**
     * Worked example: 0x7f030012 minus the shared base 0x7f030000 leaves 0x12, which is 18, so
     * this is the nineteenth entry, eighteen rows below activity_about.
     */
    public static final int activity_main=0x7f030012;
    public static final int activity_measure=0x7f030013;
    public static final int activity_menu_comment=0x7f030014;
    public static final int activity_menu_details=0x7f030015;
    public static final int activity_merchandise_details=0x7f030016;
    /**
     * This name and activity_merchandise_details are not aliases. They are two entries with
     * adjacent ids 0x16 and 0x17, and each name yields only its own id.
     */
    public static final int activity_merchandise_details1=0x7f030017;
    public static final int activity_message=0x7f030018;
    public static final int activity_messagelist=0x7f030019;
    public static final int activity_my_collect=0x7f03001a;
    public static final int activity_my_order=0x7f03001b;
    /**
     * Despite its name, activity_null is an ordinary nonzero id, 0x7f03001c. Android treats 0 as
     * no resource, and no id in this class is 0 because every one carries the 0x7f03 prefix.
     */
    public static final int activity_null=0x7f03001c;
    public static final int activity_order_detail=0x7f03001d;
    public static final int activity_others=0x7f03001e;
    public static final int activity_ourchat=0x7f03001f;
    public static final int activity_pay=0x7f030020;
    public static final int activity_paybuy=0x7f030021;
    public static final int activity_personal=0x7f030022;
    public static final int activity_photo_main=0x7f030023;
    public static final int activity_problem=0x7f030024;
    public static final int activity_problemdesc=0x7f030025;
    public static final int activity_procedure_info=0x7f030026;
    public static final int activity_publish_menu=0x7f030027;
    public static final int activity_questioning=0x7f030028;
    public static final int activity_recommend=0x7f030029;
    public static final int activity_search=0x7f03002a;
    public static final int activity_selectphoto=0x7f03002b;
    public static final int activity_sendpic=0x7f03002c;
    public static final int activity_setting=0x7f03002d;
    public static final int activity_shoppingcar=0x7f03002e;
    public static final int activity_show_big_image=0x7f03002f;
    public static final int activity_show_details=0x7f030030;
    public static final int activity_show_status=0x7f030031;
    public static final int activity_star_chef=0x7f030032;
    public static final int activity_to_evaluate=0x7f030033;
    public static final int activity_update_address=0x7f030034;
    public static final int activity_update_personal=0x7f030035;
    public static final int activity_webadvertisement=0x7f030036;
    public static final int activity_wechatpay=0x7f030037;
    public static final int activity_welcome=0x7f030038;
    public static final int alert_dialog=0x7f030039;
    /**
     * alertdialog and alert_dialog differ only by the underscore, yet they are two entries with
     * ids 0x39 and 0x3a. alert_dialog sorts first because '_' comes before 'd' in character order.
     */
    public static final int alertdialog=0x7f03003a;
    public static final int auth_page_item=0x7f03003b;
    public static final int banner_item=0x7f03003c;
    public static final int button_list_item=0x7f03003d;
    public static final int chat_neterror_item=0x7f03003e;
    public static final int choose_griditem=0x7f03003f;
    public static final int choose_item=0x7f030040;
    /**
     * Names are matched by exact spelling, so this entry is reached only as commom_back_btn. It
     * sorts just before common_dialog_item because 'm' precedes 'n'.
     */
    public static final int commom_back_btn=0x7f030041;
    public static final int common_dialog_item=0x7f030042;
    public static final int common_dialog_layout=0x7f030043;
    public static final int context_menu_for_image=0x7f030044;
    public static final int context_menu_for_location=0x7f030045;
    public static final int context_menu_for_text=0x7f030046;
    public static final int context_menu_for_video=0x7f030047;
    public static final int context_menu_for_voice=0x7f030048;
    public static final int demo_page_item=0x7f030049;
    public static final int dialog_choose_time=0x7f03004a;
    public static final int dialog_choose_type=0x7f03004b;
    public static final int dialog_delete_comment=0x7f03004c;
    public static final int dialog_difficulty=0x7f03004d;
    public static final int dialog_eval=0x7f03004e;
    public static final int dialog_finish=0x7f03004f;
    public static final int dialog_pay=0x7f030050;
    public static final int dialog_sai=0x7f030051;
    public static final int dialog_stunt=0x7f030052;
    public static final int dialog_way=0x7f030053;
    public static final int directionalfm_layout=0x7f030054;
    public static final int download_notification_layout=0x7f030055;
    public static final int expand_button=0x7f030056;
    public static final int expression_gridview=0x7f030057;
    public static final int fragment_all_order=0x7f030058;
    public static final int fragment_chef=0x7f030059;
    public static final int fragment_contact_list=0x7f03005a;
    public static final int fragment_conversation_history=0x7f03005b;
    public static final int fragment_emojicon=0x7f03005c;
    public static final int fragment_home=0x7f03005d;
    public static final int fragment_market=0x7f03005e;
    public static final int fragment_menu=0x7f03005f;
    public static final int fragment_photofolder=0x7f030060;
    public static final int fragment_photoselect=0x7f030061;
    public static final int fragment_recomment=0x7f030062;
    public static final int fragment_show=0x7f030063;
    /**
     * grid and grid_item are distinct ids, 0x64 and 0x65. Here a name that is a prefix of another
     * sorts first, as with title and title2, or list_dir and list_dir_item.
     */
    public static final int grid=0x7f030064;
    public static final int grid_item=0x7f030065;
    public static final int gs_layout_webview=0x7f030066;
    public static final int gs_tip_dialog=0x7f030067;
    public static final int home_view=0x7f030068;
    public static final int image_grid_fragment=0x7f030069;
    public static final int item_ad=0x7f03006a;
    public static final int item_address=0x7f03006b;
    public static final int item_attention=0x7f03006c;
    public static final int item_chef=0x7f03006d;
    public static final int item_chef_scrap=0x7f03006e;
    public static final int item_choose_pic=0x7f03006f;
    public static final int item_draft=0x7f030070;
    public static final int item_eval=0x7f030071;
    public static final int item_evaluate=0x7f030072;
    public static final int item_history=0x7f030073;
    public static final int item_home_search=0x7f030074;
    public static final int item_index_chef=0x7f030075;
    public static final int item_logistics=0x7f030076;
    public static final int item_logistics2=0x7f030077;
    public static final int item_market=0x7f030078;
    public static final int item_market_big=0x7f030079;
    public static final int item_markets=0x7f03007a;
    public static final int item_material=0x7f03007b;
    public static final int item_measure_pic=0x7f03007c;
    public static final int item_menu=0x7f03007d;
    public static final int item_menu_about=0x7f03007e;
    public static final int item_menu_comment=0x7f03007f;
    public static final int item_menu_index=0x7f030080;
    public static final int item_message=0x7f030081;
    public static final int item_my_collect=0x7f030082;
    public static final int item_my_menu=0x7f030083;
    public static final int item_no_search=0x7f030084;
    public static final int item_order=0x7f030085;
    public static final int item_orders=0x7f030086;
    /**
     * Worked example: this entry sits 135 rows below the first, and 135 is 0x87, which matches its
     * low bits. An entry's id can therefore be checked by counting its place in the list.
     */
    public static final int item_pager_image=0x7f030087;
    public static final int item_pay=0x7f030088;
    public static final int item_photofolder=0x7f030089;
    public static final int item_problem=0x7f03008a;
    public static final int item_problem_groom=0x7f03008b;
    public static final int item_problemdesc=0x7f03008c;
    public static final int item_recommend=0x7f03008d;
    public static final int item_search_market=0x7f03008e;
    public static final int item_search_menu=0x7f03008f;
    public static final int item_selectphoto=0x7f030090;
    public static final int item_shoppingcar=0x7f030091;
    public static final int item_show=0x7f030092;
    public static final int item_show_comment=0x7f030093;
    public static final int item_show_status=0x7f030094;
    public static final int item_showdetail_comment=0x7f030095;
    public static final int item_step=0x7f030096;
    public static final int layout_ad=0x7f030097;
    public static final int layout_address=0x7f030098;
    public static final int layout_ads=0x7f030099;
    public static final int layout_cates=0x7f03009a;
    public static final int layout_chef=0x7f03009b;
    public static final int layout_circle=0x7f03009c;
    public static final int layout_collect=0x7f03009d;
    public static final int layout_control=0x7f03009e;
    public static final int layout_directional=0x7f03009f;
    public static final int layout_evaluate=0x7f0300a0;
    public static final int layout_foodie=0x7f0300a1;
    public static final int layout_history=0x7f0300a2;
    public static final int layout_item_chef=0x7f0300a3;
    public static final int layout_line=0x7f0300a4;
    public static final int layout_market=0x7f0300a5;
    public static final int layout_markets=0x7f0300a6;
    public static final int layout_material=0x7f0300a7;
    public static final int layout_menu=0x7f0300a8;
    public static final int layout_others=0x7f0300a9;
    public static final int layout_others_listview=0x7f0300aa;
    public static final int layout_pay=0x7f0300ab;
    public static final int layout_procedure=0x7f0300ac;
    /**
     * layout_view_1 to layout_view_3 take the three consecutive indexes 0xad, 0xae and 0xaf, one
     * for each numbered name.
     */
    public static final int layout_view_1=0x7f0300ad;
    public static final int layout_view_2=0x7f0300ae;
    public static final int layout_view_3=0x7f0300af;
    public static final int list_dir=0x7f0300b0;
    public static final int list_dir_item=0x7f0300b1;
    public static final int list_recommend=0x7f0300b2;
    public static final int load_more_footer_shc=0x7f0300b3;
    public static final int main_botton_tab=0x7f0300b4;
    public static final int main_gridview_item=0x7f0300b5;
    public static final int main_gridview_item2=0x7f0300b6;
    public static final int main_init_view=0x7f0300b7;
    public static final int mine_radiobutton=0x7f0300b8;
    public static final int notify_update_layout=0x7f0300b9;
    public static final int page_auth=0x7f0300ba;
    public static final int page_custom_fields=0x7f0300bb;
    public static final int page_custom_fields_item=0x7f0300bc;
    public static final int page_customer=0x7f0300bd;
    public static final int page_demo=0x7f0300be;
    public static final int page_get_access_token=0x7f0300bf;
    public static final int page_get_friend_list=0x7f0300c0;
    public static final int page_get_friend_list_item=0x7f0300c1;
    public static final int page_get_user_info=0x7f0300c2;
    public static final int page_show_user_info=0x7f0300c3;
    public static final int page_wechate=0x7f0300c4;
    public static final int photo_album_lv_item=0x7f0300c5;
    public static final int photo_wall_item=0x7f0300c6;
    public static final int pop_home=0x7f0300c7;
    public static final int progress=0x7f0300c8;
    public static final int pull_to_refresh_header=0x7f0300c9;
    public static final int pull_to_refresh_header_horizontal=0x7f0300ca;
    /**
     * The plain, horizontal and vertical pull_to_refresh headers are three separate ids, 0xc9 to
     * 0xcb, so each variant is picked by its own name.
     */
    public static final int pull_to_refresh_header_vertical=0x7f0300cb;
    public static final int refresh_footer=0x7f0300cc;
    public static final int refresh_header=0x7f0300cd;
    public static final int row_add_group=0x7f0300ce;
    public static final int row_chat_history=0x7f0300cf;
    public static final int row_contact=0x7f0300d0;
    public static final int row_contact_with_checkbox=0x7f0300d1;
    public static final int row_expression=0x7f0300d2;
    public static final int row_group=0x7f0300d3;
    public static final int row_invite_msg=0x7f0300d4;
    /**
     * Each row_received_ entry has a row_sent_ counterpart with the same suffix: file, location,
     * message, picture, video, voice and voice_call, seven in each group. Received ids run from
     * 0xd5 to 0xdb and sent ids from 0xdc to 0xe2, so the two ids in each pair differ by 7.
     */
    public static final int row_received_file=0x7f0300d5;
    public static final int row_received_location=0x7f0300d6;
    public static final int row_received_message=0x7f0300d7;
    public static final int row_received_picture=0x7f0300d8;
    public static final int row_received_video=0x7f0300d9;
    public static final int row_received_voice=0x7f0300da;
    public static final int row_received_voice_call=0x7f0300db;
    public static final int row_sent_file=0x7f0300dc;
    public static final int row_sent_location=0x7f0300dd;
    public static final int row_sent_message=0x7f0300de;
    public static final int row_sent_picture=0x7f0300df;
    public static final int row_sent_video=0x7f0300e0;
    public static final int row_sent_voice=0x7f0300e1;
    public static final int row_sent_voice_call=0x7f0300e2;
    public static final int search_bar=0x7f0300e3;
    public static final int search_bar_with_padding=0x7f0300e4;
    public static final int share=0x7f0300e5;
    /**
     * share and share1 are two ids, 0xe5 and 0xe6. The trailing digit makes share1 a separate
     * entry, not a second form of share.
     */
    public static final int share1=0x7f0300e6;
    public static final int skyblue_editpage=0x7f0300e7;
    public static final int skyblue_editpage_at_layout=0x7f0300e8;
    public static final int skyblue_editpage_inc_image_layout=0x7f0300e9;
    public static final int skyblue_share_actionbar=0x7f0300ea;
    public static final int skyblue_share_platform_list=0x7f0300eb;
    public static final int skyblue_share_platform_list_item=0x7f0300ec;
    /**
     * title, title2 and the title_ names form one run from 0xed to 0xf5. Each run of entries
     * sharing a prefix is kept together by the ascending name order.
     */
    public static final int title=0x7f0300ed;
    public static final int title2=0x7f0300ee;
    public static final int title_home=0x7f0300ef;
    public static final int title_index=0x7f0300f0;
    /**
     * Sorted among the title_ entries by its exact spelling, this name holds index 0xf1, which is
     * 241.
     */
    public static final int title_meashre=0x7f0300f1;
    public static final int title_search=0x7f0300f2;
    public static final int title_setting=0x7f0300f3;
    public static final int title_text_style=0x7f0300f4;
    public static final int title_text_styles=0x7f0300f5;
    public static final int toggle_button=0x7f0300f6;
    public static final int update_layout=0x7f0300f7;
    public static final int view_distance=0x7f0300f8;
    public static final int view_region=0x7f0300f9;
    public static final int vw_footer=0x7f0300fa;
    public static final int vw_header=0x7f0300fb;
    /**
     * Last entry: 0xfc is 252, so indexes 0 through 252 give 253 layout ids, one per field, with
     * no gap or repeat. The next unused value in this run would be 0x7f0300fd.
     */
    public static final int vw_xscrollview_layout=0x7f0300fc;
}
