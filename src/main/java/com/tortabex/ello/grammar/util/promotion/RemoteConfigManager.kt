package com.tortabex.ello.grammar.util.promotion

import a.d.c.m.a_2
import a.d.c.m.e_2
import a.d.c.m.f_2
import a.d.c.m.g_2
import a.d.c.m.h_2
import a.d.c.m.m.j
import a.d.c.m.m.k
import android.text.TextUtils
import android.util.Log
import c.v.y
import com.blankj.utilcode.util.LogUtils
import com.tortabex.ello.grammar.R
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Shared through INSTANCE; promotionManager stays null until a fetch delivers non-empty JSON for
 * KEY_PROMOTE_APP_JSON_v2.
 */
class RemoteConfigManager {
    var promotionManager: PromotionManager? = null

    init {
        // Remote Config setup
        val cacheExpiration = 86400L // 24 hours in seconds.
        val firebaseRemoteConfig: g_2 = g_2.a()
        val settingsBuilder = h_2.b_2()
        settingsBuilder.a_5 = false
        settingsBuilder.c = cacheExpiration
        val configSettings = h_2(settingsBuilder, null)
        y.a(firebaseRemoteConfig.c, f_2(firebaseRemoteConfig, configSettings))

        // Read the default values from the XML resource as key/value entries.
        val defaults = HashMap<String, String>()
        try {
            val resources = firebaseRemoteConfig.a.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                // Parser state for one <entry>; key and value are cleared at each closing entry so
                // one entry's text never leaks into the next.
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or value is dropped with a warning; a repeated
                        // key keeps the later value, since HashMap overwrites.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // Cleared on every closing tag, so text between tags, such as indentation,
                        // is not read as a key or value.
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
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // If the map cannot be converted, no defaults are applied at all.
        val defaultsContainer: a.d.c.m.m.f_2? = try {
            val containerBuilder = a.d.c.m.m.f_2.a()
            containerBuilder.a(defaults)
            containerBuilder.a()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            y.e(null)
            null
        }
        if (defaultsContainer != null) {
            firebaseRemoteConfig.f.a(defaultsContainer).a(a_2.a)
        }
    }

    fun init() {
        val firebaseRemoteConfig: g_2 = g_2.a()
        val fetchHandler: j = firebaseRemoteConfig.g
        val minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", j.j)
        // Developer mode fetches without waiting for the minimum interval.
        val fetchInterval =
            if (fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false)) 0L else minimumFetchInterval
        fetchHandler.f.b()
            .b(fetchHandler.c_4) { task -> j.a(fetchHandler, fetchInterval, task) }
            .a(e_2.a)
            .a(firebaseRemoteConfig.c, a.d.c.m.c_2(firebaseRemoteConfig))
            .a(
                a.d.b.b.j.c_2<Boolean> {
                    LogUtils.d("")
                    // Nothing changes unless this check passes, so an earlier promotionManager
                    // survives a failed fetch.
                    if (it.d()) {

                        val parameterHandler: k = g_2.a().h
                        // Looks in parameterHandler.a first, then parameterHandler.b; if neither
                        // holds the key, json becomes empty and the existing promotionManager is
                        // kept.
                        var json = k.a(parameterHandler.a, KEY_PROMOTE_APP_JSON_v2)
                        if (json == null) {
                            json = k.a(parameterHandler.b, KEY_PROMOTE_APP_JSON_v2)
                            if (json == null) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    String.format(
                                        "No value of type '%s' exists for parameter key '%s'.",
                                        "String",
                                        KEY_PROMOTE_APP_JSON_v2
                                    )
                                )
                                json = ""
                            }
                        }

                        LogUtils.d("Json: ${json}")

                        // An empty value is treated like a missing one and never builds a
                        // PromotionManager.
                        if (!TextUtils.isEmpty(json)) {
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
