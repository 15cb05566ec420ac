// Stand-in for Huawei AGConnect Remote Config (small working replacement): answers from the defaults XML; fetch completes with those values.
package com.huawei.agconnect.remoteconfig

import com.huawei.agconnect.AGConnectInstance
import com.huawei.hmf.tasks.Task
import org.xmlpull.v1.XmlPullParser

class AGConnectConfig private constructor() {
    private val values = HashMap<String, String>()

    /** Reads `<value key="...">text</value>` entries of an XML resource. */
    fun applyDefault(resId: Int) {
        val parser = AGConnectInstance.getInstance().context.resources.getXml(resId)
        var key: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> key = if (parser.name == "value") parser.getAttributeValue(null, "key") else null
                XmlPullParser.TEXT -> key?.let { synchronized(values) { values[it] = parser.text } }
                XmlPullParser.END_TAG -> key?.let { synchronized(values) { values.putIfAbsent(it, "") } }.also { key = null }
            }
            event = parser.next()
        }
        parser.close()
    }

    /** There is no server: the fetch completes with the values known now. */
    fun fetch(intervalSeconds: Long): Task<ConfigValues> = Task(ConfigValues(synchronized(values) { HashMap(values) }))

    fun apply(configValues: ConfigValues) {
        synchronized(values) { values.putAll(configValues.values) }
    }

    fun getValueAsString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getValueAsBoolean(key: String): Boolean = ConfigValues(mapOf(key to getValueAsString(key))).getValueAsBoolean(key)

    companion object {
        private val shared by lazy { AGConnectConfig() }

        @JvmStatic
        fun getInstance(): AGConnectConfig = shared
    }
}

class ConfigValues internal constructor(internal val values: Map<String, String>) {
    fun getValueAsString(key: String): String = values[key] ?: ""

    fun getValueAsBoolean(key: String): Boolean = getValueAsString(key).lowercase() in setOf("true", "1", "yes", "on")
}
