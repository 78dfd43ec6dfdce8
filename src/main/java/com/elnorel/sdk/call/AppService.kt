/*
 * Background service that, while alive, listens for connectivity changes through a
 * ConnectivityReceiver, creates a high-performance Wi-Fi lock and logs device and version details.
 * Companion state is shared with callers: instance marks a live service, and the volatile running
 * flag drives a restart cycle. In that cycle a restart intent stops the service, onDestroy starts
 * it again, and the new onCreate clears the flag. restartService instead stops any live instance
 * and then starts a new one.
 */
package com.elnorel.sdk.call

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import app.call.CallManager
import call.ConnectivityReceiver
import app.auth2.Logger2

/***
 * App background service.
 */
@Suppress("DEPRECATION")
class AppService : Service() {
  private var callStateReceiver: ConnectivityReceiver? = null
  private var wifiLock: WifiManager.WifiLock? = null
  private var wifiManager: WifiManager? = null

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  override fun onCreate() {
    // Clears the flag so that a later restart request is accepted again once this instance exists.
    running = false
    CallManager.onServiceCreated(this)
    Logger2.logInfo(TAG + "/onCreate:")
    if (callStateReceiver == null) {
      callStateReceiver = ConnectivityReceiver()
    }
    registerReceiver(callStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    val appContext: Context = applicationContext
    wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    wifiLock =
      wifiManager!!.createWifiLock(
        WifiManager.WIFI_MODE_FULL_HIGH_PERF,
        "$packageName-wifi-call-lock"
      )
    // With reference counting off, the single release() in onDestroy drops the lock however many
    // times it was acquired.
    wifiLock!!.setReferenceCounted(false)
    Logger2.logInfo(" ==== Phone information dump ====")
    logDeviceInfo()
    logVersionCode()
    // Set only after setup, so isServiceCreated becomes true once the receiver and lock exist.
    instance = this
    super.onCreate()
  }

  @Synchronized
  override fun onDestroy() {
    Logger2.logInfo(TAG + "/onDestroy:")
    if (callStateReceiver != null) {
      unregisterReceiver(callStateReceiver)
    }
    instance = null
    wifiLock!!.release()
    super.onDestroy()
    val service = this
    // Runs on a new thread after super.onDestroy. If the restart extra set running, this brings
    // the service back through start, which sends no restart extra.
    Thread {
      if (running) {
        start(service)
      }
    }.start()
  }

  private fun logVersionCode() {
    var packageInfo: PackageInfo? = null
    try {
      packageInfo = packageManager.getPackageInfo(packageName, 0)
    } catch (ignore: PackageManager.NameNotFoundException) {
    }
    if (packageInfo != null) {
      Logger2.logInfo("versionCode is ", packageInfo.versionCode)
    } else {
      Logger2.logInfo("versionCode is unknown")
    }
  }

  private fun logDeviceInfo() {
    Logger2.logInfo(
      """
  DEVICE=${Build.DEVICE}
  MODEL=${Build.MODEL}
  MANUFACTURER=${Build.MANUFACTURER}
  SDK=${Build.VERSION.SDK_INT}
  """.trimIndent()
    )
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // START_STICKY lets the system re-create the service with a null intent, and such an intent
    // skips this branch.
    if (intent != null && intent.hasExtra(RESTART_EXTRA)) {
      Logger2.logInfo(TAG, "Restarting the service")
      // A second restart request that arrives while the first is still pending is dropped.
      if (!running) {
        running = true
        stopSelf()
      } else {
        Logger2.logInfo(TAG, "ignore, already restarting")
      }
    }
    return START_STICKY
  }

  companion object {
    private val TAG = "AppService"
    private const val RESTART_EXTRA = "restart"

    @Volatile
    private var running = false

    private var instance: AppService? = null

    /**
     * Start background service
     */
    fun start(context: Context) {
      startService(context, false)
    }

    /**
     * Start background service unless PowerManager.isDeviceIdleMode() returns true
     */
    fun startService(context: Context, withRestartExtra: Boolean) {
      val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
      // In device idle (Doze) mode nothing is started and nothing is retried.
      if (powerManager.isDeviceIdleMode) {
        Logger2.logInfo(TAG + "/startService:", "App in IDLE mode, ignore")
      } else {
        val intent =
          Intent(Intent.ACTION_MAIN).setClass(context, AppService::class.java)
        if (withRestartExtra) {
          intent.putExtra(restartExtra, true)
        }
        try {
          // Context.startService throws IllegalStateException when the app may not start a service
          // from the background; the exception is logged, not rethrown.
          context.startService(intent)
        } catch (ex: IllegalStateException) {
          Logger2.logError(TAG + "/startService:", "App in IDLE mode, ", ex)
        }
      }
    }

    val isServiceCreated: Boolean
      get() = instance != null
    val isRunning: Boolean
      get() = running
    val restartExtra: String
      get() = RESTART_EXTRA

    fun restartService() {
      // Skips while a restart cycle is underway, because onDestroy will start the service itself.
      if (isRunning) {
        return
      }
      val context: Context = CallManager.getInstance().sdkConfig.context
      Logger2.logInfo(TAG, "restart, will stop self: $isServiceCreated")
      if (isServiceCreated) {
        context.stopService(Intent(Intent.ACTION_MAIN).setClass(context, AppService::class.java))
      }
      start(context)
    }

    /**
     * Checks and restarts service if not running
     */
    fun tryRestart(): Boolean {
      // Restarts only when no instance exists and no restart is pending, and returns whether
      // restartService was called.
      if (!isServiceCreated && !isRunning) {
        restartService()
        return true
      }
      return false
    }
  }
}
