package com.obvono.libraries.healthconnect;

/**
 * Has no members and cannot be instantiated, only subclassed.
 */
public abstract class HealthConnectManager {

}
