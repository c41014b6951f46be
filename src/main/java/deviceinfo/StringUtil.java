/*
 * Gathers small string helpers with null-tolerant checks, map lookup, "key=value" extraction and
 * SHA-1 hex hashing. It also builds a JSON snapshot of memory, storage, CPU and system-version
 * figures read from Runtime and SystemInfo. compressToBase64 packs a string as a 4-byte length
 * header followed by gzip data, then Base64-encodes it. The methods share no state, and each can
 * be called on its own.
 */
package deviceinfo;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import sysinfo.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringUtil {

    /**
     * A null map, a missing key or a null value all give "". A non-String value throws
     * ClassCastException, which is not caught here.
     */
    public static String getMapValue(Map map, String str) {
        if (map == null) {
            return "";
        }
        String value = (String) map.get(str);
        return value == null ? "" : value;
    }

    public static JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            // Byte counts become whole megabytes by two integer divisions, so the remainder is
            // dropped: 268435456 bytes gives 268435456 / 1024 / 1024 = "256MB".
            deviceInfo.put("used_memory", (Runtime.getRuntime().totalMemory() / 1024) / 1024 + "MB");
            deviceInfo.put("total_memory", (Runtime.getRuntime().maxMemory() / 1024) / 1024 + "MB");
            deviceInfo.put("sd_all_size", SystemInfo.getStorageSizes()[0] + "MB");
            deviceInfo.put("sd_avail_size", SystemInfo.getStorageSizes()[1] + "MB");
            String[] cpuInfo = SystemInfo.getCpuInfo();
            String str = "";
            // Only the first two CPU entries are used, each followed by two spaces: ["A", "B",
            // ...] gives "A  B  ".
            for (int i = 0; i < 2; i++) {
                str = str + cpuInfo[i] + "  ";
            }
            deviceInfo.put("cpu_info", str);
            deviceInfo.put("kernel_version", SystemInfo.getSystemVersionInfo()[0]);
            deviceInfo.put("firmware_version", SystemInfo.getSystemVersionInfo()[1]);
            deviceInfo.put("model", SystemInfo.getSystemVersionInfo()[2]);
            deviceInfo.put("system_version", SystemInfo.getSystemVersionInfo()[3]);
        } catch (JSONException e) {
        }
        // A JSONException is swallowed, so the object may come back with only the fields put
        // before the failure.
        return deviceInfo;
    }

    /**
     * Null, empty and whitespace-only strings all count as blank; "  \t" is blank and " a" is not.
     */
    public static boolean isBlank(String str) {
        int length;
        if (str != null && (length = str.length()) != 0) {
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Two nulls compare as equal, and null never equals a non-null string.
     */
    public static boolean equalsSafe(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Only the text between the first and second '=' is kept, with every double quote removed. For
     * example, "k=\"v\"" gives "v" and "a=b=c" gives "b". Without '=' the result is null.
     */
    public static String extractValue(String key) {
        String[] split = key.split("=");
        String str = null;
        if (split.length > 1) {
            str = split[1];
            if (str.contains("\"")) {
                str = str.replaceAll("\"", "");
            }
        }
        return str;
    }

    /**
     * Blank input, or any failure while hashing, gives null. Otherwise each of the 20 digest bytes
     * becomes two lowercase hex digits, so the result has 40 characters.
     */
    public static String sha1(String str) {
        String str2;
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            str2 = sb.toString();
        } catch (Exception e) {
            return null;
        }
        return str2;
    }

    public static String compressToBase64(String str) {
        try {
            // 将字符串长度以字节方式写入结果字节数组中
            byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();

            // 创建一个GZIPOutputStream，将输入字符串压缩后输出到字节数组输出流中
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(str.getBytes("UTF-8"));
            // The gzip stream must be closed before toByteArray is read so that its trailer is
            // written into the buffer.
            gzipOutputStream.close();
            byteArrayOutputStream.close();

            // 将字符串长度字节数组和压缩后的字节数组连接成结果字节数组
            byte[] resultBytes = new byte[bytes.length + byteArrayOutputStream.toByteArray().length];
            System.arraycopy(bytes, 0, resultBytes, 0, bytes.length);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, resultBytes, bytes.length, byteArrayOutputStream.toByteArray().length);

            // 将结果字节数组转换为Base64编码的字符串并返回
            return Base64.encodeToString(resultBytes, Base64.URL_SAFE);
        } catch (Exception e) {
            // 处理异常
            return "";
        }
    }
}
