/*
 * Collects view ids in public static int fields. Being non-final, they hold the id values read at
 * class load and are not inlined into readers, so a reassignment would show in every later read.
 */
package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The view ids those layouts hold.
 */
public abstract class ResourceIds {
    public static int LEFT_ICON = R.id.left_icon;
    public static int LOGO = R.id.logo;
    /**
     * NAV_HOST and fragmentContainer hold the same id, so both names refer to one view.
     */
    public static int NAV_HOST = R.id.fragment_container;
    public static int RIGHT_ICON = R.id.right_icon;
    public static int TITLE = R.id.title;
    public static int actionButton = R.id.action_button;
    public static int allowButton = R.id.allow_button;
    public static int buttonContainer = R.id.button_container;
    public static int contentRecycler = R.id.content_recycler;
    public static int drawerLayout = R.id.drawer_layout;
    public static int fragmentContainer = R.id.fragment_container;
    public static int itemImage = R.id.item_image;
    public static int itemLabel = R.id.item_label;
    public static int labelText = R.id.label_text;
    public static int menuRecycler = R.id.menu_recycler;
    public static int message = R.id.message;
    public static int pageButton = R.id.page_button;
    public static int pageContainer = R.id.page_container;
    public static int pageProgress = R.id.page_progress;
    public static int pageWebView = R.id.page_web_view;
    public static int reviewButton = R.id.review_button;
    public static int textView = R.id.text_view;
    public static int titleView = R.id.title_view;
    public static int toolbarMenuItem = R.id.toolbar_menu_item;
    /**
     * This is the same id that WebActivityBinding requires when it binds web_activity.
     */
    public static int webView = R.id.web_view;
}
