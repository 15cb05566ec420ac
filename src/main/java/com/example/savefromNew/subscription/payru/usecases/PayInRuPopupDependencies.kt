/*
 * Holds what PayInRuPopupCheckContinuation and PayInRuPopupFlowContinuation take: a preferences
 * DataStore, a SubscriptionDataStoreHolder, a SavedFeaturesSource and an IsGeoRuUseCase, fixed at
 * construction as read-only properties.
 */
package com.example.savefromNew.subscription.payru.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.subscription.usecases.SubscriptionDataStoreHolder
import com.example.savefromNew.subscription.usecases.geo.IsGeoRuUseCase

class PayInRuPopupDependencies(
    val dataStore: DataStore<Preferences>,
    val subscribeSubscriptionActiveUseCase: SubscriptionDataStoreHolder,
    val getActiveFeatureUseCase: SavedFeaturesSource,
    val isGeoRuUseCase: IsGeoRuUseCase,
)
