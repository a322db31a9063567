/*
 * Lists two file sources; the private entries field wraps values() as a Kotlin EnumEntries list.
 */
package com.obvono.libraries.files;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileSource {
    Camera,
    ImageBrowser;

    private static final EnumEntries<FileSource> entries = EnumEntriesKt.enumEntries(values());
}
