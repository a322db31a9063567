/*
 * Holds the web menu's id in a non-final static field that is read at run time.
 */
package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The web screen's toolbar menu.
 */
public abstract class MenuIds {
    public static int webMenu = R.menu.web_menu;
}
