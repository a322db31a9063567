// Stand-in: the minified jackson-coreutils numeric equivalence, a singleton.
package com.github.fge.jackson;

public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }
}
