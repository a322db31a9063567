package com.github.fge.jsonpatch.diff;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.fge.jackson.JacksonUtils;
import com.github.fge.jackson.JsonNumEquals;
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
    private static final ObjectMapper mapper;
    private static final JsonNumEquals numEquals;

    static {
        // Runs once when the class loads, before the two shared fields are assigned.
        com.github.fge.msgsimple.load.a.b(b.class);
        mapper = JacksonUtils.newMapper();
        numEquals = JsonNumEquals.getInstance();
    }

    /**
     * Computes the difference between the two nodes and returns it as a node.
     *
     * @param source the source node
     * @param target the target node
     * @return the difference, as a node
     */
    public static JsonNode a(final JsonNode source,
        final JsonNode target)
    {
        try {
            if (false) {
                throw (IOException) null;
            }
            return mapper.readTree(mapper.writeValueAsString(b(source, target)));
        } catch (IOException e) {
            // Any IOException from serializing or reading back the diff is rethrown unchecked,
            // with the original as its cause, so callers need no throws clause.
            throw new RuntimeException("cannot generate JSON diff", e);
        }
    }

    public static com.github.fge.jsonpatch.a b(JsonNode source, JsonNode target) {
        throw null;
    }
}
