/*
 * Wires the app's dependencies as a tree of nested component objects, each holding references to
 * its parents. The singleton component creates service and activity-retained components; an
 * activity-retained component creates activity and view-model components; an activity component
 * creates fragment and view components; a fragment component creates view-with-fragment ones. Each
 * level is made through a builder that demands one Android object and rejects null. The real work
 * happens in SingletonCImpl, which builds the call reminder repository from the application
 * context, the AlarmManager and a DAO taken from a Room database. It hands that repository to the
 * boot and reminder broadcast receivers and to the call notification view model, which is found
 * through string class-name keys that ActivityCImpl and ViewModelCImpl must keep in step.
 */
package com.telvebex.privategallery.album.constant;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;

import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.callApp.receiverCalls.BootCastReceiver;
import com.telvebex.privategallery.album.callApp.receiverCalls.ReminderCastReceiver;
import com.telvebex.privategallery.album.callApp.reminderDb.DBCallEnd;
import com.telvebex.privategallery.album.ActivityRetainedComponentBuilder;
import com.telvebex.privategallery.album.ActivityRetainedLifecycle;
import com.telvebex.privategallery.album.ApplicationContextModule;
import com.telvebex.privategallery.album.CallNotificationFragmentViewModel;
import com.telvebex.privategallery.album.CallReminderRepositoryImpl;
import com.telvebex.privategallery.album.HiltFactory;
import com.telvebex.privategallery.album.DoubleCheck;
import com.telvebex.privategallery.album.FragmentComponentBuilder;
import com.telvebex.privategallery.album.PermissionViewModel;
import com.telvebex.privategallery.album.CallReminderDao;
import com.telvebex.privategallery.album.ReminderFragment;
import com.telvebex.privategallery.album.ActivityComponentBuilder;
import com.telvebex.privategallery.album.ActivityRetainedLifecycleImpl;
import com.telvebex.privategallery.album.SavedStateHandleHolder;
import com.telvebex.privategallery.album.ServiceComponentBuilder;
import com.telvebex.privategallery.album.ViewModelLifecycle;
import com.telvebex.privategallery.album.ViewComponentBuilder;
import com.telvebex.privategallery.album.ViewModelComponentBuilder;
import com.telvebex.privategallery.album.ViewWithFragmentComponentBuilder;
import com.telvebex.privategallery.album.Provider;
import com.telvebex.privategallery.album.ValueProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Cannot be instantiated; builder() is the only way in.
 */
public final class DaggerMainApp_HiltComponents_SingletonC {
    private DaggerMainApp_HiltComponents_SingletonC() {
    }

    /**
     * Each call returns a fresh Builder, so two builds give two independent singleton components,
     * each with its own database provider field.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
         * while it is null.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null argument fails here at once with NullPointerException, rather than later in
            // build().
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        public MainApp_HiltComponents.SingletonC build() {
            // checkBuilderRequirement throws IllegalStateException when the module was never set,
            // so calling build() without applicationContextModule(...) fails before any component
            // exists.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(this.applicationContextModule);
        }
    }

    /**
     * Root component: owns the application module and the database provider, builds the repository
     * on demand for receivers and view models, and creates service and activity-retained builders
     * that carry a reference back to it.
     */
    public static final class SingletonCImpl extends MainApp_HiltComponents.SingletonC {
        private final ApplicationContextModule applicationContextModule;

        /**
         * Supplies the DBCallEnd Room database; set once in initialize and read by every
         * reminderCallDao call, so each repository made by this component draws its DAO through
         * this one provider.
         */
        private Provider provideDatabaseProvider;

        /**
         * Field initializers run before the constructor body, so initialize can already pass a
         * non-null self reference to SwitchingProvider.
         */
        private final SingletonCImpl singletonCImpl = this;

        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            // The provider created in initialize reads the module's application only when get() is
            // first called, not while this constructor runs.
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
        }

        /**
         * Looks up the AlarmManager through ContextCompat on the module's application object on
         * every call. A null application throws NullPointerException with the provides-method
         * message, and a null system service fails in Intrinsics.checkNotNull, so callers never
         * receive null.
         */
        private AlarmManager alarmManager() {
            Context provideContext = this.applicationContextModule.application;
            if (provideContext != null) {
                Object systemService = ContextCompat.getSystemService(provideContext, AlarmManager.class);
                Intrinsics.checkNotNull(systemService);
                return (AlarmManager) systemService;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Builds a new repository on every call and never reuses one, so each receiver injection
         * and each CallNotificationFragmentViewModel gets its own instance, while all of them read
         * the DAO through provideDatabaseProvider. Arguments go in the order context, alarm
         * manager, DAO, and any of the three lookups can throw before the constructor runs.
         */
        private CallReminderRepositoryImpl callReminderRepositoryImpl() {
            return new CallReminderRepositoryImpl(context(), alarmManager(), reminderCallDao());
        }

        /**
         * Unlike alarmManager, returns getApplicationContext() of the module's application rather
         * than the application object itself; a null application throws NullPointerException, and
         * a null result fails in Intrinsics.checkNotNullExpressionValue.
         */
        private Context context() {
            Context provideContext = this.applicationContextModule.application;
            if (provideContext != null) {
                Context applicationContext = provideContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Wraps SwitchingProvider id 0 in DoubleCheck.provider; 0 is the only id
         * SwitchingProvider.get accepts, so any other id here would throw AssertionError on the
         * first get.
         */
        private void initialize(ApplicationContextModule applicationContextModuleParam) {
            this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 0));
        }

        /**
         * Assigns the receiver's repository field directly, so that field must stay accessible
         * from this package; returns the same instance it was given.
         */
        private BootCastReceiver injectBootCastReceiver2(BootCastReceiver instance) {
            instance.repository = callReminderRepositoryImpl();
            return instance;
        }

        private ReminderCastReceiver injectReminderCastReceiver2(ReminderCastReceiver instance) {
            instance.repository = callReminderRepositoryImpl();
            return instance;
        }

        /**
         * Casts whatever provideDatabaseProvider returns to DBCallEnd, so that provider must only
         * ever yield a DBCallEnd. A null database fails in checkNotNullParameter under the name
         * db, and a null DAO throws NullPointerException.
         */
        private CallReminderDao reminderCallDao() {
            DBCallEnd reminderDbCallEnd = (DBCallEnd) this.provideDatabaseProvider.get();
            Intrinsics.checkNotNullParameter(reminderDbCallEnd, "db");
            CallReminderDao callReminderDao = reminderDbCallEnd.getReminderDao();
            if (callReminderDao != null) {
                return callReminderDao;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty immutable set, which callers cannot add to.
            return ImmutableSet.of();
        }

        /**
         * Entry used to fill a BootCastReceiver; delegating means the receiver gets a fresh
         * repository each time this is called.
         */
        @Override
        public void injectBootCastReceiver(BootCastReceiver instance) {
            injectBootCastReceiver2(instance);
        }

        /**
         * Nothing is assigned to MainApp, so the call does nothing.
         */
        @Override
        public void injectMainApp(MainApp app) {
        }

        @Override
        public void injectReminderCastReceiver(ReminderCastReceiver instance) {
            injectReminderCastReceiver2(instance);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a new builder tied to this singleton, and that builder must be
            // given a Service before build().
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Maps an integer id to one singleton-level binding; get() builds a new object each time
         * it runs, and the DoubleCheck wrapper in initialize stands between callers and this
         * method.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final int id;

            private final SingletonCImpl singletonCImpl;

            public SwitchingProvider(SingletonCImpl singletonCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.id = id;
            }

            @Override
            public T get() {
                // Id 0 builds the Room database. Reading the application here, not in the
                // constructor, means the module is consulted only when the database is first
                // requested.
                if (this.id == 0) {
                    Context context = this.singletonCImpl.applicationContextModule.application;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // Opens the database file named by the string and allows queries on the main
                    // thread, where Room would otherwise throw IllegalStateException. On a schema
                    // version change with no migration path, Room drops and recreates the tables,
                    // losing stored reminders.
                    DBCallEnd dbCallEnd = (DBCallEnd) Room.databaseBuilder(context, DBCallEnd.class, "call_end_demo.db")
                            .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                    Objects.requireNonNull(dbCallEnd, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dbCallEnd;
                }
                // Worked case: new SwitchingProvider(this, 1).get() skips the id 0 branch and
                // throws AssertionError(1), so a new binding needs both a branch here and a
                // matching id in initialize.
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Builds a ServiceCImpl. service(...) must be called first: a null service throws
     * NullPointerException in the setter, while a missing one throws IllegalStateException in
     * build().
     */
    public static final class ServiceCBuilder implements MainApp_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(this.singletonCImpl, this.service);
        }
    }

    /**
     * Requires a SavedStateHandleHolder before build(); each build makes a new
     * ActivityRetainedCImpl with its own lifecycle provider.
     */
    public static final class ActivityRetainedCBuilder implements MainApp_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(this.singletonCImpl, this.savedStateHandleHolder);
        }
    }

    /**
     * Last builder in the fragment chain: it carries all four ancestor components forward so the
     * resulting component can reach any of them, and it needs a View before build().
     */
    public static final class ViewWithFragmentCBuilder implements MainApp_HiltComponents.ViewWithFragmentC.Builder {
        private View view;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final SingletonCImpl singletonCImpl;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, this.view);
        }
    }

    /**
     * Like ViewWithFragmentCBuilder, but hangs off an activity with no fragment, so it carries
     * three ancestors instead of four.
     */
    public static final class ViewCBuilder implements MainApp_HiltComponents.ViewC.Builder {
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.view);
        }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle. build() checks the handle first, so
     * when both are missing the error names SavedStateHandle.
     */
    public static final class ViewModelCBuilder implements MainApp_HiltComponents.ViewModelC.Builder {
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.savedStateHandle, this.viewModelLifecycle);
        }
    }

    /**
     * Created from an ActivityCImpl; needs a Fragment before build().
     */
    public static final class FragmentCBuilder implements MainApp_HiltComponents.FragmentC.Builder {
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Fragment fragment;

        private final SingletonCImpl singletonCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public MainApp_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragment);
        }
    }

    /**
     * Created from an ActivityRetainedCImpl; needs an Activity before build(). For example,
     * calling build() without activity(...) throws IllegalStateException naming Activity.
     */
    public static final class ActivityCBuilder implements MainApp_HiltComponents.ActivityC.Builder {
        private Activity activity;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public MainApp_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity);
        }
    }

    /**
     * Holds references to every ancestor component and declares no bindings of its own.
     */
    public static final class ViewWithFragmentCImpl extends MainApp_HiltComponents.ViewWithFragmentC {
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final SingletonCImpl singletonCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }
    }

    /**
     * Keeps only the singleton reference and declares no members of its own.
     */
    public static final class ServiceCImpl extends MainApp_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Holds its three ancestors and declares no bindings of its own.
     */
    public static final class ViewCImpl extends MainApp_HiltComponents.ViewC {
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
        }
    }

    /**
     * One instance per retained activity scope, owning one lifecycle provider; every activity
     * component built from it shares that provider.
     */
    public static final class ActivityRetainedCImpl extends MainApp_HiltComponents.ActivityRetainedC {
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        private Provider provideActivityRetainedLifecycleProvider;

        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck wraps id 0, the only id the nested SwitchingProvider accepts.
            // activityRetainedCImpl already refers to this here because field initializers run
            // before the constructor body.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Reads through the DoubleCheck-wrapped provider and casts the result, so the nested
            // provider must return an ActivityRetainedLifecycle for id 0.
            return (ActivityRetainedLifecycle) this.provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Uses the same id switch as the singleton provider: id 0 returns a new
         * ActivityRetainedLifecycleImpl on each direct get, and any other id throws
         * AssertionError.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            private final SingletonCImpl singletonCImpl;

            public SwitchingProvider(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.id = id;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) new ActivityRetainedLifecycleImpl();
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Per-activity component; it passes itself and its ancestors down to fragment and view
     * builders, and supplies the view model key set.
     */
    public static final class ActivityCImpl extends MainApp_HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl = this;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * CallViewActivity receives nothing from this component, so the call does nothing.
         */
        @Override
        public void injectCallViewActivity(CallViewActivity activity) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public HiltFactory getHiltInternalFactoryFactory() {
            // Each call creates a new HiltFactory from the current key map and a fresh
            // ViewModelCBuilder, so view model components made through it hang off this activity's
            // retained component.
            return new HiltFactory(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Alternating key/value pairs for the two view models
            Object[] entries = new Object[4];
            String callNotificationKey = LazyClassKeyProvider.com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel;
            entries[0] = callNotificationKey;
            Boolean value = Boolean.TRUE;
            entries[1] = value;
            String permissionKey = LazyClassKeyProvider.com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel;
            entries[2] = permissionKey;
            entries[3] = value;
            // ImmutableMap.of rejects a null key or value, so a missing entry fails here rather
            // than at lookup.
            Map<String, Boolean> map = ImmutableMap.of(callNotificationKey, value, permissionKey, value);
            return LazyClassKeyMap.of(map);
        }

        /**
         * Holds the class-name strings used as map keys; the private constructor keeps it from
         * being instantiated outside the enclosing top-level class.
         */
        public static final class LazyClassKeyProvider {
            static String com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel = "com.telvebex.privategallery.album.CallNotificationFragmentViewModel";

            static String com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel = "com.telvebex.privategallery.album.PermissionViewModel";

            CallNotificationFragmentViewModel com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel2;

            PermissionViewModel com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel2;

            private LazyClassKeyProvider() {
            }
        }
    }

    /**
     * Per-fragment component: it adds no view model keys of its own and passes all its ancestors
     * on to view-with-fragment builders.
     */
    public static final class FragmentCImpl extends MainApp_HiltComponents.FragmentC {
        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImplParam, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImplParam;
        }

        /**
         * ReminderFragment receives nothing from this component, so the call does nothing.
         */
        @Override
        public void injectReminderFragment(ReminderFragment instance) {
        }

        @Override
        public HiltFactory getHiltInternalFactoryFactory() {
            // Delegates to the parent activity, so a fragment sees the same view model keys as its
            // activity and its view models hang off the same retained component.
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Holds one provider per view model, keyed by the same class-name strings as ActivityCImpl;
     * the two key sets must match so every key the activity reports has a provider here.
     */
    public static final class ViewModelCImpl extends MainApp_HiltComponents.ViewModelC {
        private Provider callNotificationFragmentViewModelProvider;

        private Provider permissionViewModelProvider;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final SingletonCImpl singletonCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            // These providers are not wrapped in DoubleCheck, so each get() runs
            // SwitchingProvider.get again and returns a new view model. Ids 0 and 1 are the only
            // ones get() handles.
            this.callNotificationFragmentViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 0);
            this.permissionViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 1);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty, so no view model here takes assisted arguments and all are created through
            // getHiltViewModelMap.
            return ImmutableMap.of();
        }

        @Override
        public Map<Class<?>, ValueProvider> getHiltViewModelMap() {
            // Alternating key/provider pairs for the two view models
            Object[] entries = new Object[4];
            String callNotificationKey = LazyClassKeyProvider.com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel;
            entries[0] = callNotificationKey;
            Provider callNotificationProvider = callNotificationFragmentViewModelProvider;
            entries[1] = callNotificationProvider;
            String permissionKey = LazyClassKeyProvider.com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel;
            entries[2] = permissionKey;
            Provider permissionProvider = permissionViewModelProvider;
            entries[3] = permissionProvider;
            Map<String, ValueProvider> map = ImmutableMap.of(callNotificationKey, callNotificationProvider, permissionKey, permissionProvider);
            return LazyClassKeyMap.of(map);
        }

        /**
         * Must hold the same strings as ActivityCImpl.LazyClassKeyProvider; changing one copy
         * alone splits the key set from the provider map.
         */
        public static final class LazyClassKeyProvider {
            static String com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel = "com.telvebex.privategallery.album.CallNotificationFragmentViewModel";

            static String com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel = "com.telvebex.privategallery.album.PermissionViewModel";

            CallNotificationFragmentViewModel com_telvebex_privategallery_album_callApp_viewmodel_CallNotificationFragmentViewModel2;

            PermissionViewModel com_telvebex_privategallery_album_callApp_viewmodel_PermissionViewModel2;

            private LazyClassKeyProvider() {
            }
        }

        /**
         * Dispatches on id: 0 builds a CallNotificationFragmentViewModel with a fresh repository
         * from the singleton, 1 builds a PermissionViewModel with no arguments, and anything else
         * throws AssertionError.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            private final SingletonCImpl singletonCImpl;

            private final ViewModelCImpl viewModelCImpl;

            public SwitchingProvider(SingletonCImpl singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ViewModelCImpl viewModelCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.viewModelCImpl = viewModelCImplParam;
                this.id = id;
            }

            @Override
            public T get() {
                // Worked case: the provider made with id 1 in initialize fails the first test and
                // returns a new PermissionViewModel, while an id of 2 would fall through to
                // AssertionError(2).
                int id = this.id;
                if (id == 0) {
                    // Goes through the singleton's callReminderRepositoryImpl, so creating this
                    // view model reads the DAO through the database provider, looks up the
                    // AlarmManager, and throws if the module's application is null.
                    return (T) new CallNotificationFragmentViewModel(this.singletonCImpl.callReminderRepositoryImpl());
                } else if (id == 1) {
                    return (T) new PermissionViewModel();
                } else {
                    throw new AssertionError(this.id);
                }
            }
        }
    }
}
