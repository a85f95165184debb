/*
 * Lets host code push settings into a config object on the plugin side. Factory.create gets the
 * remote object from ProxyFactory and wraps it in Impl. Impl forwards each interface method to the
 * method of the same name on that object by reflection, so the host never casts the remote object
 * to this interface.
 */
package com.xiaomi.ad.plugin;

import com.miui.zeus.plugin.bridge.ProxyFactory;
import com.miui.zeus.plugin.bridge.ProxyInterface;

import java.lang.reflect.Method;

public interface PluginConfigProxy extends ProxyInterface {
    /**
     * Each method throws whatever the reflective call throws; PluginManager catches and logs
     * these.
     */
    void setValidatePair(final String key, final String value) throws Exception;

    void setDebugOn(final boolean debugOn) throws Exception;

    void setSdkVersion(final String version) throws Exception;

    void setStagingOn(final boolean stagingOn) throws Exception;

    void setVersion(final String version) throws Exception;

    final class Factory {
        public static PluginConfigProxy create(final ClassLoader classLoader) throws Exception {
            return new Impl(loadProxyObject(classLoader));
        }

        private static Object loadProxyObject(final ClassLoader classLoader) throws Exception {
            return ProxyFactory.createRemote(classLoader, PluginConfigProxy.class);
        }

        /**
         * Looks each method up with getDeclaredMethod on the target's own class. That finds only
         * methods declared there, not inherited ones. A missing method gives
         * NoSuchMethodException, and an exception thrown inside the plugin arrives wrapped in
         * InvocationTargetException.
         */
        private static class Impl implements PluginConfigProxy {
            private ClassLoader targetLoader;
            private Class targetClass;
            private Object target;

            /**
             * The target must be non-null, because getClass on null throws NullPointerException
             * and create then fails.
             */
            private Impl(final Object target) {
                this.target = target;
                this.targetClass = target.getClass();
                this.targetLoader = targetClass.getClassLoader();
            }

            @Override
            public void setValidatePair(final String key, final String value) throws Exception {
                // The lookup runs again on every call, and the parameter types must match exactly:
                // two Strings.
                final Method method = targetClass.getDeclaredMethod("setValidatePair", String.class, String.class);
                method.invoke(target, key, value);
            }

            @Override
            public void setDebugOn(final boolean debugOn) throws Exception {
                // boolean.class names the primitive parameter, and invoke unboxes debugOn to match
                // it; a lookup with Boolean.class would not find a method that takes a primitive
                // boolean.
                final Method method = targetClass.getDeclaredMethod("setDebugOn", boolean.class);
                method.invoke(target, debugOn);
            }

            @Override
            public void setSdkVersion(final String version) throws Exception {
                final Method method = targetClass.getDeclaredMethod("setSdkVersion", String.class);
                method.invoke(target, version);
            }

            @Override
            public void setStagingOn(final boolean stagingOn) throws Exception {
                final Method method = targetClass.getDeclaredMethod("setStagingOn", boolean.class);
                method.invoke(target, stagingOn);
            }

            @Override
            public void setVersion(final String version) throws Exception {
                final Method method = targetClass.getDeclaredMethod("setVersion", String.class);
                method.invoke(target, version);
            }
        }
    }
}
