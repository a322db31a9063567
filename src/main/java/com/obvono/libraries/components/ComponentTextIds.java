package com.obvono.libraries.components;

public abstract class ComponentTextIds {
    /**
     * This is a non-final static, so an assignment changes it for every reader.
     */
    public static int resourceId = 0x7F090003;
}
