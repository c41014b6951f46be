/*
 * Collects device facts for display, each returned as an array whose positions the caller must
 * know.
 */
package sysinfo;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;

public final class SystemInfo {

    /** The data partition's total and available sizes, in MB. */
    public static long[] getStorageSizes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Whole megabytes, rounded down: 1,610,000,000 bytes gives 1535.
        return new long[]{stat.getTotalBytes() / 1024 / 1024, stat.getAvailableBytes() / 1024 / 1024};
    }

    /** The CPU's model (from /proc/cpuinfo, else the board's hardware name) and its core count. */
    public static String[] getCpuInfo() {
        // Kept when /proc/cpuinfo cannot be read or has no matching line.
        String model = Build.HARDWARE;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The first line with either prefix wins.
                if (line.startsWith("model name") || line.startsWith("Hardware")) {
                    // Takes everything after the first colon, trimmed: "model name\t: X" gives
                    // "X".
                    model = line.substring(line.indexOf(':') + 1).trim();
                    break;
                }
            }
        } catch (Exception e) {
        }
        return new String[]{model, Runtime.getRuntime().availableProcessors() + " cores"};
    }

    /** Kernel version, firmware (build display id), model and Android release. */
    public static String[] getSystemVersionInfo() {
        return new String[]{System.getProperty("os.version"), Build.DISPLAY, Build.MODEL, Build.VERSION.RELEASE};
    }
}
