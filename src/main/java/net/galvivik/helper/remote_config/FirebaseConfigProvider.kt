/*
 * Builds the Firebase remote config instance for dependency injection by reading default key/value
 * pairs from an XML resource with a pull parser, registering them as defaults and setting a zero
 * minimum fetch interval. The parser tracks the current tag and collects key and value text until
 * an entry end tag commits the pair. Parse errors are logged, and any pairs collected before the
 * error are still set as defaults.
 */
package net.galvivik.helper.remote_config

import android.content.Context
import android.util.Log
import com.example.savefromNew.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap

internal object FirebaseConfigProvider : Function2<Scope, ParametersHolder, FirebaseRemoteConfig> {
    /**
     * Only the Context is taken from the Koin scope, and the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().apply {
            // Default values parsed from the XML resource
            val constantsMap: MutableMap<String, String> = HashMap()
            val resources = scope.get<Context>().resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                var parser: XmlPullParser? = null
                try {
                    parser = resources.getXml(R.xml.firebase_config_defaults)
                    // Tag holds the name of the latest start tag and is cleared on every end tag,
                    // so text after a closing tag, such as whitespace between elements, is never
                    // taken as a key or value.
                    var tag: String? = null
                    var infoKey: String? = null
                    var infoValue: String? = null
                    var currentEvent = parser.eventType
                    while (currentEvent != XmlPullParser.END_DOCUMENT) {
                        if (currentEvent == XmlPullParser.START_TAG) {
                            tag = parser.name
                        } else if (currentEvent == XmlPullParser.END_TAG) {
                            // Closing an entry stores the pair only when both key and value text
                            // were seen, so an entry with key a and value b stores a to b. Key and
                            // value are reset either way, so one entry cannot leak into the next.
                            if (parser.name == "entry") {
                                if (infoKey != null && infoValue != null) {
                                    constantsMap[infoKey] = infoValue
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                infoKey = null
                                infoValue = null
                            }
                            tag = null
                        } else if (currentEvent == XmlPullParser.TEXT) {
                            // Text under any tag other than key or value is logged and ignored.
                            if (tag != null) {
                                when (tag) {
                                    "key" -> infoKey = parser.text
                                    "value" -> infoValue = parser.text
                                    else -> Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML."
                                    )
                                }
                            }
                        }
                        currentEvent = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Encountered an error while parsing the defaults XML file.",
                        e
                    )
                } catch (e: IOException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Encountered an error while parsing the defaults XML file.",
                        e
                    )
                }
            }
            // Stores the parsed defaults
            try {
                // This runs even when parsing failed, so an empty or partial map may be set as
                // defaults.
                setDefaultsAsync(constantsMap)
            } catch (e: JSONException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    e
                )
                Tasks.forResult<Void?>(null)
            }
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // A zero minimum interval lets every fetch go to the server instead of being served
            // from the cache.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
            val settings = settingsBuilder.build()
            setConfigSettingsAsync(settings)
        }
    }
}
