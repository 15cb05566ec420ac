/*
 * Holds no logic of its own; the click listener uses its public analytics and view state directly.
 */
package com.example.savefromNew.subscription.payru

import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter

class PayInRuPresenter(val analytics: AnalyticsManager) : MvpPresenter<PayInRuView>()
