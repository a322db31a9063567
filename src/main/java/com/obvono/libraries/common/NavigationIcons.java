/*
 * Holds the back and menu icon ids in non-final static fields.
 */
package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The toolbar's back and menu icons.
 */
public abstract class NavigationIcons {
    public static int BACK = R.drawable.ic_back;
    public static int MENU = R.drawable.ic_menu;
}
