package com.telvebex.privategallery.album;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Entry-point lookups of the in-tree Hilt glue (Hilt's EntryPoints and Contexts helpers): a component
 * or a component holder is cast to the entry-point interface that the caller names.
 */
public final class EntryPoints {
    private EntryPoints() {
    }

    /**
     * The component itself when it is a generated component, else the component of the holder
     * (application, activity or fragment component manager).
     */
    public static Object getEntryPoint(Class entryPoint, Object component) {
        if (component instanceof GeneratedComponent) {
            // The cast throws ClassCastException when the component does not implement the entry
            // point.
            return entryPoint.cast(component);
        }
        // This is checked after GeneratedComponent, so an object that is both is used directly.
        if (component instanceof GeneratedComponentManager) {
            return entryPoint.cast(((GeneratedComponentManager) component).generatedComponent());
        }
        throw new IllegalStateException("Given component holder " + component.getClass() + " does not implement "
                + GeneratedComponent.class + " or " + GeneratedComponentManager.class);
    }

    /**
     * Same as getEntryPoint.
     */
    public static Object get(Class entryPoint, Object component) {
        return getEntryPoint(entryPoint, component);
    }

    /**
     * The Application behind a context, unwrapping context wrappers.
     */
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context unwrapped = context;
        // Application is itself a ContextWrapper, so the check inside the loop catches it as the
        // chain is unwrapped.
        while (unwrapped instanceof ContextWrapper) {
            unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
            if (unwrapped instanceof Application) {
                return (Application) unwrapped;
            }
        }
        // Reached when the chain ends in a context that is neither an Application nor a wrapper.
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /**
     * The application's component holder (the Hilt application, MainApp).
     */
    public static GeneratedComponentManager getComponentHolder(Context context) {
        // Unlike AppConfig.getComponent, this does not check first; an Application that is not a
        // component holder throws ClassCastException.
        return (GeneratedComponentManager) getApplication(context);
    }
}
