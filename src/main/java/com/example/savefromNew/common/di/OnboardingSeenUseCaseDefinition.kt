package com.example.savefromNew.common.di

import com.example.savefromNew.onboarding.usecases.FirstLaunchDataStore
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Produces a FirstLaunchDataStore from the same dependency type that FirstLaunchPrefs uses.
 */
class OnboardingSeenUseCaseDefinition: Function2<Scope, a, FirstLaunchDataStore> {
    override fun invoke(scope: Scope, it: a): FirstLaunchDataStore {
        return FirstLaunchDataStore(
            onBoardingViewStore = scope.get()
        )
    }
}
