/*
 * Four consecutive int values, public and non-final, so any code can reassign them.
 */
package com.obvono.libraries.files;

@SuppressWarnings("unused")
public abstract class FileStringIds {
    public static int fileStringId1 = 2131951748;
    public static int fileStringId2 = 2131951749;
    public static int fileStringId3 = 2131951750;
    public static int fileStringId4 = 2131951751;
}
