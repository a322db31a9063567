/*
 * Holds the layout id that VideoLayoutBinding.inflate passes to LayoutInflater.
 */
package com.obvono.libraries.video;

public abstract class LayoutIds {
    public static int layoutVideo = 2131558434;
}
