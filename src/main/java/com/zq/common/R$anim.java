/*
 * Integer IDs naming the push-in and push-out animation resources, passed to Android animation
 * loaders.
 */
package com.zq.common;

public final class R$anim {
    public static final int push_left_in=0x7f04000c;
    public static final int push_left_out=0x7f04000d;
    public static final int push_right_in=0x7f04000e;
    public static final int push_right_out=0x7f04000f;
}
