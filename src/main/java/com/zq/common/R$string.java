/*
 * Integer IDs for string resources, which Android resource lookups turn into text.
 */
package com.zq.common;

public final class R$string {
    public static final int action_settings=0x7f070002;
    public static final int app_name=0x7f070000;
    public static final int dialog_title_system_msg=0x7f070003;
    public static final int hello_world=0x7f070001;
}
