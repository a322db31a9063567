// Stand-in for the Matomo Android SDK (not served): the fluent helper that builds events with custom
// dimensions and hands them to a tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public TrackHelper dimension(int id, String value) {
        parameters.put("dimension" + id, value);
        return this;
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(parameters, category, action);
    }

    public static class EventBuilder {
        private final Map<String, String> parameters;

        EventBuilder(Map<String, String> dimensions, String category, String action) {
            parameters = new LinkedHashMap<>(dimensions);
            parameters.put("e_c", category);
            parameters.put("e_a", action);
        }

        public EventBuilder name(String name) {
            parameters.put("e_n", name);
            return this;
        }

        /**
         * This stub hands the tracker a plain map of query keys, where Matomo passes it a built
         * TrackMe.
         */
        public void with(Tracker tracker) {
            tracker.track(parameters);
        }
    }
}
