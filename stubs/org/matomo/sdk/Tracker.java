// Stand-in for the Matomo Android SDK (not served): queues tracked events and sends each one as an
// HTTP GET to the tracking URL (Matomo's tracking API parameters) when dispatched, off the caller's
// thread.
package org.matomo.sdk;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private final String name;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    Tracker(String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public synchronized void track(Map<String, String> parameters) {
        queue.add(parameters);
    }

    /**
     * Sends only when called; the SDK's tracker also dispatches on a timer.
     */
    public synchronized void dispatch() {
        for (Map<String, String> parameters : queue) {
            // Hits carry only idsite, rec and the event's parameters; the SDK adds more, such as
            // the visitor id.
            Uri.Builder url = Uri.parse(apiUrl).buildUpon()
                    .appendQueryParameter("idsite", String.valueOf(siteId))
                    .appendQueryParameter("rec", "1");
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                url.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            sender.execute(() -> send(url.build().toString()));
        }
        queue.clear();
    }

    private void send(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.w("Tracker", name + ": sending failed: " + e.getMessage());
        }
    }
}
