/*
 * Integer IDs for the dialog, dialog-item and update layouts, passed to layout inflation calls.
 */
package com.zq.common;

public final class R$layout {
    public static final int alertdialog=0x7f03003a;
    public static final int common_dialog_item=0x7f030042;
    public static final int common_dialog_layout=0x7f030043;
    public static final int update_layout=0x7f0300f7;
}
