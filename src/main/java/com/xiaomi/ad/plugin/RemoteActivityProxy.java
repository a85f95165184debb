/*
 * Gets an Activity from plugin code, given a Bundle, through the same reflective wrapper pattern.
 * Factory.create wraps the object from ProxyFactory.createRemote in Impl, which looks up
 * getRemoteActivity on that object's own class and invokes it.
 */
package com.xiaomi.ad.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.miui.zeus.plugin.bridge.ProxyFactory;
import com.miui.zeus.plugin.bridge.ProxyInterface;

import java.lang.reflect.Method;

public interface RemoteActivityProxy extends ProxyInterface {
    Activity getRemoteActivity(Bundle bl) throws Exception;

    final class Factory {
        public static RemoteActivityProxy create(ClassLoader classLoader) throws Exception {
            return new Impl(loadProxyObject(classLoader));
        }

        private static Object loadProxyObject(ClassLoader classLoader) throws Exception {
            return ProxyFactory.createRemote(classLoader, RemoteActivityProxy.class);
        }

        private static class Impl implements RemoteActivityProxy {
            private ClassLoader targetLoader;
            private Class targetClass;
            private Object target;

            private Impl(Object target) {
                this.target = target;
                this.targetClass = target.getClass();
                this.targetLoader = targetClass.getClassLoader();
            }

            @Override
            public Activity getRemoteActivity(Bundle bl) throws Exception {
                // Looked up on each call with the exact Bundle parameter type, among methods
                // declared directly on the target's class.
                final Method method = targetClass.getDeclaredMethod("getRemoteActivity", Bundle.class);
                // A null result passes through as null. An object that is not an Activity makes
                // the cast throw ClassCastException, which propagates like the reflection
                // exceptions.
                Activity result = (Activity) method.invoke(target, bl);
                return result;
            }
        }
    }
}
