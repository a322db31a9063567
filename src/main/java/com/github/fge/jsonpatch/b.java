/*
 * Empty abstract class whose class object the diff code hands to the loader.
 */
package com.github.fge.jsonpatch;

public abstract class b
{
}
