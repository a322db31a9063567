package com.github.fge.jsonpatch;

import com.fasterxml.jackson.databind.m;
import com.fasterxml.jackson.databind.n;

/**
 * JSON-serializable object that turns one node into another.
 */
public abstract class a
    implements n
{
    /**
     * Returns the node that this object turns the given node into.
     */
    public abstract m a(final m node)
        ;
}
