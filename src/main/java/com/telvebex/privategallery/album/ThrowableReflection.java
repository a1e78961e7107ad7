/*
 * When the class is initialised, looks up the public Throwable method named addSuppressed that
 * takes a single Throwable. It stores that method in addSuppressedMethod, or null if none matches.
 * A second scan walks the same method array until it finds a method named getSuppressed.
 */
package com.telvebex.privategallery.album;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableReflection {
    public static final Method addSuppressedMethod;

    static {
        Method[] methodArray = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methodArray);
        int n = methodArray.length;

        Method method = null;
        for(int index = 0; index < n; ++index) {
            Method e = methodArray[index];
            if (Intrinsics.areEqual(e.getName(), "addSuppressed")) {
                Class[] methods = e.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(methods, "getParameterTypes(...)");
                // A method with any other parameter count yields null here, which never equals
                // Throwable.class, so only the one-argument overload is accepted.
                if (Intrinsics.areEqual(methods.length == 1 ? methods[0] : null, Throwable.class)) {
                    method = e;
                    break;
                }
            }
        }

        addSuppressedMethod = method;
        n = methodArray.length;
        int position = 0;

        // looks up getSuppressed; the result is not kept
        while(position < n) {
            if (Intrinsics.areEqual(methodArray[position].getName(), "getSuppressed")) {
                break;
            }

            ++position;
        }
    }
}
