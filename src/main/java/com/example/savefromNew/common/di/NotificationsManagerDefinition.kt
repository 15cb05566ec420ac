/*
 * Koin definition that builds a NotificationHub from a context, a notification manager and a
 * player resolved in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.notifications.NotificationHub
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationsManagerDefinition: Function2<Scope, ParametersHolder, NotificationHub> {
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationHub {
        // Any unregistered type makes this call throw.
        return NotificationHub(
            context = scope.get(),
            notificationManager = scope.get(),
            exoPlayer = scope.get()
        )
    }
}
