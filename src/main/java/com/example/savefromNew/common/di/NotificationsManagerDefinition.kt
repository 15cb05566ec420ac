package com.example.savefromNew.common.di

import com.example.savefromNew.common.notifications.NotificationHub
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a NotificationHub, which needs the ExoPlayer and a NotificationCompat builder from the
 * scope.
 */
class NotificationsManagerDefinition: Function2<Scope, a, NotificationHub> {
    override fun invoke(scope: Scope, it: a): NotificationHub {
        return NotificationHub(
            context = scope.get(),
            notificationCompatBuilder = scope.get(),
            exoPlayer = scope.get()
        )
    }
}
