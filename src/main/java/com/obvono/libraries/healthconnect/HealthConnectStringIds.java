/*
 * Holds one int value, public and non-final, so any code can reassign it.
 */
package com.obvono.libraries.healthconnect;

@SuppressWarnings("unused")
public abstract class HealthConnectStringIds {
    public static int healthStringId = 2131951778;
}
