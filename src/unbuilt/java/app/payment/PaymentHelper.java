/*
 * Static helpers around a payment flow: they parse and build result strings of the form
 * key={...};key={...}, store the trade token taken from such a result, do password-based AES
 * encryption and decryption carried as hex, decrypt Base64 data with AES/ECB, zip the app's
 * database files and build JSON path strings. The PBE methods share one scheme: createPbeKeySpec
 * supplies a random 16-byte salt and getIv a fixed IV. encrypt puts the salt in front of the
 * ciphertext, so decryptHex can rebuild the key from the first 16 bytes. zipDatabases keeps the
 * chosen database name in static fields that persist across calls.
 */
package app.payment;

import log.LogUtil;

import codec.ModuleFactory;

import files.ReportWriter;

import strings.PathUtils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.OooO0OO_2;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.OooO0o_2;
import androidx.concurrent.futures.OooO0O0_2;

import com.alipay.sdk.m.k.c;
import com.apm.applog.AppLog;
import com.apm.insight.ICommonParams;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import prefs.PrefUtils;

import config.ReportConfig;

import reporting.ExceptionReporter;

public final class PaymentHelper implements ObjectConstructor, ICommonParams {
    public static boolean dbCheckEnabled = false;
    /**
     * Once zipDatabases sets this with a non-empty name, no method here resets it, so later calls
     * without a name still filter by the stored dbName.
     */
    public static boolean dbNameSet = false;
    public static String dbName = null;
    public static boolean initialized = false;
    public static String tradeToken;
    // Builds a key spec with a 16-byte salt filled through a reflectively loaded class.
    public static PBEKeySpec createPbeKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The class name is read from a Base64 string and resolved at run time; a new instance of
        // that class fills the salt through its nextBytes(byte[]) method.
        byte[] bytes = ModuleFactory.decodeBase64("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=");
        Class cls = Class.forName(new String(bytes));
        Object instance = cls.newInstance();
        bytes = new byte[16];
        Method method = cls.getMethod("nextBytes", bytes.getClass());
        method.setAccessible(true);
        method.invoke(instance, new Object[]{bytes});
        // Ten iterations and a 128-bit key; decryptHex uses the same numbers, and they must match
        // there for it to derive the same key.
        return new PBEKeySpec(password.toCharArray(), bytes, 10, 128);
    }
    /**
     * Scans the semicolon-separated parts for one shaped result={...}, then scans its &-separated
     * fields for trade_token, quoted or not; result={a=1&trade_token="xy"} gives xy. The break
     * leaves only the inner loop, so a later matching result part overwrites an earlier token.
     */
    public static String extractTradeToken(String result) {
        boolean empty = TextUtils.isEmpty(result);
        String token = null;
        if(empty) {
            return null;
        }
        String[] parts = result.split(";");
        for (int i = 0; i < parts.length; ++i) {
            if (parts[i].startsWith("result={") && parts[i].endsWith("}")) {
                String part = parts[i];
                // 8 is the length of result={ and the -1 drops the closing brace.
                String[] fields = part.substring(8, -1 + part.length()).split("&");
                for (int j = 0; j < fields.length; ++j) {
                    if (fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
                        String field = fields[j];
                        // 13 skips trade_token=" and the -1 drops the closing quote; this case is
                        // tested first so that the quotes are not kept.
                        token = field.substring(13, -1 + field.length());
                        break;
                    }

                    if (fields[j].startsWith("trade_token=")) {
                        // 12 skips trade_token=; a field such as trade_token="x with no closing
                        // quote lands here and keeps the opening quote.
                        token = fields[j].substring(12);
                        break;
                    }
                }
            }
        }
        return token;
    }

    /**
     * Builds resultStatus={status};memo={memo};result={ and passes that builder, the result and
     * the closing brace to PathUtils.join; a null memo is appended as the text null.
     */
    public static String formatResult(int status, String memo, String result){
        StringBuilder builder = new StringBuilder();
        builder.append("resultStatus={");
        builder.append(status);
        builder.append("};memo={");
        builder.append(memo);
        builder.append("};result={");
        return PathUtils.join(builder, result, "}");
    }

    // Takes every second character to form the Base64 text of the IV.
    public static byte[] getIv() {
        try {
            StringBuilder builder = new StringBuilder();

            // The even positions 0 to 46 give 24 characters of Base64; encrypt and decryptHex need
            // them to decode to 16 bytes, the AES/CBC IV size.
            for (int i = 0; i < 48; i += 2) {
                builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0".charAt(i));
            }

            byte[] iv = ModuleFactory.decodeBase64(builder.toString());
            return iv;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns null, and the IvParameterSpec built in the callers then
            // throws, which their catch blocks turn into null.
            return null;
        }
    }

    /**
     * Takes every fourth character, at positions 0 to 56, giving 15 characters; each step passes
     * the current key to OooO0OO_2.OooO0o0 and appends to the builder it returns.
     */
    public static String buildKeyString() {
        String key = new String();

        for(int i = 0; i < 58; i += 4) {
            StringBuilder builder = OooO0OO_2.OooO0o0(key);
            builder.append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(i));
            key = builder.toString();
        }

        return key;
    }

    /**
     * Passes .db files from the app's databases directory, with a tmp folder under dbFiles, to
     * ReportWriter.verify, then zips tmp into dbFiles/db.zip and returns that file; tmp is deleted
     * on every exit. Without a name every .db file is taken, and with one only the file of exactly
     * that name.
     */
    public static File zipDatabases(Context context, String name) {
        if (!TextUtils.isEmpty(name)) {
            dbNameSet = true;
            dbName = name;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(context.getApplicationInfo().dataDir);
        String databasesDir = PathUtils.join(builder, File.separator, "databases");
        String dbFilesDir = OooO0o_2.OooO0O0(new StringBuilder(), context.getApplicationInfo().dataDir, File.separator, "dbFiles");
        String tmpDir = OooO0O0_2.OooO0o(dbFilesDir, File.separator, "/tmp");
        File databases = new File(databasesDir);
        if (databases.exists()) {
            File[] files = databases.listFiles();
            int count = files.length;

            for(int i = 0; i < count; ++i) {
                File file = files[i];
                String fileName = file.getName();
                // If any one file fails verify, the whole zip is abandoned and null is returned,
                // so a partial set is never zipped.
                if (fileName.endsWith(".db") && !dbNameSet && !ReportWriter.verify(file.getAbsolutePath(), tmpDir, fileName)) {
                    ReportWriter.deleteDir(tmpDir);
                    return null;
                }

                // The name is matched exactly, extension included, so app.db matches but app does
                // not.
                if (dbNameSet && !TextUtils.isEmpty(dbName) && dbName.equals(fileName) && !ReportWriter.verify(file.getAbsolutePath(), tmpDir, fileName)) {
                    ReportWriter.deleteDir(tmpDir);
                    return null;
                }
            }
        }

        // Zipping still runs when the databases directory is missing or no file was taken.
        try {
            ReportWriter.zip(tmpDir, dbFilesDir + File.separator + "db.zip");
        } catch (Exception e) {
            e.printStackTrace();
            ReportWriter.deleteDir(tmpDir);
            return null;
        }

        ReportWriter.deleteDir(tmpDir);
        // The returned path is built the same way as the zip target above.
        return new File(OooO0O0_2.OooO0o(dbFilesDir, File.separator, "db.zip"));
    }

    /**
     * Any failure in parsing or storing is reported under biz/SaveTradeTokenError and logged, not
     * thrown.
     */
    public static void saveTradeToken(Context context, ReportConfig reportConfig, String result) {
        try {
            String token = extractTradeToken(result);
            StringBuilder message = new StringBuilder();
            message.append("trade token: ");
            // Only whether a token exists is logged; the token itself is masked.
            message.append(TextUtils.isEmpty(token) ? "none" : "***");
            LogUtil.info("mspl", message.toString());
            // A result with no token leaves any earlier pref_trade_token in place.
            if (!TextUtils.isEmpty(token)) {
                PrefUtils.putString(context, reportConfig, "pref_trade_token", token);
            }

            return;
        } catch (Throwable e) {
            ExceptionReporter.report(reportConfig, "biz", "SaveTradeTokenError", e);
            LogUtil.printError(e);
        }
    }

    /**
     * Returns the empty string, never null, when the Base64 is invalid, the key is empty or
     * decryption fails.
     */
    public static String decryptBase64(byte[] data, String key) {
        String result = "";

        byte[] decoded;
        try {
            decoded = Base64.decode(data, 0);
        } catch (Exception e) {
            return result;
        }

        if(TextUtils.isEmpty(key)) {
            return result;
        } else {
            try {
               // The key bytes use the default charset and must total 16, 24 or 32 for AES. With
               // NoPadding the decoded data must be a multiple of 16 bytes, or doFinal throws and
               // the empty string is returned.
               SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "AES");
               Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, spec);
                byte[] plain = cipher.doFinal(decoded);
                result = new String(plain);
                // Text from the first $ onward is dropped, so abc$xyz gives abc.
                int index = result.indexOf('$');
                if(index != -1) {
                    result = result.substring(0, index);
                }

                return result;
            } catch (Exception e) {
                return result;
            }
        }
    }

    // Input is hex: a 16-byte salt followed by the ciphertext.
    public static String decryptHex(String password, String hex) {
        try {
            // Only the password is taken from this spec; its random salt is replaced by the salt
            // read from the data.
            PBEKeySpec spec = createPbeKeySpec(password);
            // An odd trailing hex digit is ignored, and a pair that is not hex throws and gives
            // null.
            int length = hex.length() / 2;
            byte[] data = new byte[length];

            for(int i = 0; i < length; ++i) {
                StringBuilder pair = new StringBuilder();
                pair.append(hex.charAt(i * 2));
                pair.append(hex.charAt(i * 2 + 1));
                data[i] = Integer.valueOf(pair.toString(), 16).byteValue();
            }

            byte[] iv = getIv();

            byte[] plain;
            // Data of 16 bytes or fewer has no ciphertext, so plain stays null and the exception
            // below makes the result null.
            if(length > 16) {
                PBEKeySpec saltedSpec = new PBEKeySpec(spec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
                byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(saltedSpec).getEncoded();
                SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Uses the fixed IV from getIv, as encrypt does; mode 2 is decrypt.
                cipher.init(2, key, new IvParameterSpec(iv));
                plain = cipher.doFinal(data, 16, length - 16);
            } else {
                plain = null;
            }

            if(plain == null) {
                throw new Exception();
            }

            // The plaintext goes through the default charset and back, and every byte must be
            // printable ASCII, 32 to 126. A control character or any non-ASCII byte, which is
            // negative as a Java byte, gives null, so text with accented letters is refused too.
            String text = new String(plain);
            byte[] bytes = text.getBytes();
            int count = bytes.length;
            boolean printable;
            int i = 0;

            while(true) {
                if(i >= count) {
                    printable = true;
                    break;
                }

                if(bytes[i] >= 0 && bytes[i] <= 31 || bytes[i] >= 127) {
                    printable = false;
                    break;
                }

                ++i;
            }

            if(printable) {
                return text;
            }
            return null;
        } catch (Exception e) {
        }

        return null;
    }

    // Output is hex of the salt followed by the ciphertext.
    public static String encrypt(String password, String plain) {
        try {
            // The random salt makes each call's output differ, even for the same input.
            PBEKeySpec spec = createPbeKeySpec(password);
            // Uses the default charset, the same one decryptHex uses to turn the result back into
            // text.
            byte[] data = plain.getBytes();
            byte[] iv = getIv();
            // The key is derived from the spec's salt with 10 iterations and 128 bits, matching
            // decryptHex.
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key, new IvParameterSpec(iv));
            byte[] salt = spec.getSalt();
            // getOutputSize gives the padded length, so 5 plaintext bytes need 16; the buffer then
            // holds exactly the salt plus the ciphertext.
            ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(data.length));
            buffer.put(salt);
            cipher.doFinal(ByteBuffer.wrap(data), buffer);
            data = buffer.array();
            if(data == null) {
                return "";
            } else {
                StringBuffer hex = new StringBuffer(data.length*2);
                for(int i = 0; i < data.length; ++i){
                    // Uppercase hex. The shift sign-extends, but & 15 keeps only the high nibble,
                    // so -1 gives FF.
                    hex.append("0123456789ABCDEF".charAt(data[i] >> 4 & 15));
                    hex.append("0123456789ABCDEF".charAt(data[i] & 15));
                }

                return hex.toString();
            }
        } catch (Exception e) {
            // Any failure, including a null password or null plain, returns null.
            return null;
        }
    }

    /**
     * Formats the code and memo from c.a(c.CANCELED.b()) with an empty result section.
     */
    public static String getCanceledResult(){
        c status = c.a(c.CANCELED.b());
        return formatResult(status.b(), status.a(), "");
    }

    /**
     * Needs both the content scheme and the exact authority media; a null uri returns false.
     */
    public static boolean isMediaUri(Uri uri){
        return uri != null && "content".equals(uri.getScheme()) && "media".equals( uri.getAuthority());
    }

    // Types 1 and 2 append an index, types 3 to 5 append a name.
    public static String buildJsonPath(int depth, String[] names, int[] types, int[] indices) {
        StringBuilder builder = new StringBuilder("$");

        // Only the first depth entries of each array are read, so every array must hold at least
        // that many. Types outside 1 to 5 add nothing. For example, depth 2 with types {1,3},
        // index 0 and name id gives $[0].id.
        for(int i = 0; i < depth; ++i) {
            int type = types[i];
            if(type != 1 && type != 2) {
                if(type == 3 || type == 4 || type == 5) {
                    builder.append('.');
                    String name = names[i];
                    // A null name still adds the dot, giving a path such as $.
                    if(name != null) {
                        builder.append(name);
                    }
                }
            } else {
                builder.append('[');
                builder.append(indices[i]);
                builder.append(']');
            }
        }

        return builder.toString();
    }

    @Override
    public Map getCommonParams() {
        return new HashMap();
    }
    @Override
    public String getDeviceId() {
        // Returns the empty string when AppLog gives no instance for the value from OooOO0O_2.
        AppLog appLog = AppLog.getInstance(com.apm.insight.OooOO0O_2.OooO0OO().OooO0Oo());
        if(appLog != null) {
            return appLog.getDid();
        }
        return "";
    }
    @Override
    public Object construct() {
        // Each call returns a new, empty set that keeps insertion order.
        return new LinkedHashSet();
    }
    @Override
    public Map getPluginInfo() {
        return null;
    }
    @Override
    public List getPatchInfo() {
        return null;
    }
    @Override
    public String getSessionId() {
        return null;
    }
    @Override
    public long getUserId() {
        return 0L;
    }

}
