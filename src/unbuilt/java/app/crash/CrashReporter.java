/*
 * Gathers crash-related files from registered callbacks and writes a small rolling log. ANR files
 * are picked within size limits, handed to the upload call together with the upload URL and str1,
 * and announced to every non-null callback. For other crash types, the file paths are appended to
 * an "external_files" marker in the crash directory, and uploadExternalFiles later reads that
 * marker as a JSON array of paths. The log methods share the static log settings and the class
 * lock, and they write nothing until setLogConfig has set a non-blank file name and prefix. The
 * class also lazily builds the report client and caches a sanitized process name.
 */
package app.crash;

import client.ReportClient;

import service.ReportService;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.apm.insight.CrashInfoCallback;
import com.apm.insight.CrashType;
import com.apm.insight.OooOO0O_2;
import com.apm.insight.k.f;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import storage.FileHelper;

import monitor.MonitorConfig;
import monitor.CallbackRegistry;

import deviceinfo.StringUtil;

import process.ProcessCache;

import org.json.JSONArray;

public final class CrashReporter implements ObjectConstructor {

    /**
     * Filled on the first getProcessName call and never cleared afterwards, so later calls return
     * the same rewritten name.
     */
    public static String processName;

    /**
     * These stay empty until setLogConfig runs, and appendLogLines writes nothing while the file
     * name or the prefix is blank.
     */
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    @Override
    public Object construct() {
        // Returns a new empty map on every call, so each map that Gson builds through this
        // constructor keeps its keys sorted.
        return new TreeMap();
    }

    /**
     * A null context returns null without creating anything. The service is created once under its
     * class lock, so str only counts on the first creation. The service is then wired into
     * ReportClient before the client instance is made.
     */
    public static ReportClient getInstance(Context context, String str) {
        if (context == null) {
            return null;
        }
        if (ReportClient.instance == null) {
            ReportService service;
            synchronized (ReportService.class) {
                if (ReportService.instance == null) {
                    ReportService.instance = new ReportService(context, str);
                }
                service = ReportService.instance;
            }
            ReportClient.service = service;
            ReportClient.instance = new ReportClient();
        }
        return ReportClient.instance;
    }

    /**
     * Caching happens at two levels: ProcessCache keeps the raw command line, and processName
     * keeps the rewritten form.
     */
    public static String getProcessName(Context context) {

        if (processName == null) {

            String name = "";

            {
                if (TextUtils.isEmpty(ProcessCache.processName)) {
                    String str = null;
                    BufferedReader bufferedReader = null;
                    try {
                        // ISO-8859-1 maps each byte to one char. Reading stops at the first NUL
                        // (read returns 0) or at the end of the stream (-1), so only the process
                        // name is kept and any arguments are dropped.
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            int read = bufferedReader.read();
                            if (read <= 0) {
                                break;
                            }
                            sb.append((char) read);
                        }
                        str = sb.toString();
                    } catch (Throwable th) {
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception e) {

                            }
                        }
                    }
                    // Any read failure is swallowed, so str stays null and is cached as null.
                    ProcessCache.processName = str;
                }

                name = ProcessCache.processName;
            }

            processName = name;

            // Example: package "com.example.app" with raw name "com.example.app:push" becomes
            // "p:push", then "p_push". A name without the package, such as "other.proc", becomes
            // "other_proc".
            processName = name.replace(context.getPackageName(), "p");

            processName = processName.replace(":", "_");

            processName = processName.replace(".", "_");
        }

        return processName;
    }

    /**
     * Does nothing while monitoring is disabled. For a type other than ANR, an existing marker
     * file ends the call before any callback is asked. Any Throwable is swallowed.
     */
    public static void uploadCrashFiles(File dir, CrashType crashType, String str1) {
        try {
            if (!MonitorConfig.isEnabled()) {
                return;
            }
            File file = null;
            if (crashType != CrashType.ANR) {
                file = new File(dir, "external_files");
            }
            if (file != null) {
                if (file.exists()) {
                    return;
                }
            }
            // Creates the directory before the loop, so the marker can be written into it.
            dir.mkdirs();
            ArrayList arrayList = new ArrayList();
            // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added during the
            // loop are not seen.
            CopyOnWriteArrayList<CrashInfoCallback> copyOnWriteArrayList = CallbackRegistry.instance.callbacks;
            Iterator<CrashInfoCallback> it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                File[] crashFileList = it.next().crashFileList(crashType);
                // ANR files: at most 1 MB each and 20 MB in total per callback.
                long j = 0;
                if (crashFileList != null) {
                    for (File file2 : crashFileList) {
                        if (file2.exists() && !file2.isDirectory()) {
                            if (crashType == CrashType.ANR) {
                                long length = file2.length();
                                // Example: files of 0.5 MB, 2 MB and 0.8 MB give 0.5 MB taken, 2
                                // MB skipped for passing the per-file cap, and 0.8 MB taken, for a
                                // running total of 1.3 MB. A skipped file does not stop later,
                                // smaller files from being taken.
                                if (length <= 1048576) {
                                    long j2 = j + length;
                                    if (j2 <= 20971520) {
                                        arrayList.add(file2);
                                        j = j2;
                                    }
                                }
                            } else {
                                // Appends the path and a newline to the marker. Nothing is
                                // uploaded on this branch.
                                FileHelper.writeText(file2.getAbsolutePath() + "\n", file, true);
                            }
                        }
                    }
                }
            }
            // Upload and notification happen only for ANR and only when at least one file
            // qualified. Each callback receives the combined list from all callbacks.
            if (crashType == CrashType.ANR) {
                if (!arrayList.isEmpty()) {
                    File[] fileArr = (File[]) arrayList.toArray(new File[0]);
                    f.OooO0oO(OooOO0O_2.OooO0oO.getFileUploadUrl(), str1, fileArr);
                    Iterator<CrashInfoCallback> it2 = copyOnWriteArrayList.iterator();
                    while (it2.hasNext()) {
                        CrashInfoCallback next = it2.next();
                        if (next != null) {
                            next.onFileUpload(arrayList);
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * A missing marker, or a null parse result, returns early. Only a 20 MB running total applies
     * here. Example: 15, 8 and 4 MB give 15 taken, 8 skipped (23 MB would be too much) and 4 taken
     * (19 MB). Upload and notification run even when the list is empty, and the marker is left in
     * place.
     */
    public static void uploadExternalFiles(File dir, String str1) {
        if (!MonitorConfig.isEnabled()) {
            return;
        }
        File file = new File(dir, "external_files");
        if (!file.exists()) {
            return;
        }
        try {
            JSONArray paths = FileHelper.readJsonArray(file.getAbsolutePath());
            if (paths == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            long j = 0;
            for (int i = 0; i < paths.length(); i++) {
                String optString = paths.optString(i);
                if (!TextUtils.isEmpty(optString)) {
                    File file2 = new File(optString);
                    if (file2.exists()) {
                        long length = file2.length() + j;
                        if (length <= 20971520) {
                            arrayList.add(file2);
                            j = length;
                        }
                    }
                }
            }
            File[] fileArr = (File[]) arrayList.toArray(new File[0]);
            f.OooO0oO(OooOO0O_2.OooO0oO.getFileUploadUrl(), str1, fileArr);
            Iterator<CrashInfoCallback> it = CallbackRegistry.instance.callbacks.iterator();
            while (it.hasNext()) {
                CrashInfoCallback next = it.next();
                if (next != null) {
                    next.onFileUpload(arrayList);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shares the class lock with the writers, so a write never sees a half-updated set of
     * settings.
     */
    public synchronized static void setLogConfig(String logDir, String logFileName, String header) {
        CrashReporter.logDir = logDir;
        CrashReporter.logFileName = logFileName;
        CrashReporter.logPrefix = header;
    }

    public synchronized static void writeLog(String content) {

        ArrayList<String> list = new ArrayList<String>();

        list.add(content);

        appendLogLines(list);
    }

    /**
     * The record holds the full multi-line stack trace. A null throwable gives empty content,
     * which produces the line "prefix, ".
     */
    public synchronized static void logThrowable(Throwable e) {

        String content = "";

        if (e != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            content = sw.toString();
        }

        ArrayList<String> list = new ArrayList<String>();

        list.add(content);

        appendLogLines(list);
    }

    /**
     * Builds the line as the prefix followed by ", " and each entry. Example: prefix "H" with
     * entries "x" and "y" gives "H, x, y" plus a newline.
     */
    public synchronized static void appendLogLines(ArrayList<String> content) {

        if (StringUtil.isBlank(logFileName) || StringUtil.isBlank(logPrefix)) {

            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(logPrefix);
        for (String line : content) {

            sb.append(", " + line);
        }

        sb.append("\n");

        try {


            File dir = new File(logDir);

            // Creates the directory and the file when they are missing, so the size check below
            // reads a real length.
            if (!dir.exists()) {
                dir.mkdirs();

            }

            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();

            }
            long fileSize = file.length();

            // Start the file over once it would grow beyond 50 KB.
            FileWriter writer = null;
            // This compares the file's bytes with the record's chars. Example: a 51,000-byte file
            // plus a 300-char record gives 51,300, which is over 51,200, so the file is truncated
            // and this record becomes its only content.
            if (fileSize + sb.length() <= 51200) {
                writer = new FileWriter(file, true);
            } else {

                writer = new FileWriter(file);
            }
            writer.write(sb.toString());
            writer.flush();
            writer.close();

        } catch (Exception e) {

        }

    }
}
