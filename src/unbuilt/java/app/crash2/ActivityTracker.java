/*
 * Tracks activity history for crash reports. The constructor registers a lifecycle listener on the
 * given Application. getInstance lazily creates one shared tracker. recordEvent keeps a bounded
 * list of recent events and reuses the oldest entry once the cap is reached. Two pairs of parallel
 * lists, names/nameTimes and stateNames/stateTimes, are turned into JSON arrays of {"name",
 * "time"} objects. Entry i of each name list pairs with the Long at index i of its time list.
 */
package app.crash2;

import time.TimeFormat;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker {
    public static boolean sDebugMode;
    public static boolean sForeground;
    public static volatile ActivityTracker sInstance;
    public static long sLastEventTime = -1;
    public static boolean sPaused;
    public static int sSchemaVersion = 1;
    public static boolean sTrackingEnabled = true;
    public long duration;
    public String lastActivity;
    public String lastState;
    public int activeCount;
    public String currentActivity;
    public long pauseTime;
    public long resumeTime;
    public long stopTime;
    /**
     * Raw list paired by index with nameTimes; getNamesJson casts each element to String and each
     * time to Long.
     */
    public final ArrayList names = new ArrayList();
    public final ArrayList nameTimes = new ArrayList();
    public final ArrayList stateNames = new ArrayList();
    public final ArrayList stateTimes = new ArrayList();
    /**
     * Capped at maxEvents by recordEvent, which recycles entries instead of growing past the cap.
     */
    public final LinkedList<ActivityEvent> recentEvents = new LinkedList<>();
    public boolean started = false;
    public final int maxEvents;
    public long startTime;
    public String previousActivity;
    public long lastReportTime = -1;
    public String pendingName;

    /**
     * Fields are mutable so recordEvent can overwrite a recycled event in place instead of
     * allocating a new one.
     */
    public static final class ActivityEvent {
        public String activity;
        public String state;
        public long timestamp;

        public ActivityEvent(String activity, String state, long time) {
            this.state = state;
            this.timestamp = time;
            this.activity = activity;
        }

        @Override
        public final String toString() {
            // Prints the formatted timestamp, then " : ", then the activity, a space and the
            // state.
            return TimeFormat.getFormat().format(new Date(this.timestamp)) + " : " + this.activity + " " + this.state;
        }
    }

    /**
     * Any failure while registering the listener is swallowed, so the tracker still exists but
     * receives no lifecycle callbacks; maxEvents is fixed at 50 here.
     */
    public ActivityTracker(@NonNull Application app) {
        this.maxEvents = 50;
        if (app != null) {
            try {
                app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * A JSONException is swallowed, so the returned object may lack one or both keys.
     */
    public static JSONObject toEventJson(long timestamp, String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", timestamp);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * The getClass call makes a null tracker throw a NullPointerException before the try block;
     * everything after that is swallowed. With 50 events stored, poll removes the oldest and
     * re-appends it at the tail, and its fields are then overwritten, so the size stays 50.
     */
    public static void recordEvent(ActivityTracker tracker, String baseName, long timestamp, String state) {
        tracker.getClass();
        try {
            LinkedList<ActivityEvent> list = tracker.recentEvents;
            ActivityEvent event = null;
            // Once the list is full, the oldest event is moved to the end and reused
            if (list.size() >= tracker.maxEvents) {
                ActivityEvent removed = list.poll();
                if (removed != null) {
                    list.add(removed);
                }
                event = removed;
            }
            // Reached when the list is below the cap, or when poll found nothing.
            if (event == null) {
                event = new ActivityEvent(baseName, state, timestamp);
                list.add(event);
            }
            // These writes are what give a recycled event its new data; for a freshly created
            // event they repeat the constructor's values.
            event.state = state;
            event.activity = baseName;
            event.timestamp = timestamp;
        } catch (Throwable unused) {
        }
    }

    /**
     * Double-checked locking on the volatile sInstance, so at most one tracker is built, using the
     * Application held in OooOO0O_2.OooO0O0.
     */
    public static ActivityTracker getInstance() {
        if (sInstance == null) {
            synchronized (ActivityTracker.class) {
                if (sInstance == null) {
                    sInstance = new ActivityTracker(com.apm.insight.OooOO0O_2.OooO0O0);
                }
            }
        }
        return sInstance;
    }

    /**
     * A bad cast, or a nameTimes list shorter than names, ends the loop early and returns the
     * entries built so far. For example, with 3 names and 2 times the result holds 2 objects.
     */
    public final JSONArray getNamesJson() {
        JSONArray array = new JSONArray();
        if (this.names != null && !this.names.isEmpty()) {
            for (int i = 0; i < this.names.size(); i++) {
                try {
                    String name = (String) this.names.get(i);
                    array.put(toEventJson(((Long) this.nameTimes.get(i)).longValue(), name));
                } catch (Throwable th) {
                    return array;
                }
            }
        }
        return array;
    }

    /**
     * Same rules as getNamesJson, applied to the stateNames/stateTimes pair.
     */
    public final JSONArray getStatesJson() {
        JSONArray array = new JSONArray();
        if (this.stateNames != null && !this.stateNames.isEmpty()) {
            for (int i = 0; i < this.stateNames.size(); i++) {
                try {
                    String name = (String) this.stateNames.get(i);
                    array.put(toEventJson(((Long) this.stateTimes.get(i)).longValue(), name));
                } catch (Throwable th) {
                    return array;
                }
            }
        }
        return array;
    }
}
