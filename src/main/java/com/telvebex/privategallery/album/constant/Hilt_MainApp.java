/*
 * Supplies MainApp with a Dagger singleton component and injects MainApp before the rest of
 * application startup. A Provider builds the component with an ApplicationContextModule wrapping
 * this application, and generatedComponent obtains it through ComponentManager.
 */
package com.telvebex.privategallery.album.constant;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.telvebex.privategallery.album.ApplicationContextModule;
import com.telvebex.privategallery.album.GeneratedComponentManager;
import com.telvebex.privategallery.album.ComponentManager;

import javax.inject.Provider;

abstract class Hilt_MainApp extends Application implements GeneratedComponentManager {

  private final ComponentManager componentManager =
    new ComponentManager(
      new Provider() {
        @Override
        public Object get() {
          return DaggerMainApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_MainApp.this))
            .build();
        }
      });

  public GeneratedComponentManager componentManager() {
    return componentManagerInt();
  }

  public final ComponentManager componentManagerInt() {
    return componentManager;
  }

  private boolean injected = false;

  public Hilt_MainApp() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInt().generatedComponent();
  }

  /**
   * The injected flag makes repeated calls do nothing; the cast to MainApp requires the concrete
   * application class to be MainApp.
   */
  public void hiltInternalInject(){
    if (!injected) {
      injected = true;
      ((MainApp_GeneratedInjector) generatedComponent()).injectMainApp(((MainApp) this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are ready for anything onCreate
    // triggers; CallSuper requires overrides to call this.
    hiltInternalInject();
    super.onCreate();
  }
}
