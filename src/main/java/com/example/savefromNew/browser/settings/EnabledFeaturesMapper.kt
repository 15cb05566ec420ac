/*
 * Turns the stored enabled-features entry into list text such as "[a, b]", or an empty string when
 * it is unset.
 */
package com.example.savefromNew.browser.settings

import androidx.datastore.preferences.core.Preferences
import net.galvivik.helper.utils_api.features.FeatureFlags

val EnabledFeaturesMapper: (Preferences) -> String = {
    it[FeatureFlags.enabledFeatures]?.toList()?.toString().orEmpty()
}
