package com.obvono.libraries.features;

/**
 * These fields are non-final statics, so code can reassign them. Their values run consecutively
 * in the alphabetical order of the feature_* bool resources they name (res/values/public.xml).
 */
@SuppressWarnings("unused")
public abstract class FeatureIds {
    public static int alignMenuRight = 2131034118;
    public static int alwaysShowMenuButtonOnResetRoot = 2131034119;
    public static int appInfoActivity = 2131034120;
    public static int crashlytics = 2131034121;
    public static int extremePush = 2131034122;
    public static int hasHostedApps = 2131034123;
    public static int healthConnect = 2131034124;
    public static int nuaCommunicationsHandler = 2131034125;
    public static int reloadIfSessionExpired = 2131034126;
    public static int removeSessionDataOnAppStart = 2131034127;
    public static int restrictedUrls = 2131034128;
    public static int rootPathOverride = 2131034129;
    public static int serverSideLogout = 2131034130;
    public static int sessionCheck = 2131034131;
    public static int shouldFinishAfterVideoCall = 2131034132;
    public static int shouldRegisterFcmToken = 2131034133;
    public static int videoConsultationCallbacks = 2131034134;
    public static int webContentsDebugging = 2131034135;
    public static int webViewVersionCheck = 2131034136;
}
