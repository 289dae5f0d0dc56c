/*
 * Injects SplashScreen when its context becomes available, by way of a listener registered in the
 * constructor. inject() reaches the activity component through componentManager(). That method
 * creates the manager once under a lock and returns the same one afterwards. The component's
 * SplashScreen injector then receives this activity. ViewModels are obtained through a factory
 * that understands Hilt.
 */
package com.alsanor.nameonline;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for {@link SplashScreen}, in the shape Hilt generates for an
 * {@code @AndroidEntryPoint} activity (no Hilt plugin runs in this build).
 */
public abstract class Hilt_SplashScreen extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile field read outside the lock; without it another thread could see a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SplashScreen() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener runs during super.onCreate, before the subclass's own onCreate continues, so
    // injected fields are ready there.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The fast path skips locking once the manager exists, and the inner check stops a second
    // manager being made by a racing thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Marked first so repeated callbacks never inject twice.
      injected = true;
      ((SplashScreen_GeneratedInjector) this.generatedComponent()).injectSplashScreen(UnsafeCasts.<SplashScreen>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-annotated ViewModels come from the component; the default factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
