package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The drawer toggle's texts.
 */
public abstract class StringIds {
    public static int DRAWER_OPEN = R.string.drawer_open;
    public static int DRAWER_CLOSE = R.string.drawer_close;
}
