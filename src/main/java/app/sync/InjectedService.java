/*
 * Base class for seven sync and campaign services that fills each service's dependencies once,
 * when the service is created. c() lazily builds a single per-instance object held in
 * componentManager and returns that object's c() result. onCreate casts that result to
 * ServiceComponent and copies six providers from its AppComponent into fields of the concrete
 * subclass. componentKind, fixed in the constructor, picks which subclass cast and field set is
 * used, so it must match the runtime class.
 */
package app.sync;

import android.app.Service;

import app.di.AppComponent;
import app.di.ServiceComponent;
import app.license.LogBuffer;
import app.license.SettingsRepository;
import app.license.SyncManager;

import io.objectbox.BoxStore;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import org.melverex.smsgateway.services.GetCampaignsService;
import org.melverex.smsgateway.services.SendCampaignsService;
import org.melverex.smsgateway.services.SyncCallLogService;
import org.melverex.smsgateway.services.SyncCampaignsStatusService;
import org.melverex.smsgateway.services.SyncMessagesStatusService;
import org.melverex.smsgateway.services.SyncReceivedMessagesService;
import org.melverex.smsgateway.services.SyncUssdPullsService;

public abstract class InjectedService extends Service implements bd.b {

  /**
   * Per-instance monitor used only to guard creation of componentManager.
   */
  public final Object lock = new Object();
  /**
   * volatile makes the double-checked creation below publish a fully built object to other
   * threads.
   */
  public volatile zc.h componentManager;
  /**
   * Set before injection starts, so a second onCreate on the same instance skips the provider
   * lookups.
   */
  public boolean injected = false;

  /**
   * Double-checked creation: the unsynchronized check avoids locking once the object exists, and
   * the second check inside the lock stops two threads from both creating it.
   */
  private final Object lazyComponentA() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    // Each call returns c() of the one shared object, never a new one.
    return componentManager.c();
  }

  /**
   * Identical to lazyComponentA; reached when componentKind is 1.
   */
  private final Object lazyComponentB() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Identical to lazyComponentA; reached when componentKind is 2.
   */
  private final Object lazyComponentC() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Identical to lazyComponentA; reached when componentKind is 3.
   */
  private final Object lazyComponentD() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Identical to lazyComponentA; reached when componentKind is 4.
   */
  private final Object lazyComponentE() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Identical to lazyComponentA; reached when componentKind is 5.
   */
  private final Object lazyComponentF() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new zc.h(this);
        }
      }
    }
    return componentManager.c();
  }

  /**
   * Every branch, including default, performs the same lazy creation on the same field, so the
   * result does not depend on componentKind.
   */
  @Override
  public final Object c() {
    switch (componentKind) {
      case 0:
        return lazyComponentA();
      case 1:
        return lazyComponentB();
      case 2:
        return lazyComponentC();
      case 3:
        return lazyComponentD();
      case 4:
        return lazyComponentE();
      case 5:
        return lazyComponentF();
      default:
        // Values outside 0 to 5, including negatives, land here.
        if (componentManager == null) {
          synchronized (lock) {
            if (componentManager == null) {
              componentManager = new zc.h(this);
            }
          }
        }
        return componentManager.c();
    }
  }

  /**
   * Mapping: 0 GetCampaignsService, 1 SendCampaignsService, 2 SyncCallLogService, 3
   * SyncCampaignsStatusService, 4 SyncMessagesStatusService, 5 SyncReceivedMessagesService,
   * anything else SyncUssdPullsService.
   */
  @Override
  public void onCreate() {
    switch (componentKind) {
      case 0:
        if (!injected) {
          injected = true;
          // The object returned by c() must be a ServiceComponent, or this cast throws
          // ClassCastException.
          ServiceComponent component = (ServiceComponent) c();
          // If componentKind does not match the runtime subclass, this cast throws
          // ClassCastException before any field is set.
          GetCampaignsService service = (GetCampaignsService) this;
          AppComponent appComponent = component.appComponent;
          // Each provider's get() is called once per service instance; whether it returns a shared
          // object depends on the provider.
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
        }
        break;

      case 1:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SendCampaignsService service = (SendCampaignsService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
        }
        break;

      case 2:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SyncCallLogService service = (SyncCallLogService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
        break;

      case 3:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SyncCampaignsStatusService service = (SyncCampaignsStatusService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
        break;

      case 4:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SyncMessagesStatusService service = (SyncMessagesStatusService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
        break;

      case 5:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SyncReceivedMessagesService service = (SyncReceivedMessagesService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
        break;

      // Serves SyncUssdPullsService; for example, componentKind 6 or -1 also casts to that class.
      default:
        if (!injected) {
          injected = true;
          ServiceComponent component = (ServiceComponent) c();
          SyncUssdPullsService service = (SyncUssdPullsService) this;
          AppComponent appComponent = component.appComponent;
          service.boxStore = (BoxStore) appComponent.boxStoreProvider.get();
          service.logger = (LogBuffer) appComponent.logBufferProvider.get();
          service.loginRepository = (SyncManager) appComponent.syncManagerProvider.get();
          service.okHttpClient = (OkHttpClient) appComponent.httpClientProvider.get();
          service.gsonConverterFactory = (GsonConverterFactory) appComponent.converterFactoryProvider.get();
          service.settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
        }
        break;

    }
    // Injection runs before super.onCreate(), so the fields are already set when that call runs.
    super.onCreate();
  }

  /**
   * componentKind is final, so the branch taken in onCreate and c() never changes for an instance.
   */
  public InjectedService(int componentKind) {
    this.componentKind = componentKind;
  }

  // Selects which service's dependencies are injected in onCreate.
  public final int componentKind;
}
