package com.example.savefromNew.common.di

import android.content.Intent
import android.os.Bundle
import com.example.savefromNew.App
import com.example.savefromNew.KoinStartup
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @get:Rule val koin = KoinStopper()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionIsBuiltOnceFromTheGraphAndAScreensArguments() {
        // No type is defined twice: loading the start's modules with overriding off throws otherwise.
        koinApplication {
            allowOverride(false)
            KoinStartup(RuntimeEnvironment.getApplication() as App).invoke(this)
        }.close()

        Phone.startProviders()
        val koin = GlobalContext.get()
        // A screen's presenter may refuse empty arguments; what counts is that Koin finds every part.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.toSet().mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(Bundle(), Intent()) } }
                .exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() }
                ?.takeIf { it.javaClass.name.startsWith("org.koin.") }
                ?.let { "${definition.primaryType.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
