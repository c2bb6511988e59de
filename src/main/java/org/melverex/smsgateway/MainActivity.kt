/*
 * Hosts the app's activity. It builds a Compose screen that supplies the logger to the
 * composition, declares three lazily created view models, and on creation requests SMS and phone
 * permissions or, when all are granted, asks to be exempted from battery optimizations. The
 * component manager is created once under a lock and shared by c() and setupActivityState.
 * setupActivityState must run at the start of onCreate because it calls super.onCreate and then
 * stores f()'s result on a holder that onDestroy clears. Cancel-campaign intents update
 * cancelCampaignFlag and SendCampaignsService.campaignRunning.
 */
package org.melverex.smsgateway

import app.core.x1_2
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView
import app.ActivityComponent
import app.ActivityResultHandler
import app.ComposeContent
import app.LocalLogger
import app.ViewModelProducer
import b1.r_2
import b1.z_2
import app.function.b
import com.google.android.gms.internal.measurement.g5_2
import androidx.core.content.ContextCompat
import e.j_2
import e5.b0_2
import j.g_2
import j.h
import j1.e_2
import j5.q0_2
import w.d2_2
import app.internal.holder.l_2
import app.license.LogBuffer as Logger
import app.license.SettingsViewModel
import app.license.UpdateViewModel
import org.melverex.smsgateway.services.SendCampaignsService

class MainActivity : h(), b {
  private var stateHolder: x1_2? = null
  /**
   * Volatile so the unlocked first read in getComponentManager sees a value written by another
   * thread inside the lock.
   */
  @Volatile
  private var componentManager: zc.b? = null
  /**
   * renderContent reads this, and reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var logger: Logger

  init {
    (v.t as l_2).F("androidx:appcompat", f6.a_2(this))
    l(g_2(this, 0))
  }

  /**
   * Only guards the creation of componentManager in getComponentManager.
   */
  private val lock = Any()
  var initialized = false

  init {
    l(g_2(this, 1))
  }

  val loginViewModel: b6.b
  val settingsViewModel: b6.b
  val updateViewModel: b6.b

  init {
    // Lazy view models: store producer, factory producer, creation extras producer
    val loginFactory = ViewModelProducer(this, 0)
    loginViewModel = b6.b(viewmodel.LoginViewModel::class, ViewModelProducer(this, 1), loginFactory, ViewModelProducer(this, 2))
    val settingsFactory = ViewModelProducer(this, 3)
    settingsViewModel = b6.b(SettingsViewModel::class, ViewModelProducer(this, 4), settingsFactory, ViewModelProducer(this, 5))
    val updateFactory = ViewModelProducer(this, 6)
    updateViewModel = b6.b(UpdateViewModel::class, ViewModelProducer(this, 7), updateFactory, ViewModelProducer(this, 8))
  }

  /**
   * onNewIntent sets this to true when a cancel-campaign intent arrives, and this class never sets
   * it back to false.
   */
  val cancelCampaignFlag = z_2.u(false)
  val pendingFlag        = z_2.u(false)

  /**
   * onCreate appends READ_PHONE_NUMBERS on API 26 and above. A new instance starts from these six
   * again, so repeated creation does not duplicate entries.
   */
  var requiredPermissions: Array<String> = arrayOf(
    Manifest.permission.CALL_PHONE,
    Manifest.permission.SEND_SMS,
    Manifest.permission.RECEIVE_SMS,
    Manifest.permission.RECEIVE_MMS,
    Manifest.permission.READ_SMS,
    Manifest.permission.READ_PHONE_STATE
  )
  /**
   * onCreate always adds READ_CALL_LOG, adds POST_NOTIFICATIONS on API 33+ and
   * WRITE_EXTERNAL_STORAGE below API 29. On API 34 that gives 2 optional permissions plus 7
   * required, so 9 are checked.
   */
  var optionalPermissions: Array<String> = arrayOf()

  /**
   * requestIgnoreBatteryOptimizations launches this with the battery-optimization settings intent.
   */
  val singlePermissionLauncher       = n(b0_2(2), ActivityResultHandler(this, 0))
  /** Lanzador principal para solicitar todos los permisos */
  val permissionsLauncher            = n(b0_2(1), ActivityResultHandler(this, 1))
  val permissionResultLauncher       = n(b0_2(2), ActivityResultHandler(this, 2))

  /**
   * Delegates to the component manager, which is created on the first call.
   */
  override fun c(): Any = getComponentManager().c()

  /**
   * Wraps the default factory with a key set of three view-model names, each mapped to true, and a
   * builder whose r is the singleton component.
   */
  override fun e(): q0_2 {
    val defaultFactory = super.e()
    val component = g5_2.u(yc.a_2::class.java, this) as ActivityComponent
    // View model keys available through the Hilt factory
    val keys = v9.n_2.a(3, arrayOf<Any?>("gg.d", true, "zf.d0", true, "zf.f0", true), null)
    val viewModelKeys = cd.b(keys)
    val singleton = component.singletonComponent
    val retained = component.retainedComponent
    val builder = d2_2()
    builder.r = singleton
    return yc.d_2(viewModelKeys, defaultFactory, builder)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setupActivityState(savedInstanceState)
    // Remote WebView debugging is turned on only in debuggable builds.
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        WebView.setWebContentsDebuggingEnabled(true)
    val content = ComposeContent(this, 0, 0.toByte())
    j_2.a(this, e_2(-1412924957, content, true))
    optionalPermissions += Manifest.permission.READ_CALL_LOG
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)    requiredPermissions += Manifest.permission.READ_PHONE_NUMBERS
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) optionalPermissions += Manifest.permission.POST_NOTIFICATIONS
    if (Build.VERSION.SDK_INT   < Build.VERSION_CODES.Q) { optionalPermissions += Manifest.permission.WRITE_EXTERNAL_STORAGE }

    val permissions = requiredPermissions + optionalPermissions
    // If even one permission is missing, the whole combined list is requested again. The battery
    // exemption is asked for here only when everything is already granted.
    if (permissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED })
        permissionsLauncher.P(permissions)
    else requestIgnoreBatteryOptimizations()
    // The notification's Cancel ends the campaign being sent, here as in onNewIntent; an activity
    // recreated with the same intent does not cancel again.
    if (savedInstanceState == null && intent.action == "org.melverex.smsgateway.services.action.ACTION_CANCEL_CAMPAIGN")
      SendCampaignsService.campaignRunning = true
  }
  override fun onDestroy() {
    super.onDestroy()
    // Clearing s lets setupActivityState store f()'s result again whenever it later finds this
    // holder with s null.
    stateHolder?.s = null
  }
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // No saved-state check is needed here, because onNewIntent runs only for a newly delivered
    // intent.
    if (intent.action == "org.melverex.smsgateway.services.action.ACTION_CANCEL_CAMPAIGN") {
      cancelCampaignFlag.value = true
      SendCampaignsService.campaignRunning = true
    }
  }

  fun renderContent(changed: Int, composer: r_2) {
    composer.X(1276555060)
    // Example: changed 0 with h(this) false gives dirty 2, so N receives 0 and false. With h(this)
    // true, dirty is 4 and N receives 0 and true.
    val dirty = (if (composer.h(this)) 4 else 2) or changed
    if (composer.N(dirty and 1, (dirty and 3) != 2)) {
      // Provides the logger to the composition
      z_2.a(
        LocalLogger.provide(logger),
        j1.j_2.d(1242665972, ComposeContent(this, 5, 0.toByte()), composer),
        composer,
        56
      )
    } else {
      composer.Q()
    }
    // Registers a ComposeContent with the same changed value on r()'s result, only when r() is
    // non-null.
    composer.r()?.d = ComposeContent(this, changed)
  }

  /**
   * After the first call the field is set, so later calls return without taking the lock. The
   * second null check stops two threads from each creating a manager.
   */
  fun getComponentManager(): zc.b = componentManager ?: synchronized(lock) {
    componentManager ?: zc.b(this, 0).also { componentManager = it }
  }

  fun requestIgnoreBatteryOptimizations() {
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
    // Already-exempt apps skip the request. The package URI points the settings screen at this
    // app.
    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
      val intent = Intent().apply {
        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        data   = Uri.parse("package:$packageName")
      }
      try {
        // usa el launcher para notificar resultado
        singlePermissionLauncher.P(intent)
      } catch (_: ActivityNotFoundException) {
        // fallo silencioso
      }
    } // else ya está exento
  }

  fun setupActivityState(savedInstanceState: Bundle?) {
    // This is the activity's only super.onCreate call. Calling this method anywhere besides
    // onCreate would run it twice.
    super.onCreate(savedInstanceState)
    val manager = getComponentManager().u as zc.b
    val holder = (zc.b.d(manager.s, manager.u as MainActivity).a(zc.d_2::class) as zc.d_2).c
    stateHolder = holder
    if (holder.s == null) {
      val extras = f()
      // Extras are stored only while the holder's s is null. A holder whose r is false makes this
      // throw instead.
      if (!holder.r) {
        throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
      }
      holder.s = extras
    }
  }
}
