/*
 * Wraps a value so that consume() returns it only on the first call and null after that, while
 * peekContent() always returns it without marking it.
 */
package com.obvono.libraries.components.livedata;

public class ConsumableValue<T> {

    private boolean consumed;
    private final T content;

    public ConsumableValue(T content) {
        this.content = content;
    }

    public final T consume() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return content;
        }
    }

    public final T peekContent() {
        return content;
    }
}
