/*
 * Builds and caches the per-activity dependency component for a BaseActivity2 the first time it is
 * asked for. generatedComponent creates it at most once per manager, using double-checked locking
 * on the volatile component field with lock as the monitor. createActivityComponent first requires
 * the activity's Application to implement GeneratedComponentManager. It then gets an
 * ActivityRetainedLifecycleProvider entry point through the LazyComponentManager and builds the
 * component with this activity bound in.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.app.Application;

public final class ActivityComponentManager implements GeneratedComponentManager {
    public final BaseActivity2 activity;
    public final LazyComponentManager componentManager;
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees the fully
     * built component.
     */
    public volatile ActivityComponent component;
    public final Object lock = new Object();

    public ActivityComponentManager(BaseActivity2 baseActivity2) {
        this.activity = baseActivity2;
        this.componentManager = new LazyComponentManager(baseActivity2);
    }

    @Override // com.telvebex.privategallery.album.GeneratedComponentManager
    public Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have built the
                // component while this one waited; without this check two different components
                // could be handed out.
                if (this.component == null) {
                    this.component = createActivityComponent();
                }
            }
        }
        return this.component;
    }

    public final ActivityComponent createActivityComponent() {
        StringBuilder sb;
        BaseActivity2 baseActivity2 = this.activity;
        Object application = baseActivity2.getApplication();
        boolean z = application instanceof GeneratedComponentManager;
        String str;
        // A plain android.app.Application means no custom Application class was declared in the
        // manifest, so the message asks about that; for any other class the message names the
        // class it found.
        if (!z) {
            if (Application.class.equals(baseActivity2.getApplication().getClass())) {
                str = "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?";
            } else {
                sb = new StringBuilder("Found: ");
                sb.append(baseActivity2.getApplication().getClass());
                str = sb.toString();
            }
            throw new IllegalStateException(("Hilt Activity must be attached to an @HiltAndroidApp Application. " + str).toString());
        }
        ActivityRetainedLifecycleProvider activityRetainedLifecycleProvider = (ActivityRetainedLifecycleProvider) EntryPoints.getEntryPoint(ActivityRetainedLifecycleProvider.class, this.componentManager);
        return activityRetainedLifecycleProvider.activityComponentBuilder().activity(baseActivity2).build();
    }
}
