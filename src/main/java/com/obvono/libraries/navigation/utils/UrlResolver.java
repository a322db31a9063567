/*
 * Declares a single resolve call that takes a URL and a base URL, both as plain strings.
 */
package com.obvono.libraries.navigation.utils;

public interface UrlResolver {
    String resolve(String url, String baseUrl);
}
