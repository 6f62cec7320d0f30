/*
 * Holds the SDK's global state and forwards lifecycle calls to the starter obtained from the
 * injected application component. configure builds both Dagger components, saves the configuration
 * as JSON in preferences, and reads the secret key and notification styling from the manifest
 * metadata. configure must run before start, because start calls validateConfiguration and throws
 * otherwise. rebuildDependencyManager rebuilds the components from the saved JSON when no
 * configure call has happened in the current process. Changing the ads flag after configuration
 * updates the stored configuration and triggers a restart.
 */
package com.zennenix.sdk.core

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.annotation.Keep
import com.zennenix.sdk.core.clients.responses.content.NotificationContent
import com.zennenix.sdk.core.models.ApplicationUser
import com.zennenix.sdk.core.models.OnCampaignDisplayed
import com.zennenix.sdk.core.models.OnCampaignNotificationReceived
import com.zennenix.sdk.core.models.OnSdkStartCompleted
import com.zennenix.sdk.core.models.SdkConfiguration
import com.zennenix.sdk.core.models.SdkStartState
import com.zennenix.sdk.core.support.ApplicationComponent
import com.zennenix.sdk.core.di.module.ApplicationModule
import com.zennenix.sdk.core.support.ZennenixComponent
import com.zennenix.sdk.core.support.ConfigurationModule
import com.zennenix.sdk.core.support.DaggerApplicationComponent
import com.zennenix.sdk.core.support.DaggerZennenixComponent
import com.zennenix.sdk.core.support.ServiceModule
import com.zennenix.sdk.core.support.TypedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

@Keep
object Zennenix {
    /**
     * configure writes the configuration JSON under this key and rebuildDependencyManager reads it
     * back, so both sides depend on this one constant.
     */
    const val KEY_LAST_KNOWN_CONFIGURATION = "Zennenix:last_known_configuration"
    /**
     * The setter is internal, so only SDK code can change this; nothing in this file assigns it.
     */
    var isStarted: Boolean = false
        internal set

    /**
     * buildDependencyManager assigns this; hasComponent lets callers check it first, because
     * reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    @Volatile internal lateinit var component: ZennenixComponent
    @Volatile private lateinit var applicationComponent: ApplicationComponent

    private val TAG by lazy(TagProvider)

    /**
     * Stays empty until configure reads the manifest; while it is empty, restart does nothing.
     */
    private var secretKey: String = ""
    private var application: Application? = null
    internal var notificationIcon: Int = 0
    internal var notificationColor: Int = 0

    var onSdkStartCompleted: OnSdkStartCompleted? = null

    var onCampaignNotificationReceived: OnCampaignNotificationReceived? = null

    var onCampaignDisplayed: OnCampaignDisplayed? = null

    private var applicationUser: ApplicationUser? = null

    private var sdkConfiguration: SdkConfiguration? = null

    /**
     * Seeds the default configuration and answers getAdsEnabled before any configuration exists.
     */
    private var defaultAdsEnabled: Boolean = true

    fun setAdsEnabled(enable: Boolean) {
        // Stored even when already configured, so a later configure(application) without an
        // explicit configuration uses it.
        defaultAdsEnabled = enable
        //notify sdk if already configured
        sdkConfiguration?.also {
            // The return leaves setAdsEnabled entirely, so calling setAdsEnabled(true) twice
            // restarts at most once.
            if (it.adsEnabled == enable) {
                return
            }
            it.adsEnabled = enable
            // restart does nothing when the SDK is unconfigured or has no secret key, so the new
            // flag takes effect at the next start.
            restart("AdsEnableChange")
        }
    }

    fun getAdsEnabled(): Boolean {
        // The configured value wins; before configure this falls back to the value last given to
        // setAdsEnabled.
        return sdkConfiguration?.adsEnabled ?: defaultAdsEnabled
    }

    internal val hasComponent: Boolean
        get() = ::component.isInitialized

    private val isConfigured: Boolean
        get() = application != null

    private fun validateConfiguration() {
        if (!isConfigured) {
            throw NullPointerException("ZennenixSDK.configure() is not properly called in onCreate method of the Application class")
        }
    }

    fun isZennenixNotificationIntent(intent: Intent): Boolean {
        val bundle = intent.extras
        // True only when extras exist and the "NotificationContent" entry is a
        // NotificationContent; any other type stored under that key yields false.
        return bundle != null && bundle["NotificationContent"] is NotificationContent
    }

    fun configure(application: Application) {
        configure(application, getDefaultConfiguration())
    }

    private fun getDefaultConfiguration(): SdkConfiguration {
        // Reads defaultAdsEnabled at call time, so earlier setAdsEnabled calls carry over.
        return SdkConfiguration.Builder().testMode(false).adsEnabled(defaultAdsEnabled).build()
    }

    fun configure(
        application: Application,
        configuration: SdkConfiguration,
    ) {
        // Every failure below is caught and logged, and configure leaves the SDK unconfigured. Steps
        // after the failing one are skipped, so fields keep their previous values.
        try {
            buildDependencyManager(application, configuration)
            val gson = applicationComponent.gsonProvider()
            val preference = applicationComponent.preferencesProvider()

            //Put configuration in Shared Preferences for recreating after kill state.
            val configurationJson = gson.toJson(configuration)
            // Saved before the manifest is read, so the JSON stays stored even if a later metadata
            // step throws.
            preference.put(KEY_LAST_KNOWN_CONFIGURATION, configurationJson)
            val applicationContext = application.applicationContext
            val pm = applicationContext.packageManager
            val applicationInfo =
                pm.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            // This is null when the app declares no meta-data; getString then throws, and the
            // catch block leaves the SDK unconfigured.
            val bundle = applicationInfo.metaData
            secretKey =
                bundle.getString("com.zennenix.sdk.secretKey", "")
            // The app icon is the default, so the equality check below treats "equal to app icon"
            // as "not set".
            notificationIcon =
                bundle.getInt("com.zennenix.sdk.notificationIcon", applicationInfo.icon)
            notificationColor =
                bundle.getInt("com.zennenix.sdk.notificationColor", 0)
            // The fallback is read only when the primary key is missing or equals the app icon.
            // For example, no primary key plus a fallback of drawable X gives X; with neither key,
            // the app icon remains.
            if (notificationIcon == applicationInfo.icon) {
                notificationIcon =
                    bundle.getInt("com.zennenix.sdk.fallbackNotificationIcon", applicationInfo.icon)
            }
            // Same scheme for the color, where 0 means not set; with neither key the color stays
            // 0.
            if (notificationColor == 0) {
                notificationColor = bundle.getInt("com.zennenix.sdk.fallbackNotificationColor", 0)
            }
        } catch (e: Exception) {
            Log.e(TAG, "ZennenixSDK: Configure failed: " + e.message)
            Zennenix.application = null
            return
        }
    }

    private fun buildDependencyManager(application: Application, configuration: SdkConfiguration) {
        // Assigned before validation so the check below passes; configure clears it again if a
        // later step fails.
        Zennenix.application = application
        // Replaced here, before the components are built.
        sdkConfiguration = configuration
        validateConfiguration()
        // Built first because the component below takes it as its dependency.
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(application))
            .configurationModule(ConfigurationModule(configuration))
            .serviceModule(ServiceModule())
            .build()
        component = DaggerZennenixComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
    }

    internal fun rebuildDependencyManager(application: Application): Boolean {
        try {
            Log.w(TAG, "Rebuilding the dependency manager")
            // Built locally because no component exists yet to supply Gson.
            val gson: Gson = GsonBuilder().setLenient().disableHtmlEscaping().serializeNulls().create()
            val persistedPreferences = TypedPreferences(
                application,
                "zennenix_shared_preferences",
                "NGRjZGMwOTYtMDQ4ZS00YjBmLWJiNGMtOWVkZGQ3ZDU0YzVjCg==",
                true,
            )
            // Reads the key that configure writes; the empty default marks that nothing was saved.
            val configurationJson = persistedPreferences.get(KEY_LAST_KNOWN_CONFIGURATION, "")
            if (configurationJson.isEmpty()) {
                return false
            }

            // Any read, parse or build failure lands in the catch and is reported as false without
            // a log entry.
            val configuration: SdkConfiguration = gson.fromJson(configurationJson, object : TypeToken<SdkConfiguration?>() {}.type)
            buildDependencyManager(application, configuration)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun start(applicationUser: ApplicationUser?, completed: OnSdkStartCompleted?= null) {
        validateConfiguration()
        try {
            // Kept so later restarts reuse the same user.
            Zennenix.applicationUser = applicationUser
            val dependencies = applicationComponent as DaggerApplicationComponent

            // Each state goes first to the per-call callback, then to the global listener; either
            // may be null.
            val cb = object: OnSdkStartCompleted {
                override fun handle(state: SdkStartState) {
                    completed?.handle(state)
                    onSdkStartCompleted?.handle(state)
                }
            }
            // The "Manual" reason sets this call apart from the reason strings passed by restart.
            dependencies.sdkStarter().start(
                secretKey,
                applicationUser,
                "Manual",
                cb,
            )
        } catch (e: Exception) {
            Log.e(TAG, "ZennenixSDK: Start failed: " + e.message)
        }
    }

    fun stop(){
        // There is no configuration check or try here, so calling stop before configure throws
        // from the lateinit access.
        val dependencies = applicationComponent as DaggerApplicationComponent
        dependencies.sdkStarter().stop()
    }


    private fun restart(reason: String) {
        // Returns silently without logging when unconfigured or when the manifest gave no secret
        // key.
        if (!isConfigured || secretKey.isEmpty()) {
            return
        }
        try {
            val dependencies = applicationComponent as DaggerApplicationComponent
            // Passes no completion callback and reuses the user stored by start, which is null if
            // start never ran.
            dependencies.sdkStarter()
                .start(secretKey, applicationUser, reason)
        } catch (e: Exception) {
            Log.e(TAG, "ZennenixSDK: Restart failed: " + e.message)
        }
    }

    fun restart() {
        restart("manualRestart")
    }

    fun onLocationPermissionGranted() {
        // Goes through the same configured and secret-key checks as every restart, so it does
        // nothing before configure.
        restart("LocationAuthorizationChange")
    }

}
