/*
 * Collects string ids for the web screens' dialogs, errors, toasts and buttons in public static
 * int fields. As in the other id classes, the fields are non-final, so readers fetch them at run
 * time and a reassignment would affect all later reads. Upper-case names cover the drawer,
 * chooser, intent, generic error and SSL texts; camel-case names cover the rest.
 */
package com.obvono.libraries.common;

import com.obvono.laya.R;

/**
 * The texts of the web screens, dialogs, toasts and the drawer toggle.
 */
public abstract class StringIds {
    public static int DRAWER_OPEN = R.string.drawer_open;
    public static int DRAWER_CLOSE = R.string.drawer_close;
    public static int CHOOSER_TITLE = R.string.chooser_title;
    public static int EXTERNAL_INTENT = R.string.external_intent;
    public static int GENERIC_ERROR_MESSAGE = R.string.generic_error_message;
    /**
     * The SSL_ERROR_ ids form one group: four case-specific texts (expired, id mismatch, not yet
     * valid, untrusted), a generic one, and the title, suffix, positive and negative labels.
     */
    public static int SSL_ERROR_EXPIRED = R.string.ssl_error_expired;
    public static int SSL_ERROR_GENERIC = R.string.ssl_error_generic;
    public static int SSL_ERROR_ID_MISMATCH = R.string.ssl_error_id_mismatch;
    public static int SSL_ERROR_NEGATIVE = R.string.ssl_error_negative;
    public static int SSL_ERROR_NOT_YET_VALID = R.string.ssl_error_not_yet_valid;
    public static int SSL_ERROR_POSITIVE = R.string.ssl_error_positive;
    public static int SSL_ERROR_SUFFIX = R.string.ssl_error_suffix;
    public static int SSL_ERROR_TITLE = R.string.ssl_error_title;
    public static int SSL_ERROR_UNTRUSTED = R.string.ssl_error_untrusted;
    /**
     * The ids ending in NotFound (browser, dialer, mail app) each go with a kind of app that may
     * be absent from the device.
     */
    public static int browserNotFound = R.string.browser_not_found;
    public static int cancelButton = R.string.cancel_button;
    public static int chromeTooOldMessage = R.string.chrome_too_old_message;
    public static int closeButton = R.string.close_button;
    public static int continueLabel = R.string.continue_label;
    public static int deeplinkMessage = R.string.deeplink_message;
    public static int dialerNotFound = R.string.dialer_not_found;
    public static int dismissLabel = R.string.dismiss_label;
    public static int downloadButton = R.string.download_button;
    public static int downloadCompleteMessage = R.string.download_complete_message;
    public static int downloadPromptMessage = R.string.download_prompt_message;
    public static int fileChooserMessage = R.string.file_chooser_message;
    public static int fileChooserTitle = R.string.file_chooser_title;
    public static int mailAppNotFound = R.string.mail_app_not_found;
    public static int permissionsDeniedMessage = R.string.permissions_denied_message;
    public static int settingsButton = R.string.settings_button;
    public static int storeUnavailableMessage = R.string.store_unavailable_message;
    public static int updateLabel = R.string.update_label;
    public static int webViewTooOldMessage = R.string.web_view_too_old_message;
}
