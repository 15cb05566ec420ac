/*
 * Builds a new ExoPlayer on every invocation from the Context resolved in the Koin scope, keeping
 * the builder's default settings.
 */
package com.example.savefromNew.common.di

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExoPlayerFactory : Function2<Scope, ParametersHolder, ExoPlayer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExoPlayer =
        scope.run { ExoPlayer.Builder(get<Context>()).build() }
}
