// Stand-in: the minified Jackson object mapper of the json-patch fragment. That fragment cannot run
// (its static initialiser always throws), so the mapper only says what it cannot do.
package com.fasterxml.jackson.databind;

public class s {
    public m M(String content) {
        throw new UnsupportedOperationException("readTree is not part of this stand-in");
    }

    public String V(Object value) {
        throw new UnsupportedOperationException("writeValueAsString is not part of this stand-in");
    }
}
