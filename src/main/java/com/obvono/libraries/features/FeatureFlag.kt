/*
 * Names the app's feature switches, each bound to a boolean resource id from FeatureIds, and
 * answers whether one is on by reading that resource through the given Context.
 */
package com.obvono.libraries.features

import android.content.Context

enum class FeatureFlag(private val resourceId: Int) {
    APP_INFO_ACTIVITY(FeatureIds.appInfoActivity),
    ALIGN_MENU_RIGHT(FeatureIds.alignMenuRight),
    ALWAYS_SHOW_MENU_BUTTON_ON_RESET_ROOT(FeatureIds.alwaysShowMenuButtonOnResetRoot),
    CRASHLYTICS(FeatureIds.crashlytics),
    HAS_HOSTED_APPS(FeatureIds.hasHostedApps),
    NUA_COMMUNICATIONS_HANDLER(FeatureIds.nuaCommunicationsHandler),
    RELOAD_IF_SESSION_EXPIRED(FeatureIds.reloadIfSessionExpired),
    REMOVE_SESSION_DATA_ON_APP_START(FeatureIds.removeSessionDataOnAppStart),
    RESTRICTED_URLS(FeatureIds.restrictedUrls),
    ROOT_PATH_OVERRIDE(FeatureIds.rootPathOverride),
    SERVER_SIDE_LOGOUT(FeatureIds.serverSideLogout),
    SESSION_CHECK(FeatureIds.sessionCheck),
    SHOULD_FINISH_AFTER_VIDEO_CALL(FeatureIds.shouldFinishAfterVideoCall),
    SHOULD_REGISTER_FCM_TOKEN(FeatureIds.shouldRegisterFcmToken),
    VIDEO_CONSULTATION_CALLBACKS(FeatureIds.videoConsultationCallbacks),
    WEB_CONTENTS_DEBUGGING(FeatureIds.webContentsDebugging),
    WEB_VIEW_VERSION_CHECK(FeatureIds.webViewVersionCheck),
    EXTREME_PUSH(FeatureIds.extremePush),
    HEALTH_CONNECT(FeatureIds.healthConnect)
    ;

    /**
     * Each enum constant owns a separate map, and only the entry under that constant's own
     * resourceId is ever read.
     */
    private val valueCache = mutableMapOf<Int, Boolean>()

    // A cached override wins over the boolean resource.
    fun isEnabled(context: Context): Boolean {
        // getBoolean throws Resources.NotFoundException if the id does not name a boolean resource
        // in the current configuration.
        return valueCache[resourceId] ?: context.resources.getBoolean(resourceId)
    }

}
