/*
 * Builds the app's shared objects once and hands out the same instances through public fields,
 * providers and inject methods. The ObjectBox store and the settings and licence repositories are
 * made first, because SyncManager's constructor takes all three. The licence repository receives
 * the HTTP client and the Gson converter as fields after it is constructed. Each receiver inject
 * method copies the store, the settings, SyncManager and the log buffer into that receiver's
 * fields.
 */
package app.di;

import android.app.Application;

import com.google.gson.GsonBuilder;

import app.license.LicenseRepository;
import app.license.LogBuffer;
import app.license.SettingsRepository;
import app.license.SyncManager;

import di.ApplicationInjector;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import receiving.SmsReceiverComponent;
import receiving.MmsComponent;
import receiving.PhoneStateComponent;

import okhttp3.OkHttpClient;

import org.melverex.smsgateway.data.model.MyObjectBox;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's component graph: builds each singleton once and hands it out through the providers
 * the services and receivers read. Building it restores the stored user (SyncManager).
 */
public final class AppComponent implements ApplicationInjector,
        receiving.SmsSentComponent, receiving.SmsDeliveredComponent, receiving.MmsSentComponent,
        SmsReceiverComponent, MmsComponent, PhoneStateComponent {
    public final BoxStore boxStore;
    /**
     * Field initialisers run before the constructor body, so okHttpClient, gsonConverterFactory
     * and logBuffer already exist when the constructor wires licenseRepository.
     */
    public final OkHttpClient okHttpClient = new OkHttpClient();
    // Only fields marked @Expose go over the wire, in the directions their annotations allow.
    public final GsonConverterFactory gsonConverterFactory =
            GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create());
    public final LogBuffer logBuffer = new LogBuffer();
    public final SettingsRepository settingsRepository;
    public final LicenseRepository licenseRepository;
    public final SyncManager syncManager;

    public final Provider<BoxStore> boxStoreProvider;
    /**
     * These three providers close over fields set by initialisers. The providers for the store,
     * the settings and SyncManager are assigned at the end of the constructor, after their fields
     * are set.
     */
    public final Provider<OkHttpClient> httpClientProvider = () -> okHttpClient;
    public final Provider<GsonConverterFactory> converterFactoryProvider = () -> gsonConverterFactory;
    public final Provider<LogBuffer> logBufferProvider = () -> logBuffer;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<SyncManager> syncManagerProvider;

    public AppComponent(Application application) {
        // Created first so that it can be passed to SyncManager below.
        boxStore = MyObjectBox.builder().androidContext(application).build();
        settingsRepository = new SettingsRepository(application);
        licenseRepository = new LicenseRepository(application);
        // These are assigned after construction, so they are not yet set while LicenseRepository's
        // constructor runs. They are the same client and converter instances that UpdateViewModel
        // receives.
        licenseRepository.okHttpClient = okHttpClient;
        licenseRepository.gsonConverterFactory = gsonConverterFactory;
        // Built last of the services, because it needs the settings repository, the licence
        // repository and the store already made.
        syncManager = new SyncManager(application, settingsRepository, licenseRepository, boxStore);
        boxStoreProvider = () -> boxStore;
        settingsRepositoryProvider = () -> settingsRepository;
        syncManagerProvider = () -> syncManager;
    }

    /**
     * Receivers get SyncManager through their loginRepository field. SmsReceiver and MmsReceiver
     * receive exactly the same four objects.
     */
    public void injectSmsReceiver(org.melverex.smsgateway.receivers.SmsReceiver receiver) {
        receiver.boxStore = boxStore;
        receiver.settingsRepository = settingsRepository;
        receiver.loginRepository = syncManager;
        receiver.logger = logBuffer;
    }

    public void injectMmsReceiver(org.melverex.smsgateway.receivers.MmsReceiver receiver) {
        receiver.boxStore = boxStore;
        receiver.settingsRepository = settingsRepository;
        receiver.loginRepository = syncManager;
        receiver.logger = logBuffer;
    }

    public void injectPhoneStateReceiver(org.melverex.smsgateway.receivers.PhoneStateReceiver receiver) {
        receiver.boxStore = boxStore;
        receiver.loginRepository = syncManager;
        receiver.settingsRepository = settingsRepository;
        receiver.logger = logBuffer;
    }
}
