/*
 * Binds a Hilt-style component to a fragment's lifecycle. On attach, it wraps the host context in
 * a ContextManager, then injects the fragment through a lazily created component. getContext and
 * onGetLayoutInflater hand out wrapped contexts whose observers are added to the fragment
 * lifecycle. The default ViewModel factory is replaced by one built from the component's entry
 * point. Both onAttach overloads call initContext before injecting, so the wrapped context exists
 * before the component is used.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class InjectableBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once under componentLock with double-checked locking. It is volatile so other
     * threads see the fully built holder.
     */
    public volatile ComponentProvider2 componentHolder;
    public boolean disableContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before injecting, so a later call of either onAttach overload skips
        // injection.
        if (!injected) {
            injected = true;
            ((FragmentComponent2) generatedComponent()).injectReminderFragment((ReminderFragment)this);
        } }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        // Unwraps ContextWrapper base contexts until an Activity or a non-wrapper is reached, so
        // the result can be compared with the activity now attaching.
        Context context = componentManager;
        if (context != null) {
            // Unwrap to the activity the wrapped context belongs to
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // The first attach, with no manager yet, always passes. A later attach to a different
        // activity throws, because the wrapped context still belongs to the old one.
        if (componentManager != null && context != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        if (!sameActivity) {
            throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }

        initContext();
        if (!injected) {
            injected = true;
            ((FragmentComponent2) generatedComponent()).injectReminderFragment((ReminderFragment)this);
        }
    }

    public final void initContext() {
        // Only the first call does any work: it builds the manager from the fragment's real
        // context and reads the context-fix flag.
        if (componentManager == null) {
            ContextManager manager = new ContextManager(Objects.requireNonNull(super.getContext()));
            ContextLifecycleObserver observer = new ContextLifecycleObserver(manager);
            manager.baseInflater = null;
            getLifecycle().addObserver(observer);
            componentManager = manager;
            Context context = super.getContext();
            Intrinsics.checkNotNull(context, "context");
            Set flags = ((DisableContextFixEntryPoint) EntryPoints.getEntryPoint(DisableContextFixEntryPoint.class,
                    EntryPoints.getApplication(context.getApplicationContext()))).getDisableFragmentGetContextFix();
            // At most one flag value may be bound. With none bound, disableContextFix defaults to
            // true.
            if (flags.size() > 1) {
                throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
            }
            disableContextFix = !flags.isEmpty() ? ((Boolean) flags.iterator().next()).booleanValue() : true;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context and the fix is active (disableContextFix
        // false). Otherwise it returns the wrapped manager, creating it if needed.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initContext();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentProvider2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        HiltFactory factoryFactory = ((FragmentEntryPoint) EntryPoints.getEntryPoint(FragmentEntryPoint.class, this)).getHiltInternalFactoryFactory();
        // The getClass calls act as null checks and throw NullPointerException before the factory
        // is built.
        factoryFactory.getClass();
        factory.getClass();
        ViewModelComponentBuilder componentBuilder = factoryFactory.builder;
        Map map = factoryFactory.map;
        return new HiltViewModelFactory(map, factory, componentBuilder);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each inflater request gets a fresh ContextManager that holds the original inflater, so
        // views inflate against the wrapped context. Its observer is added to this fragment's
        // lifecycle.
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        cloneInContext.getClass();
        ContextManager componentManager2 = new ContextManager(Objects.requireNonNull(cloneInContext.getContext()));
        ContextLifecycleObserver observer = new ContextLifecycleObserver(componentManager2);
        componentManager2.baseInflater = cloneInContext;
        getLifecycle().addObserver(observer);
        return cloneInContext.cloneInContext(componentManager2);
    }
}
