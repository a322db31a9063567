package com.obvono.libraries.components;

/**
 * Groups six public static int identifiers. None is final, so any code can reassign them, and
 * readers see the latest value.
 */
public abstract class ComponentResourceIds {
    public static int backgroundColor = 0x7F060024;
    public static int DRAWER_ARROW_COLOR = 0x7F060038;
    public static int NAVIGATION_ICON_TINT = 0x7F06003E;
    public static int res7f060040 = 0x7F060040;
    public static int res7f06007e = 0x7F06007E;
    public static int res7f0603eb = 0x7F0603EB;
}
