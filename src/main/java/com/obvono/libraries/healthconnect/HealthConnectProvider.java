/*
 * An empty abstract class with no members; it can be subclassed but not instantiated.
 */
package com.obvono.libraries.healthconnect;

public abstract class HealthConnectProvider {

}
