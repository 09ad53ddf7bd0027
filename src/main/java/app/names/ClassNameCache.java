/*
 * Maps a Kotlin class to the binary name of its Java class and memoizes each name in a shared
 * concurrent map, so getName normally runs once per class.
 */
package app.names;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ClassNameCache {
    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getCachedName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "$this$getFullName");
        // ConcurrentHashMap holds no null values, so null here always means a miss.
        String cachedName = cache.get(kClass);
        if (cachedName == null) {
            Intrinsics.checkNotNullParameter(kClass, "$this$saveCache");
            String name = JvmClassMappingKt.getJavaClass(kClass).getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            cache.put(kClass, name);
            cachedName = name;
        }
        return cachedName;
    }
}
