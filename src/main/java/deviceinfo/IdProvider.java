/*
 * Returns an identifier by invoking, through reflection, a method and target instance that
 * IdReflection holds as shared static state. The lookup succeeds only after IdReflection's
 * provider class, instance and method have all been set; otherwise it yields null. Any reflective
 * failure or a non-String result also yields null.
 */
package deviceinfo;

import idsupplier.IdSupplier;

import android.content.Context;

import java.lang.reflect.Method;

import idreflect.IdReflection;

public final class IdProvider implements IdSupplier {
    public static final int FLAG = 0;
    public static volatile boolean ready = false;

    @Override
    public String getId(Context context) {
        if (IdReflection.providerClass == null || IdReflection.providerInstance == null) {
            return null;
        }
        String result = null;
        Object instance = IdReflection.providerInstance;
        if (instance != null) {
            Method method = IdReflection.getIdMethod;
            if (method != null) {
                try {
                    // The context is the only argument passed. A result that is not a String
                    // throws ClassCastException, which the catch turns into a null return.
                    Object id = method.invoke(instance, context);
                    if (id != null) {
                        result = (String) id;
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }
}
