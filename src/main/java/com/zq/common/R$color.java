/*
 * Integer IDs for color resources, passed to Android resource lookups rather than used as color
 * values.
 */
package com.zq.common;

/**
 * Each field is an opaque ID, and the actual color is defined in the resources, so changing a
 * number breaks its lookup.
 */
public final class R$color {
    public static final int button_bg_blue=0x7f050001;
    public static final int button_pressed_bg_blue=0x7f050003;
    public static final int ccc=0x7f050002;
    public static final int preferential_blue=0x7f050004;
    public static final int preferential_gray=0x7f050009;
    public static final int preferential_green=0x7f050006;
    public static final int preferential_orange=0x7f050005;
    public static final int preferential_pink=0x7f050007;
    public static final int preferential_purple=0x7f050008;
    public static final int white=0x7f050000;
}
