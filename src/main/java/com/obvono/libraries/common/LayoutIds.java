/*
 * Exposes layout ids as public static int fields of an abstract class, so the class is not
 * instantiated directly. The fields are not final, so each holds its value from class load and
 * readers fetch it at run time rather than having it inlined. A reassignment would therefore show
 * in every later read.
 */
package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The layouts of the main screen, its toolbars, drawer rows and web screens.
 */
public abstract class LayoutIds {
    public static int TOOLBAR_ICON = R.layout.toolbar_icon;
    public static int TOOLBAR_ICON_RIGHT = R.layout.toolbar_icon_right;
    public static int TOOLBAR_TITLE = R.layout.toolbar_title;
    public static int consentDialog = R.layout.consent_dialog;
    public static int consentDialogTitle = R.layout.consent_dialog_title;
    public static int customFailedToast = R.layout.custom_failed_toast;
    public static int customSavedToast = R.layout.custom_saved_toast;
    public static int drawer = R.layout.drawer;
    public static int imageText = R.layout.image_text;
    public static int textView = R.layout.text_view;
    public static int webPage = R.layout.web_page;
    public static int webView = R.layout.web_view;
    public static int webViewUpdateDialog = R.layout.web_view_update_dialog;
}
