/*
 * Letter is a holder tagged by type, whose two fields change meaning with that type. Type 0 pairs
 * a log directory with a ReportClient and feeds reportAndPruneLogs. Type 1 pairs a tag with a
 * message for toString. Type 2 holds two linked lists, of which drainInto empties the first.
 * Callers must build a Letter with the constructor that matches the method they call, because the
 * casts in those methods depend on it.
 */
package app.crash;

import client.ReportClient;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;

import util.LogFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class Letter {

    /**
     * Fixed by the constructor: 0 for a directory and client, 1 for a tag and message, 2 for two
     * lists.
     */
    public final int type;

    /**
     * Log directory, pending entries or envelope, depending on the type.
     */
    public Serializable envelope;
    /**
     * Report client, pending entries or body, depending on the type.
     */
    public Object body;

    public Letter(String path, ReportClient callback) {

        type = 0;

        this.envelope = null;
        this.body = null;

        envelope = new File(path);
        body = callback;
    }


    public Letter() {

        type = 2;

        envelope = new LinkedList();
        body = new LinkedList();
    }

    public Letter(String tag, String message) {

        type = 1;

        envelope = tag;
        body = message;
    }

    // Reports the newest log written before today and deletes the older ones;
    // if the report fails, the reported log is kept as well.
    public static void reportAndPruneLogs(Letter letter) throws JSONException {

        // Locking on the letter makes runs on the same Letter happen one after another.
        synchronized (letter) {

            String lastFile = null;
            File logDir = (File) letter.envelope;

            if (logDir != null && logDir.exists()) {

                if (logDir.isDirectory()) {

                    if (logDir.list().length == 0) {

                        return;
                    }

                    ArrayList<String> files = new ArrayList<String>();
                    String[] file = logDir.list();
                    for (String str : file) {
                        files.add(str);
                    }
                    // Names sort lexicographically. For names in the yyyyMMdd.log form that the
                    // today check expects, this order is also chronological.
                    Collections.sort(files);
                    String last = files.get(files.size() - 1);

                    int len = files.size();
                    DateFormat df = new SimpleDateFormat("yyyyMMdd");
                    String time = df.format(Calendar.getInstance().getTime());
                    String timeFile = time + ".log";
                    // Example: sorted files a.log, b.log, c.log and today's file give last = c.log
                    // and len = 3. If today's file is the only one, the method returns without
                    // reporting.
                    if (last.equals(timeFile)) {


                        if (files.size() < 2) {


                            return;
                        }
                        last = files.get(files.size() - 2);
                        len--;
                    }


                    lastFile = LogFiles.readLog(logDir.getAbsolutePath(), last);

                    String jsonStr = "";
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "id");
                        jsonObject.put("error", lastFile);
                        // If building the JSON fails, jsonStr stays empty and that empty string is
                        // still reported.
                        jsonStr = jsonObject.toString();
                    } catch (Exception e) {

                    }

                    // Continuing the example: a successful report deletes a, b and c, while a
                    // failed report lowers len to 2 and deletes only a and b. Today's file sits at
                    // or past index len, so it is never deleted.
                    if (!((ReportClient) letter.body).report(jsonStr)) {

                        len--;

                    }
                    for (int i = 0; i < len; i++) {
                        last = files.get(i);
                        File delFile = new File(logDir, last);
                        delFile.delete();

                    }
                }
            }
        }
    }

    /**
     * Copies all pending entries in queue order and then clears the queue, both while holding the
     * queue's monitor. Any code that locks the same list therefore sees the copy and the clear as
     * one step.
     */
    public final void drainInto(ArrayList entries) {

        synchronized ((LinkedList) envelope) {

            final int size = ((LinkedList) envelope).size();


            entries.addAll((LinkedList) envelope);
            ((LinkedList) envelope).clear();
        }
    }

    @Override
    public final String toString() {

        // Only type 1 gets its own format. Example: tag "net" and message "ok" give "<Letter
        // envelop=net body=ok>".
        switch (type) {
            case 0:
                return super.toString();
            case 1:
                return String.format("<Letter envelop=%s body=%s>", (String) envelope, (String) body);
            case 2:
                return super.toString();
            default:
                return super.toString();
        }
    }
}
