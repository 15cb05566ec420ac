package com.example.savefromNew.main.usecases

import com.google.android.exoplayer2.ui.j
import net.galvivik.helper.remote_config.RemoteConfigSnapshot
import net.galvivik.helper.utils_api.common.set

class BuildCoroutine(
  private val useCase: GetUpdateUrlAndSaveConfigsUseCase,
) {
  /**
   * The preferences write and the update-flow builder both use the same configState snapshot.
   */
  suspend operator fun invoke(configState: RemoteConfigSnapshot) = j.r(
    useCase.datastore.set(PreferencesDefaultsWriter(configState)),
    BuildFlowCoroutine(useCase, configState)::invoke
  )
}
