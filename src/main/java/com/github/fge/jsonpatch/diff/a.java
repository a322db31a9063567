package com.github.fge.jsonpatch.diff;

import com.fasterxml.jackson.databind.m;
import com.fasterxml.jackson.databind.s;
import com.github.fge.jsonpatch.b;

import java.io.IOException;

/**
 * Computes the difference between two nodes.
 */
public abstract class a
{
    /**
     * Assigned once in the static initializer and shared by every call to a.
     */
    private static final s a_4;
    private static final com.github.fge.jackson.b b_4;

    static {
        // Runs once when the class loads, before the two shared fields are assigned.
        com.github.fge.msgsimple.load.a.b(b.class);
        a_4 = com.github.fge.jackson.a.a();
        b_4 = com.github.fge.jackson.b.a();
    }

    /**
     * Computes the difference between the two nodes and returns it as a node.
     *
     * @param source the source node
     * @param target the target node
     * @return the difference, as a node
     */
    public static m a(final m source,
        final m target)
    {
        try {
            if (false) {
                throw (IOException) null;
            }
            return a_4.M(a_4.V(b(source, target)));
        } catch (IOException e) {
            // Any IOException from serializing or reading back the diff is rethrown unchecked,
            // with the original as its cause, so callers need no throws clause.
            throw new RuntimeException("cannot generate JSON diff", e);
        }
    }

    public static com.github.fge.jsonpatch.a b(m source, m target) {
        throw null;
    }
}
