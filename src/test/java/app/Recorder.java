/*
 * Test double that builds a dynamic proxy for any interface and logs every call to calls as a
 * string and to args as the raw argument array. Objects passed to name print by that name, matched
 * by identity rather than equals, so a test can check which instance reached which call.
 */
package app;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Stands in for the SDK's listeners and sinks: records each call as "method(arg,...)", args by given name. */
public final class Recorder {
    public final List<String> calls = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();
    private final Map<Object, String> names = new IdentityHashMap<>();

    public <T> T name(T object, String name) {
        names.put(object, name);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, a) -> {
            String methodName = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered but not recorded: equals is identity, hashCode the
                // identity hash, and toString the interface's simple name.
                return methodName.equals("equals") ? proxy == a[0]
                        : methodName.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // The proxy passes null for a call without arguments, which is logged as an empty
            // array.
            Object[] values = a == null ? new Object[0] : a;
            args.add(values);
            StringBuilder call = new StringBuilder(methodName).append('(');
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                // A named object prints its name; an array prints its contents, such as [a, b];
                // anything else goes through String.valueOf, so null prints as null.
                call.append(i > 0 ? "," : "").append(names.containsKey(v) ? names.get(v)
                        : v instanceof Object[] ? Arrays.deepToString((Object[]) v) : String.valueOf(v));
            }
            calls.add(call.append(')').toString());
            // Recorded methods always return null.
            return null;
        });
    }
}
