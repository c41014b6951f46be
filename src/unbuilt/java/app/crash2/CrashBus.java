/*
 * Central entry point that routes a payload to the handler for its crash type. getInstance builds
 * a single bus from a stored context. getHandler creates each handler lazily and caches it per
 * CrashType, and every handler shares the bus's ActivityTracker and CrashState. dispatch forwards
 * a payload to handler.handle. buildPayload merges a list of queued payloads into one batch
 * payload with a fresh header.
 */
package app.crash2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.OooO0O0_2;
import com.apm.insight.OooO0OO_2;
import com.apm.insight.entity.Header;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import payload.ReportPayload;

import org.json.JSONArray;

public final class CrashBus {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile CrashBus sInstance;
    public ActivityTracker activityTracker;
    public final Context context;
    public CrashState crashState;
    /**
     * Cache keyed by CrashType, holding at most one handler per type; only getHandler fills it.
     */
    public final HashMap handlers = new HashMap();

    /**
     * If ActivityTracker.getInstance throws, both activityTracker and crashState stay null and the
     * error is passed to OooO0OO_2.OooO00o under "NPTH_CATCH"; handlers created later receive
     * those nulls.
     */
    public CrashBus(@NonNull Context context) {
        this.context = context;
        try {
            this.activityTracker = ActivityTracker.getInstance();
            this.crashState = new CrashState();
        } catch (Throwable th) {
            OooO0O0_2.OooO00o.getClass();
            OooO0OO_2.OooO00o("NPTH_CATCH", th);
        }
    }

    /**
     * OooOO0O_2.OooO00o must be set before the first call, otherwise this throws
     * IllegalArgumentException.
     */
    public static CrashBus getInstance() {
        if (sInstance == null) {
            Context context = com.apm.insight.OooOO0O_2.OooO00o;
            if (context != null) {
                sInstance = new CrashBus(context);
            } else {
                throw new IllegalArgumentException("NpthBus not init");
            }
        }
        return sInstance;
    }

    /**
     * A null type, or a type with no handler such as ordinal 3 or 4, returns the payload
     * unchanged; otherwise the payload goes to handle with null and false.
     */
    public final ReportPayload dispatch(CrashType crashType, ReportPayload reportPayload) {
        if (crashType == null) {
            return reportPayload;
        }
        AbstractCrashHandler handler = getHandler(crashType);
        if (handler != null) {
            return handler.handle(reportPayload, null, false);
        }
        return reportPayload;
    }

    /**
     * Returns null for an empty list, so callers must check. For example, 3 queued payloads give a
     * "data" array of their 3 json objects, and the given eventArray is stored unchanged as
     * "all_data".
     */
    public final ReportPayload buildPayload(JSONArray eventArray, LinkedList payloads) {
        if (payloads.isEmpty()) {
            return null;
        }
        ReportPayload payload = new ReportPayload();
        JSONArray allEvents = new JSONArray();
        Iterator it = payloads.iterator();
        while(it.hasNext()) {
            allEvents.put(((ReportPayload) it.next()).json);
        }
        payload.put("data", allEvents);
        payload.put("all_data", eventArray);
        // Same header calls as AnrCrashHandler, but here OooO0o runs last instead of right after
        // addRuntimeHeader.
        Header header = Header.OooO00o();
        Header.addRuntimeHeader(header.OooO00o);
        header.OooO0oo();
        header.OooOO0();
        header.OooOO0O();
        Header.OooO0o(header);
        payload.addHeader(header);
        return payload;
    }

    @Nullable
    public final AbstractCrashHandler getHandler(CrashType crashType) {
        AbstractCrashHandler blockCrashHandler;
        HashMap hashMap = this.handlers;
        AbstractCrashHandler abstractCrashHandler = (AbstractCrashHandler) hashMap.get(crashType);
        if (abstractCrashHandler != null) {
            return abstractCrashHandler;
        }
        switch (crashType.ordinal()) {
            case 0:
                blockCrashHandler = new JavaCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 1:
                blockCrashHandler = new LaunchCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 2:
                blockCrashHandler = new NativeCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 5:
                blockCrashHandler = new AnrCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 6:
                blockCrashHandler = new BlockCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 7:
                blockCrashHandler = new CustomJavaCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 8:
                blockCrashHandler = new EnsureCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            case 9:
                blockCrashHandler = new DartCrashHandler(this.context, this.activityTracker, this.crashState);
                break;
            default:
                blockCrashHandler = null;
                break;
        }
        // Unmapped types are never cached, so each call for them repeats the switch and returns
        // null.
        if (blockCrashHandler != null) {
            hashMap.put(crashType, blockCrashHandler);
        }
        return blockCrashHandler;
    }
}
