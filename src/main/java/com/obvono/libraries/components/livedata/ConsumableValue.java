package com.obvono.libraries.components.livedata;

/**
 * Holds one value that consume() hands out once.
 */
public class ConsumableValue {

    private boolean consumed;
    private final Object content;

    public ConsumableValue(Object content) {
        this.content = content;
    }

    /**
     * Returns content on the first call only, and null on every later call.
     */
    public final Object consume() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return content;
        }
    }

    public final Object peekContent() {
        return content;
    }
}
