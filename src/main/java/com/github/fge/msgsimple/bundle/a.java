/*
 * Empty abstract type that the loader's static map uses as its value type.
 */
package com.github.fge.msgsimple.bundle;

public abstract class a
{
}
