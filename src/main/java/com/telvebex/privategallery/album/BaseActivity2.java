package com.telvebex.privategallery.album;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvebex.privategallery.album.activity.CallViewActivity;

/**
 * Hilt base of CallViewActivity (the Hilt_CallViewActivity role): builds the activity component
 * through ActivityComponentManager and injects the activity once its context is available.
 */
public abstract class BaseActivity2 extends BaseActivity implements GeneratedComponentManager {
    /**
     * This must be volatile for the double-checked locking, so no thread sees a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Not volatile; inject runs from the context-available listener on the main thread.
     */
    public boolean injected = false;

    public BaseActivity2() {
        // Mode 0: the normal light/dark theme, like the other screens.
        super(0);
        // Injection happens before onCreate, as soon as the base context is attached.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking, so only one manager is ever created for this activity.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates both the manager and its component.
        return componentManager().generatedComponent();
    }

    /**
     * The flag keeps injection to one run, however often the context becomes available.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call during injection does nothing,
            // and a failed injection is not retried.
            this.injected = true;
            ((FragmentComponentBuilderProvider) generatedComponent()).injectCallViewActivity((CallViewActivity) this);
        }
    }
}
