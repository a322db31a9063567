package com.github.fge.jsonpatch;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializable;

/**
 * JSON-serializable object that turns one node into another.
 */
public abstract class a
    implements JsonSerializable
{
    /**
     * Returns the node that this object turns the given node into.
     */
    public abstract JsonNode a(final JsonNode node)
        ;
}
