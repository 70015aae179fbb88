/*
 * Sets up Firebase Remote Config when the singleton INSTANCE is first used, and later loads a
 * promotion JSON value into a PromotionManager. The constructor applies settings with a 24-hour
 * minimum fetch interval. It then turns the defaults XML resource into a key/value map and stores
 * that map in the Remote Config defaults cache. init() chains read, fetch and activate steps on
 * Remote Config executors, then a completion listener. The listener reads the v2 promotion key,
 * first from the activated values and then from the defaults. Because the listener runs
 * asynchronously, promotionManager may still be null or old right after init() returns.
 */
package com.tortabex.ello.grammar.util.promotion

import com.google.firebase.remoteconfig.ActivateContinuation
import com.google.firebase.remoteconfig.ApplySettingsCallable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ToVoidContinuation
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class RemoteConfigManager {
    /**
     * Written only by the completion listener in init(). It stays null until a successful run
     * finds a non-empty value, and an empty value keeps the previous manager.
     */
    var promotionManager: PromotionManager? = null

    init {
        // Remote Config setup
        val cacheExpiration = 86400L // 24 hours in seconds.
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.developerModeEnabled = false
        settingsBuilder.minimumFetchIntervalInSeconds = cacheExpiration
        val configSettings = FirebaseRemoteConfigSettings(settingsBuilder)
        // The settings are applied as a task on the Remote Config executor, and the returned task
        // is not awaited, so the constructor goes on before they take effect.
        Tasks.call(firebaseRemoteConfig.executor, ApplySettingsCallable(firebaseRemoteConfig, configSettings))

        // Read the default values from the XML resource as key/value entries.
        val defaults = HashMap<String, String>()
        try {
            val resources = firebaseRemoteConfig.context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Expects entry elements that each hold key and value children. Text is given to
                // whichever of the two tags was opened last.
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // tagName records the most recent start tag so a later TEXT event knows
                        // whether it is a key or a value.
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                // Duplicate keys keep the last value read, since the map entry is
                                // overwritten.
                                defaults[key] = value
                            } else {
                                // An entry missing either part is skipped. For example, an entry
                                // with a key but no value only logs this warning.
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Resetting after every entry stops a key or value from a malformed
                            // entry carrying over into the next one.
                            key = null
                            value = null
                        }
                        // Cleared on every end tag, so text between elements, such as whitespace,
                        // is not taken as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse error stops reading, but entries collected before it stay in the map and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // If the container cannot be built, defaultsContainer is null and the defaults cache is
        // left as it was.
        val defaultsContainer: ConfigContainer? = try {
            val containerBuilder = ConfigContainer.newBuilder()
            containerBuilder.replaceConfigsWith(defaults)
            containerBuilder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
            null
        }
        if (defaultsContainer != null) {
            // The put runs as a task that is not awaited, so defaults may not be readable yet when
            // init() is called.
            firebaseRemoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(ToVoidContinuation.INSTANCE)
        }
    }

    fun init() {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val fetchHandler: ConfigFetchHandler = firebaseRemoteConfig.fetchHandler
        // Reads the interval stored in the fetch metadata preferences, falling back to the library
        // default when none is stored.
        val minimumFetchInterval = fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)
        // Developer mode fetches without waiting for the minimum interval.
        val fetchInterval =
            if (fetchHandler.metadata.prefs.getBoolean("is_developer_mode_enabled", false)) 0L else minimumFetchInterval
        // Each onSuccessTask step runs only if the step before it succeeded. Any failure in the
        // read, fetch or activate steps reaches the listener as an unsuccessful task, and
        // promotionManager is then left unchanged.
        fetchHandler.fetchedCache.get()
            .continueWithTask(fetchHandler.executor) { task -> ConfigFetchHandler.fetch(fetchHandler, fetchInterval, task) }
            .onSuccessTask(ToVoidContinuation.INSTANCE)
            .onSuccessTask(firebaseRemoteConfig.executor, ActivateContinuation(firebaseRemoteConfig))
            .addOnCompleteListener(
                OnCompleteListener<Boolean> {
                    LogUtils.d("")
                    if (it.isSuccessful) {

                        val parameterHandler: ConfigGetParameterHandler = FirebaseRemoteConfig.getInstance().getHandler
                        // Looks in the activated cache first, then the defaults cache; if neither
                        // holds the key, json becomes empty and the existing promotionManager is
                        // kept.
                        var json = ConfigGetParameterHandler.getStringFromCache(parameterHandler.activatedCache, KEY_PROMOTE_APP_JSON_v2)
                        if (json == null) {
                            json = ConfigGetParameterHandler.getStringFromCache(parameterHandler.defaultsCache, KEY_PROMOTE_APP_JSON_v2)
                            if (json == null) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    String.format(
                                        "No value of type '%s' exists for parameter key '%s'.",
                                        "String",
                                        KEY_PROMOTE_APP_JSON_v2
                                    )
                                )
                                // An empty string makes the isEmpty check below skip building a
                                // manager.
                                json = ""
                            }
                        }

                        LogUtils.d("Json: ${json}")

                        if (!TextUtils.isEmpty(json)) {
                            // Every successful run with non-empty JSON builds a new
                            // PromotionManager, which replaces the earlier one.
                            promotionManager = PromotionManager(json)
                        }
                    }
                }
            )
    }

    companion object {
        const val KEY_PROMOTE_APP_JSON_v2 = "promote_app_v2_json"
        var KEY_PROMOTE_APP_JSON = "promote_apps_json"


        /* Singleton Holder */
        val INSTANCE: RemoteConfigManager by lazy { RemoteConfigManager() }
    }
}
