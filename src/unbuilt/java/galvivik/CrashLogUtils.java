/*
 * Provides static helpers that parse "key={value}" segments joined by ';', read the tail of a
 * logcat dump into a JSON array and read Android system properties by reflection. The helpers
 * share no state. Each one handles its own failures by falling back to "?", null, a default result
 * map or "". The class also acts as a Gson ObjectConstructor that supplies empty ArrayDeque
 * instances, and as an Action whose perform does nothing.
 */
package galvivik;

import errorlog.ErrorReporter;

import android.content.Context;
import android.text.TextUtils;

import androidx.concurrent.futures.OooO00o_2;

import bizcontext.BizContext;

import com.alipay.sdk.m.k.c;
import com.apm.insight.OooO0OO_2;
import com.apm.insight.OooOO0O_2;
import com.apm.insight.runtime.ConfigManager;
import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logcat.LogcatDumper;

import action.Action;

import eventlog.EventLogger;

import ioutil.IoUtils;

import org.json.JSONArray;

public final class CrashLogUtils implements ObjectConstructor, Action {

    public static volatile boolean enabled = false;

    public static boolean initialized;
    public static boolean loggable;
    public static Context appContext = null;

    public static String extractField(String str, String field) {
        try {
            // Group 2 is the text between the braces, up to the first '}'. The key must start the
            // string or follow a ';'. For example, str "a={1};b={2}" with field "b" gives "2",
            // while field "c" matches nothing and gives "?".
            Matcher matcher = Pattern.compile("(^|;)" + field + "=\\{([^}]*?)\\}").matcher(str);
            return matcher.find() ? matcher.group(2) : "?";
        } catch (Throwable th) {
            ErrorReporter.report(th);
            return "?";
        }
    }

    /**
     * The string is split on ';'. For each segment, the key is the text before the first "={". The
     * value runs from just after the first occurrence of keyPrefix up to the last '}'. A segment
     * without "={" makes indexOf return -1 and substring throw; that exception leaves this method,
     * and parseResultMap depends on it to fall back.
     */
    public static HashMap parseKeyValues(String str) {
        String[] split = str.split(";");
        HashMap hashMap = new HashMap();
        for (String str2 : split) {
            String substring = str2.substring(0, str2.indexOf("={"));
            String keyPrefix = OooO00o_2.OooO0OO(substring, "={");
            hashMap.put(substring, str2.substring(str2.indexOf(keyPrefix) + keyPrefix.length(), str2.lastIndexOf("}")));
        }
        return hashMap;
    }

    public static JSONArray readLogTail(String reason) {
        ConfigManager configManager = OooOO0O_2.OooO0oO;
        // The dump's line count and log level both come from the ConfigManager held in
        // OooOO0O_2.OooO0oO. This lookup sits outside the try, so it is not caught here.
        int logcatDumpCount = configManager.getLogcatDumpCount();
        int logcatLevel = configManager.getLogcatLevel();

        try {
            String absolutePath = LogcatDumper.dump(logcatDumpCount, logcatLevel, reason).getAbsolutePath();
            if (TextUtils.isEmpty(absolutePath)) {
                return null;
            }

            BufferedReader bufferedReader = null;
            try {
                JSONArray jSONArray3 = new JSONArray();
                bufferedReader = new BufferedReader(new FileReader(absolutePath));
                File file = new File(absolutePath);
                // Only the last 500 KB of the dump are read
                if (file.length() > 500 * 1024) {
                    // For example, a file of length 700000 skips 700000 - 512000 = 188000 before
                    // reading, so the first line read can begin partway through a line.
                    bufferedReader.skip(file.length() - (500 * 1024));
                }

                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }

                    // Each remaining line becomes one string element, kept in file order.
                    jSONArray3.put(readLine);
                }
                return jSONArray3;
            } catch (IOException e) {
                // An IO failure while reading gives null. The finally block then closes the reader
                // whether reading succeeded or not.
                e.printStackTrace();
                return null;
            } finally {
                IoUtils.closeQuietly(bufferedReader);
            }
        } catch (Throwable th2) {
            // Any other failure, including one from the dump call, is reported under the
            // "NPTH_CATCH" tag and falls through to the null return below.
            OooO0OO_2.OooO00o("NPTH_CATCH", th2);
        }

        return null;
    }

    public static HashMap parseResultMap(BizContext helper, String data) {
        // The fallback map is built before parsing. resultStatus is the code of c.CANCELED
        // round-tripped through c.a, memo comes from that same value, and result is empty. The map
        // is returned only if parseKeyValues throws, after the exception is logged against helper.
        c resultStatus = c.CANCELED;
        c fromCode = c.a(resultStatus.b());
        HashMap hashMap = new HashMap();
        hashMap.put("resultStatus", Integer.toString(fromCode.b()));
        hashMap.put("memo", fromCode.a());
        hashMap.put("result", "");

        try {
            return parseKeyValues(data);
        } catch (Throwable th) {
            EventLogger.logException(helper, "biz", "FormatResultEx", th);
            return hashMap;
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String res = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the class object passed as the receiver is
            // ignored.
            res = (String) method.invoke(cls, key, defaultValue);
        } catch (Exception e) {
            // ignore
        }
        // A missing class, a reflective failure or a null result all give "" rather than
        // defaultValue.
        return res == null ? "" : res;
    }

    @Override
    public void perform() {
    }

    @Override
    public Object construct() {
        // Each call hands Gson a new, empty ArrayDeque.
        return new ArrayDeque();
    }
}
