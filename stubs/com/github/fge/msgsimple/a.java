// Stand-in: the minified msg-simple internal bundle. It holds no messages, so a key reads as itself.
package com.github.fge.msgsimple;

public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public String b(String key) {
        return key;
    }
}
