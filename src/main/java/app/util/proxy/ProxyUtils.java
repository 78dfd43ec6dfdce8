/*
 * Builds typed dynamic proxies over an interface and checks feature flags, where a ":dev" suffix
 * counts only on debug builds.
 */
package app.util.proxy;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {
    public static <T> T newProxy(Class<T> targetClass, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        // Proxy.newProxyInstance throws IllegalArgumentException when targetClass is not an
        // interface.
        Object proxy = Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{targetClass}, handler);
        return targetClass.cast(proxy);
    }

    public static boolean isEnabledFor(Collection<String> flagSet, String flag) {
        // && binds tighter than ||. For flag "x", a set holding only "x:dev" enables it on eng or
        // userdebug builds only.
        return flagSet.contains(flag) || isDebugBuild() && flagSet.contains(flag + ":dev");
    }

    private static boolean isDebugBuild() {
        String type = Build.TYPE;
        return "eng".equals(type) || "userdebug".equals(type);
    }
}
