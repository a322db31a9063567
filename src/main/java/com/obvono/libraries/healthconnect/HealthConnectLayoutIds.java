/*
 * Holds the layout id that inflateWithParent inflates; it is non-final, so it can be reassigned.
 */
package com.obvono.libraries.healthconnect;

@SuppressWarnings("unused")
public abstract class HealthConnectLayoutIds {
    public static int healthLayoutId = 2131558432;
}
