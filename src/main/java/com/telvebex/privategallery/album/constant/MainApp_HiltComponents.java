/*
 * Declares a tree of abstract dependency-injection components: singleton, activity-retained,
 * service, activity, view-model, view, fragment and view-with-fragment. Each level except the
 * singleton pairs a nested Builder interface with a module interface whose bind method ties that
 * Builder to a broader builder type. Builders are reached top down: the singleton hands out the
 * retained and service builders, the retained level hands out the activity builder, the activity
 * hands out fragment, view-model and view builders, and the fragment hands out the
 * view-with-fragment builder. Each Builder takes its Android object or saved-state input before
 * build() is called. No state is held, and every method apart from the private constructor is
 * abstract.
 */
package com.telvebex.privategallery.album.constant;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.callApp.receiverCalls.BootCastReceiver;
import com.telvebex.privategallery.album.callApp.receiverCalls.ReminderCastReceiver;
import com.telvebex.privategallery.album.ActivityRetainedComponent;
import com.telvebex.privategallery.album.ActivityRetainedComponentBuilder;
import com.telvebex.privategallery.album.CastReceiverInjector;
import com.telvebex.privategallery.album.ActivityRetainedEntryPoint;
import com.telvebex.privategallery.album.ActivityRetainedLifecycle;
import com.telvebex.privategallery.album.DisableFragmentGetContextFixProvider;
import com.telvebex.privategallery.album.FragmentComponentBuilderProvider;
import com.telvebex.privategallery.album.ActivityRetainedLifecycleProvider;
import com.telvebex.privategallery.album.ActivityComponent;
import com.telvebex.privategallery.album.ViewModelComponentBuilderProvider;
import com.telvebex.privategallery.album.FragmentEntryPoint;
import com.telvebex.privategallery.album.HiltFactory;
import com.telvebex.privategallery.album.FragmentComponent;
import com.telvebex.privategallery.album.FragmentComponentBuilder;
import com.telvebex.privategallery.album.DisableContextFixEntryPoint;
import com.telvebex.privategallery.album.ViewComponentBuilderProvider;
import com.telvebex.privategallery.album.GeneratedComponent;
import com.telvebex.privategallery.album.ReminderInjector;
import com.telvebex.privategallery.album.ReminderFragment;
import com.telvebex.privategallery.album.FragmentComponent2;
import com.telvebex.privategallery.album.ActivityComponentBuilder;
import com.telvebex.privategallery.album.SavedStateHandleHolder;
import com.telvebex.privategallery.album.ServiceComponent;
import com.telvebex.privategallery.album.ServiceComponentBuilder;
import com.telvebex.privategallery.album.ViewModelLifecycle;
import com.telvebex.privategallery.album.ViewComponentBuilder;
import com.telvebex.privategallery.album.ViewComponent;
import com.telvebex.privategallery.album.ViewModelComponent;
import com.telvebex.privategallery.album.ViewModelComponentBuilder;
import com.telvebex.privategallery.album.ViewWithFragmentComponentBuilder;
import com.telvebex.privategallery.album.ViewWithFragmentComponent;
import com.telvebex.privategallery.album.ViewModelMapProvider;

import java.util.Map;
import java.util.Set;

/** Declarations of the dependency-injection component hierarchy and their builder bindings. */
public final class MainApp_HiltComponents {
  /**
   * Keeps the outer class a pure namespace for the nested types, so it is never instantiated.
   */
  private MainApp_HiltComponents() {
  }

  /**
   * Root component that injects the boot and reminder broadcast receivers and is the starting
   * point for every other builder.
   */
  public abstract static class SingletonC implements DisableFragmentGetContextFixProvider,
      ReminderInjector,
      MainApp_GeneratedInjector,
      DisableContextFixEntryPoint,
      CastReceiverInjector,
      GeneratedComponent {
    /**
     * Declared with a raw Set, so the element type is not checked at compile time.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectBootCastReceiver(BootCastReceiver bootCastReceiver);

    @Override
    public abstract void injectReminderCastReceiver(ReminderCastReceiver reminderCastReceiver);

    /**
     * Only way into the activity-retained level, and through it the activity, fragment, view-model
     * and view levels.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Service builders come straight from the root rather than through the activity-retained
     * level.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Module method declaring that the concrete ActivityRetainedC.Builder satisfies any request for
   * ActivityRetainedComponentBuilder; the other *CBuilderModule interfaces follow the same pattern
   * for their levels.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(
        MainApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Level between the singleton and the activity: it exposes its own lifecycle and is the sole
   * source of activity builders.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityRetainedLifecycleProvider,
      ActivityRetainedEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Overrides narrow the inherited signatures: build yields an ActivityRetainedComponent, and
     * savedStateHandleHolder returns the builder so the holder can be chained in before build.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(MainApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Leaf level with no child builders; its Builder only needs the Service instance.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(MainApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Activity level, parent of the fragment, view-model and view builders, and the injector for
   * CallViewActivity.
   */
  public abstract static class ActivityC implements FragmentComponentBuilderProvider,
      ActivityComponent,
      ViewModelComponentBuilderProvider,
      ViewComponentBuilderProvider,
      GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * The same factory accessor is also declared on FragmentC, so both the activity and fragment
     * levels can supply it.
     */
    @Override
    public abstract HiltFactory getHiltInternalFactoryFactory();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Raw Map of view-model keys, exposed next to the view-model builder at this level.
     */
    public abstract Map getViewModelKeys();

    @Override
    public abstract void injectCallViewActivity(CallViewActivity callViewActivity);

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * An Activity must be passed through activity(...) before build() produces the
     * ActivityComponent.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(MainApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * View-model level, built from both a SavedStateHandle and a ViewModelLifecycle; it exposes two
   * raw maps.
   */
  public abstract static class ViewModelC implements ViewModelComponent, ViewModelMapProvider,
      GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Both savedStateHandle and viewModelLifecycle return the builder for chaining, and both
       * inputs are set before build.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(MainApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Leaf level built from a View under an activity; ViewWithFragmentC is its counterpart under a
   * fragment.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(MainApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Fragment level implementing two fragment component interfaces; it injects ReminderFragment and
   * hands out the view-with-fragment builder.
   */
  public abstract static class FragmentC implements FragmentComponent2,
      FragmentComponent,
      FragmentEntryPoint,
      GeneratedComponent {
    @Override
    public abstract HiltFactory getHiltInternalFactoryFactory();

    @Override
    public abstract void injectReminderFragment(ReminderFragment reminderFragment);

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * fragment(...) supplies the Fragment, which is set before build() on this builder.
       */
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(MainApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf level under a fragment; like ViewC, its Builder takes only a View.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }
}
