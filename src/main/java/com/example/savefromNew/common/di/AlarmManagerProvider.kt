/*
 * Supplies the system AlarmManager to Koin by looking up the alarm service through the Context
 * held in the scope. The cast throws if that lookup returns null.
 */
package com.example.savefromNew.common.di

import android.app.AlarmManager
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmManagerProvider : Function2<Scope, ParametersHolder, AlarmManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlarmManager {
        return scope.get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}
