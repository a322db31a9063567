/*
 * Two-value enum, LOGGED_IN and LOGGED_OUT, with no fields or methods.
 */
package com.obvono.libraries.session;

public enum LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
