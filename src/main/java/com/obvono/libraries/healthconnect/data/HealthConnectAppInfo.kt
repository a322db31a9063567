/*
 * Bundles an app's package name, label and an icon that may be null.
 */
package com.obvono.libraries.healthconnect.data

import android.graphics.drawable.Drawable

data class HealthConnectAppInfo(
    val packageName: String,
    val appLabel: String,
    val icon: Drawable?,
)
