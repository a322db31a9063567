// Stand-in: the minified jackson-coreutils factory of object mappers.
package com.github.fge.jackson;

import com.fasterxml.jackson.databind.s;

public final class a {
    public static s a() {
        return new s();
    }
}
