package com.obvono.libraries.deeplinking;

import java.net.URL;

public interface DeeplinkHandler {

    // Applies the default value (false) to the last argument when its bit is set in the mask.
    static void setDeeplinkUrlDefault(DeeplinkHandler handler, String url, boolean handled, boolean force, int mask, Object superMarker) {
        // Any non-null marker throws, so callers must pass null.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDeeplinkUrl");
        }
        // With mask 4, force becomes false; with mask 0, the caller's force is kept. Other bits do
        // nothing here.
        handler.setDeeplinkUrl(url, handled, (mask & 4) != 0 ? false : force);
    }

    boolean hasPendingDeeplink();
    boolean isHandled();
    boolean isReady();

    String getDeeplinkUrl();

    URL buildUrl(String relativeOrFull);

    void setDeeplinkUrl(String url, boolean handled, boolean force);

    void setPendingUrl(String url);
}
