package app.names;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import l.s.b.j_2;
import l.w.b;

public final class ClassNameCache {
    public static final Map<b<?>, String> cache = new ConcurrentHashMap<>();

    /**
     * Entries are only added here. A missing key gets the Java class name of its class, which is
     * stored and returned, so later calls reuse it.
     */
    public static final String getCachedName(b<?> kClass) {
        j_2.e(kClass, "$this$getFullName");
        Map<b<?>, String> names = cache;
        String str = (String) names.get(kClass);
        if (str == null) {
            j_2.e(kClass, "$this$saveCache");
            String name = AppExtensionsKt.javaClass(kClass).getName();
            j_2.d(name, "name");
            names.put(kClass, name);
            str = name;
        }
        return str;
    }
}
