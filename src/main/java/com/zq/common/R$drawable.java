/*
 * Integer IDs for drawable resources such as circular buttons, dialog backgrounds and icons, which
 * Android turns into drawables when views load them.
 */
package com.zq.common;

/**
 * Values must match the resource table built with the app, so change the resources rather than
 * these numbers.
 */
public final class R$drawable {
    public static final int btn_circle_style=0x7f020026;
    public static final int btn_circle_wht_stytle=0x7f020027;
    public static final int button_circle=0x7f02003e;
    public static final int button_circle_pressed=0x7f02003f;
    public static final int button_circle_white=0x7f020040;
    public static final int common_dialog_circle_bg=0x7f02008e;
    public static final int common_dialog_circle_bg2=0x7f02008f;
    public static final int common_dialog_style=0x7f020090;
    public static final int corner_layout=0x7f02009c;
    public static final int icon_yes=0x7f020114;
    public static final int right=0x7f0201c8;
    public static final int text_style=0x7f02027d;
}
