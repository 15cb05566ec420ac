package com.example.savefromNew.common.di

import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Wraps the onboarding view store from the scope in a new FirstLaunchPrefs.
 */
class OnboardingStateUseCaseDefinition: Function2<Scope, a, FirstLaunchPrefs> {
    override fun invoke(scope: Scope, it: a): FirstLaunchPrefs {
        return FirstLaunchPrefs(
            onBoardingViewStore = scope.get()
        )
    }
}
