/*
 * Six package-check outcomes, with OK declared last; ordinals follow declaration order.
 */
package com.obvono.libraries.common.splash;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WebViewPackageStatus {
    MISSING_WEB_VIEW_PACKAGE,
    UNKNOWN_WEB_VIEW_PACKAGE,
    UNMATCHED_VERSION,
    CHROME_VERSION_TOO_OLD,
    WEB_VIEW_VERSION_TOO_OLD,
    OK;

    /**
     * Kotlin EnumEntries list built once from values(), in declaration order.
     */
    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(WebViewPackageStatus.values());
    }
}
