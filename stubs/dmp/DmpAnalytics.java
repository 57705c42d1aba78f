/* Stand-in for the analytics service: it records each event, in order, where a run can read it. */
package dmp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DmpAnalytics {

    private static final List<String> EVENTS = new ArrayList<>();

    public static synchronized void onEvent(String eventName, Map<String, Object> eventMap) {
        EVENTS.add(eventName + " " + eventMap);
    }

    /** Each event so far, as its name and its map. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
