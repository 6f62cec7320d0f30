package com.zennenix.sdk.core.support

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import com.zennenix.sdk.core.Zennenix
import com.zennenix.sdk.core.clients.requests.Application
import com.zennenix.sdk.core.clients.requests.ApplicationState
import com.zennenix.sdk.core.clients.requests.Battery
import com.zennenix.sdk.core.clients.requests.BatteryState
import com.zennenix.sdk.core.clients.requests.Carrier
import com.zennenix.sdk.core.clients.requests.CurrentState
import com.zennenix.sdk.core.clients.requests.Device
import com.zennenix.sdk.core.clients.requests.NetworkConnectionType
import com.zennenix.sdk.core.clients.requests.PowerMode
import com.zennenix.sdk.core.clients.requests.Resolution
import com.zennenix.sdk.core.services.LocationService
import java.util.Locale
import java.util.UUID

/**
 * Describes the device and the host application as they are now, for the state part of every
 * request, and keeps the token that the last start returned (the key of all later calls).
 */
class StateDiscoveryService internal constructor(
    private val context: Context,
    private val prefs: TypedPreferences,
    private val locationService: LocationService
) {

    /**
     * Identifies this installation. Made once and kept in the preferences.
     */
    val alias: String
        get() {
            val stored = prefs["StateDiscoveryService:alias", ""]
            if (stored.isNotEmpty()) {
                return stored
            }
            val created = UUID.randomUUID().toString()
            prefs.put("StateDiscoveryService:alias", created)
            return created
        }

    /**
     * Empty until a start succeeded.
     */
    fun currentTag(): String = prefs["StateDiscoveryService:token", ""]

    fun saveTag(token: String) {
        prefs.put("StateDiscoveryService:token", token)
    }

    suspend fun currentState(): CurrentState = CurrentState(
        timestamp = System.currentTimeMillis() / 1000.0,
        alias = alias,
        location = locationService.getLastKnownLocation(),
        applicationState = applicationState(),
        powerMode = powerMode(),
        networkConnectionType = networkConnectionType(),
        battery = battery(),
        adsEnabled = Zennenix.getAdsEnabled(),
        notificationsEnabled = notificationsEnabled(),
        bluetoothEnabled = bluetoothEnabled()
    )

    fun application(appKey: String): Application {
        val metrics = context.resources.displayMetrics
        return Application(
            id = context.packageName,
            bundle = context.packageName,
            version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            },
            appKey = appKey,
            sdkVersion = SDK_VERSION,
            applicationState = applicationState(),
            resolution = Resolution(metrics.widthPixels, metrics.heightPixels),
            notificationsEnabled = notificationsEnabled(),
            adsEnabled = Zennenix.getAdsEnabled()
        )
    }

    fun device(): Device = Device(
        alias = alias,
        brand = Build.BRAND ?: "",
        model = Build.MODEL ?: "",
        operatingSystem = "Android",
        operatingSystemVersion = Build.VERSION.RELEASE ?: "",
        language = Locale.getDefault().language,
        powerMode = powerMode(),
        carrier = carrier(),
        networkStatus = networkConnectionType(),
        bluetoothEnabled = bluetoothEnabled(),
        battery = battery(),
        deviceName = deviceName()
    )

    private fun applicationState(): ApplicationState {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        ) ApplicationState.FOREGROUND else ApplicationState.BACKGROUND
    }

    private fun powerMode(): PowerMode {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return if (powerManager?.isPowerSaveMode == true) PowerMode.LOW_POWER else PowerMode.NORMAL
    }

    @Suppress("DEPRECATION")
    private fun networkConnectionType(): NetworkConnectionType {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetworkInfo
            when {
                network == null || !network.isConnected -> NetworkConnectionType.NONE
                network.type == ConnectivityManager.TYPE_WIFI -> NetworkConnectionType.WIFI
                network.type == ConnectivityManager.TYPE_MOBILE -> NetworkConnectionType.CELLULAR
                else -> NetworkConnectionType.OTHER
            }
        } catch (e: Exception) {
            NetworkConnectionType.NONE
        }
    }

    private fun battery(): Battery {
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val state = when (status?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryState.CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryState.DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryState.NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryState.FULL
            else -> BatteryState.UNKNOWN
        }
        // Level is the charged fraction, 0 to 1, or -1 when unknown.
        return Battery(if (level >= 0 && scale > 0) level.toDouble() / scale else -1.0, state)
    }

    private fun carrier(): Carrier {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The operator code is the 3-digit country code followed by the network code.
        val operator = telephonyManager?.networkOperator ?: ""
        return Carrier(
            telephonyManager?.networkOperatorName ?: "",
            if (operator.length > 3) operator.substring(3) else "",
            if (operator.length >= 3) operator.substring(0, 3) else ""
        )
    }

    private fun notificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @Suppress("DEPRECATION")
    private fun bluetoothEnabled(): Boolean {
        return try {
            BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        } catch (e: SecurityException) {
            // Reading it needs a Bluetooth permission the application may not hold
            false
        }
    }

    private fun deviceName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)?.let {
                return it
            }
        }
        return Build.MODEL ?: ""
    }

    companion object {
        const val SDK_VERSION = "1.0.0"
    }
}
