/*
 * Resolves the dev settings storage from Koin once, when this top-level property is first used.
 */
package com.obvono.libraries.common.turbo.fragments

import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import org.koin.java.KoinJavaComponent

val devSettings: DevSettingsStorage = KoinJavaComponent.getKoin().get()
