/*
 * Holds one menu resource id, main, as an int constant.
 */
package com.cytavan.tastefashion;

public final class R$menu {
    public static final int main=0x7f0c0000;
}
