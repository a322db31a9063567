/*
 * Single-method callback that receives a response as a String and returns nothing.
 */
package com.obvono.libraries.session.apis;

public interface ResponseHandler {
    void handle(String response);
}
