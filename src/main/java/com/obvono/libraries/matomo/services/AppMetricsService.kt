/*
 * Declares read-only device facts as strings, plus the orientation as LiveData; orientation is the
 * only value an observer sees change.
 */
package com.obvono.libraries.matomo.services

import androidx.lifecycle.LiveData
import com.obvono.libraries.matomo.enums.ScreenOrientation

/**
 * What the app launch event reports about the device, and its orientation.
 */
interface AppMetricsService {
    val orientationState: LiveData<ScreenOrientation>
    val networkType: String
    val storageSummary: String
    val cpuInfo: String
    val deviceModel: String
    val osVersion: String
    val appVersion: String
}
