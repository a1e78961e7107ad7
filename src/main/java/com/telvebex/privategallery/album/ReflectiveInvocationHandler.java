/*
 * Forwards proxy calls to a delegate that may live in a different class loader. It re-resolves the
 * called method's declaring type by name through the delegate's loader, then invokes the matching
 * method reflectively.
 */
package com.telvebex.privategallery.album;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
   public final Object delegate;

   public ReflectiveInvocationHandler(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      // The delegate's own loader is used so that an interface loaded twice by separate loaders
      // still maps to the copy the delegate implements.
      ClassLoader classLoader = this.delegate.getClass().getClassLoader();

      try {
         Class<?> serviceInterface = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
         // Parameter types come from the proxy's side; if the loaders hold distinct copies of
         // those types, the lookup fails and becomes the RuntimeException below.
         Method underlyingMethod = serviceInterface.getDeclaredMethod(method.getName(), method.getParameterTypes());
         return underlyingMethod.invoke(this.delegate, args);
      } catch (InvocationTargetException e) {
         // Unwraps so the proxy's caller sees the delegate's original exception, not the
         // reflection wrapper.
         throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException("Reflection failed for method " + method, e);
      }
   }
}
