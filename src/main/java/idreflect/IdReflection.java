/*
 * Resolves the system id provider once, at class load, keeping class, instance and getter in
 * static fields.
 */
package idreflect;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The system's id provider, found by reflection where the system has one
 * (com.android.id.impl.IdProviderImpl with getOAID(Context)); all stay null elsewhere.
 */
public final class IdReflection {
    public static Class<?> providerClass;
    public static Object providerInstance;
    public static Method getIdMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // A failure here or on the next line leaves providerClass set but the later fields
            // null.
            providerInstance = providerClass.newInstance();
            getIdMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
        }
    }
}
