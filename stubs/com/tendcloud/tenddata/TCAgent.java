// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): keeps the switch, the context it is started with, and the events and pages reported after init (logged, not sent).
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    /** Whether the SDK writes its own log lines. */
    public static boolean LOG_ON = true;

    private static Context appContext;

    /** Starts the analytics session for the application; later calls keep the first context. */
    public static synchronized void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (LOG_ON) {
            Log.d("TCAgent", "init " + appContext.getPackageName());
        }
    }

    /** Events and page visits reported after init, oldest first ("event id|label", "page+ name", "page- name"). */
    private static final java.util.List<String> records = new java.util.ArrayList<>();

    /** Records an event; before init (no consent yet) nothing is recorded. */
    public static synchronized void onEvent(Context context, String eventId, String label) {
        record(eventId + "|" + (label == null ? "" : label));
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        record("page+ " + pageName);
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        record("page- " + pageName);
    }

    private static void record(String line) {
        if (appContext == null) {
            return;
        }
        records.add(line);
        if (LOG_ON) {
            Log.d("TCAgent", line);
        }
    }
}
