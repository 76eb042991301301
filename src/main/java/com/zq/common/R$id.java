/*
 * Integer view IDs used to find widgets inside dialog and list-item layouts, such as buttons, text
 * views, a scroll view, a web view and a progress bar.
 */
package com.zq.common;

/**
 * A view lookup returns null when the inflated layout lacks the requested ID, so each ID must
 * match a view declared in that layout.
 */
public final class R$id {
    public static final int btnCancel=0x7f0902ea;
    public static final int btnOK=0x7f0902eb;
    public static final int buttonLayout=0x7f090158;
    public static final int item_img=0x7f090165;
    public static final int item_right=0x7f090168;
    public static final int item_tv_info=0x7f090167;
    public static final int item_tv_line=0x7f090169;
    public static final int item_tv_name=0x7f090166;
    public static final int layout_content=0x7f090155;
    public static final int layout_dialog=0x7f090164;
    public static final int layout_scrollview=0x7f09016a;
    public static final int layout_tv_title=0x7f0902e7;
    public static final int layout_tv_toolip=0x7f0902e8;
    public static final int layout_webView=0x7f0902e9;
    public static final int message=0x7f090156;
    public static final int title=0x7f090064;
    public static final int update_progress=0x7f090157;
}
