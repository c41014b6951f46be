/*
 * Handler for the BLOCK crash type. It only passes the payload to ReportWriter.write with no
 * header, and it marks its payloads as not uploadable.
 */
package app.crash2;

import android.content.Context;

import com.apm.insight.CrashType;

import payload.ReportPayload;
import report.ReportWriter;

public final class BlockCrashHandler extends AbstractCrashHandler {
    public BlockCrashHandler(Context context, ActivityTracker activityTracker, CrashState crashState) {
        super(CrashType.BLOCK, context, activityTracker, crashState);
    }

    @Override
    public final ReportPayload fillPayload(ReportPayload reportPayload) {
        ReportWriter.write(reportPayload, null, crashType);
        return reportPayload;
    }

    @Override
    public final boolean isUploadable() {
        return false;
    }
}
