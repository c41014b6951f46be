/*
 * Handler for the ANR crash type. fillPayload builds a Header, runs its setup calls, attaches it
 * to the payload with the process name, and then hands the payload, header and ANR type to
 * ReportWriter.write.
 */
package app.crash2;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

import payload.ReportPayload;
import process.ProcessInfo;
import report.ReportWriter;

public final class AnrCrashHandler extends AbstractCrashHandler {
    public AnrCrashHandler(Context context, ActivityTracker activityTracker, CrashState crashState) {
        super(CrashType.ANR, context, activityTracker, crashState);
    }

    @Override
    public final ReportPayload fillPayload(ReportPayload reportPayload) {
        // The header goes into the payload before ReportWriter.write runs, and the writer receives
        // the same header object.
        Header header = Header.OooO00o();
        Header.addRuntimeHeader(header.OooO00o);
        Header.OooO0o(header);
        header.OooO0oo();
        header.OooOO0();
        header.OooOO0O();
        reportPayload.addHeader(header);
        reportPayload.put("process_name", ProcessInfo.getProcessName());
        ReportWriter.write(reportPayload, header, this.crashType);
        return reportPayload;
    }
}
