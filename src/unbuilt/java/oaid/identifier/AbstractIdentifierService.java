/*
 * Base class for identifier providers that get an OAID string by binding to a service. Subclasses
 * supply the intent and a converter, and getIdentifier hands both to a ServiceBinder. A non-empty
 * string comes back wrapped in a Result, and anything else gives null. isSupported goes through
 * the shared fetcher, which checks availability by serviceName.
 */
package oaid.identifier;

import util.LazyValue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import binder.ServiceBinder;
import binder.ServiceChecker;

import provider.IdentifierProvider;

public abstract class AbstractIdentifierService<SERVICE> implements IdentifierProvider {

    public final String serviceName;

    // Caches whether the service is available, computed once from the first context.
    public final LazyValue fetcher = new LazyValue(1) {
        @Override
        public final Object create(Object[] args) {
            return ServiceChecker.isServiceAvailable((Context) args[0], serviceName);
        }
    };

    public AbstractIdentifierService(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public IdentifierProvider.Result getIdentifier(@NonNull Context context) {
        Intent intent = createIntent(context);

        ServiceBinder.Converter<SERVICE, String> convert = createCallback();

        // A null or empty string from the bound service makes the method return null, not a Result
        // with an empty oaid.
        String oaid = (String) new ServiceBinder<>(context, intent, convert).fetch();
        if (TextUtils.isEmpty(oaid))
            return null;

        IdentifierProvider.Result result = new IdentifierProvider.Result();
        result.oaid = oaid;
        return result;
    }


    @Override
    public final boolean isSupported(Context context) {
        // A null context returns false before the fetcher is reached, so this method never creates
        // the cached value from a null context.
        if (context == null)
            return false;
        Object[] args = {context};
        return (Boolean) fetcher.get(args);
    }


    /**
     * create intent
     *
     * @param context android context
     */
    public abstract Intent createIntent(Context context);

    /**
     * create callback
     */
    public abstract ServiceBinder.Converter<SERVICE, String> createCallback();

}
