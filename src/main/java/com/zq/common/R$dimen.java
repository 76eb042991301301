/*
 * Integer IDs for the activity margin dimension resources, resolved to sizes at runtime.
 */
package com.zq.common;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f060000;
    public static final int activity_vertical_margin=0x7f060001;
}
