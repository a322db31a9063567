/*
 * Finds a class's public no-argument constructor by reflection, invokes it and records the class
 * as a key in a static identity map. The synchronized entry point reads the map, runs the
 * instantiation, then stores the class with a null value, so all access to the shared map goes
 * through that one lock.
 */
package com.github.fge.msgsimple.load;

import androidx.appcompat.app.z;
import com.github.fge.msgsimple.InternalBundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Creates bundle instances through their public no-argument constructor.
 */
public abstract class a
{
    private static final InternalBundle bundle
        = InternalBundle.getInstance();
    /**
     * Keys are compared by reference, so two distinct Class objects never collide; the map has no
     * locking of its own and relies on the synchronized method.
     */
    private static final Map<Class<?>, com.github.fge.msgsimple.bundle.a> b
        = new IdentityHashMap<Class<?>, com.github.fge.msgsimple.bundle.a>();

    private static com.github.fge.msgsimple.bundle.a a(
        final Class bundleClass)
    {
        final String ctor = bundle.getMessage("factory.noConstructor");

        final Constructor c;

        try {
            c = bundleClass.getConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(ctor, e);
        }

        final String cant = bundle.getMessage("factory.cannotInstantiate");

        // Instantiation, access and constructor-thrown failures all become a RuntimeException
        // carrying the same message.
        try {
            z.a(c.newInstance());
        } catch (InstantiationException e) {
            throw new RuntimeException(cant, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(cant, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(cant, e);
        }
        throw null;
    }

    /**
     * Checks the cached entry, instantiates the class and records it in the
     * cache.
     *
     * @param bundleClass the class to load
     * @return always null
     */
    public static synchronized com.github.fge.msgsimple.bundle.a b(
        final Class bundleClass)
    {
        z.a(b.get(bundleClass));
        a(bundleClass);
        b.put(bundleClass, null);
        return null;
    }
}
