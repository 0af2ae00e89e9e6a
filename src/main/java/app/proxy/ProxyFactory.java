/*
 * Builds dynamic proxies for an interface, with a handler that forwards each proxied call by
 * reflection to a fixed delegate object.
 */
package app.proxy;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Uses java.lang.reflect.Proxy to create a proxy instance for a service.
 */
public final class ProxyFactory {

    public static <T> T newProxy(@NonNull final Class<T> serviceClass, final InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // serviceClass must be an interface for Proxy.newProxyInstance. A null handler gives null
        // rather than a proxy.
        return serviceClass.cast(
                Proxy.newProxyInstance(
                        ProxyFactory.class.getClassLoader(),
                        new Class[]{serviceClass},
                        handler));
    }

    public static final class DelegatingHandler implements InvocationHandler {

        @NonNull
        public final Object delegate;

        public DelegatingHandler(@NonNull Object delegate) {
            this.delegate = delegate;
        }

        /**
         * Looks up the same method by name and parameter types in the declaring class as loaded by
         * the app's loader, then calls it on the delegate.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object target = delegate;
            ClassLoader loader = ProxyFactory.class.getClassLoader();
            try {
                // getDeclaredMethod sees only methods declared in that exact class, not inherited
                // ones. The delegate must be an instance of that class, or Method.invoke throws
                // IllegalArgumentException.
                Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
                Class<?>[] paramTypes = method.getParameterTypes();
                Method realMethod = declaringClass.getDeclaredMethod(method.getName(), paramTypes);
                return realMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

}
