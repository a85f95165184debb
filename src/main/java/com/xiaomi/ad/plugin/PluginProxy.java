/*
 * Drives an ad object in plugin code: initialization with a partner id, a package name and a
 * config, loading by key, and teardown. Factory wraps the remote object from ProxyFactory in Impl,
 * which calls the plugin's methods reflectively by name and exact parameter types.
 */
package com.xiaomi.ad.plugin;

import com.miui.zeus.plugin.bridge.ProxyFactory;
import com.miui.zeus.plugin.bridge.ProxyInterface;

import java.lang.reflect.Method;

public interface PluginProxy extends ProxyInterface {
    String init(String partnerId, String pkgName, AdConfig config) throws Exception;

    void load(String key) throws Exception;

    void destroy() throws Exception;

    final class Factory {
        public static PluginProxy create(ClassLoader classLoader) throws Exception {
            return new Impl(loadProxyObject(classLoader));
        }

        private static Object loadProxyObject(ClassLoader classLoader) throws Exception {
            return ProxyFactory.createRemote(classLoader, PluginProxy.class);
        }

        /**
         * Used by init to wrap the host's AdConfig with ProxyFactory.createLocal for the target's
         * class loader.
         */
        private static Object loadProxyObjectWithClass(ClassLoader classLoader, Class<? extends ProxyInterface> clazz,
                ProxyInterface object) throws Exception {
            return ProxyFactory.createLocal(classLoader, clazz, object);
        }

        private static class Impl implements PluginProxy {
            private ClassLoader targetLoader;
            private Class targetClass;
            private Object target;

            private Impl(Object target) {
                this.target = target;
                this.targetClass = target.getClass();
                this.targetLoader = targetClass.getClassLoader();
            }

            @Override
            public String init(String partnerId, String pkgName, AdConfig config) throws Exception {
                // The plugin's init takes AdConfig as its own class loader resolves it, which may
                // be a different Class object from AdConfig.class here. So the config is wrapped
                // for that loader, and the parameter type used for the lookup is loaded from it as
                // well.
                final Object proxyConfig = loadProxyObjectWithClass(targetLoader, AdConfig.class, config);
                // getCanonicalName matches the binary name that loadClass expects only because
                // AdConfig is top-level; for a nested type they differ, as "Outer.Inner" against
                // "Outer$Inner".
                final Class configClass = targetLoader.loadClass(AdConfig.class.getCanonicalName());
                final Method method = targetClass.getDeclaredMethod("init", String.class, String.class, configClass);
                final Object result = method.invoke(target, partnerId, pkgName, proxyConfig);
                // Any result that is not a String, including null, comes back as null.
                return result instanceof String ? (String) result : null;
            }

            @Override
            public void load(String key) throws Exception {
                final Method method = targetClass.getDeclaredMethod("load", String.class);
                method.invoke(target, key);
            }

            @Override
            public void destroy() throws Exception {
                final Method method = targetClass.getDeclaredMethod("destroy");
                method.invoke(target);
            }
        }
    }
}
