/*
 * For one Configs value, it writes defaults through PreferencesDefaultsWriter. Each value that
 * write emits then goes, in order, to BuildFlowCoroutine for the same config.
 */
package com.example.savefromNew.main.usecases

import kotlinx.coroutines.flow.flatMapConcat
import net.galvivik.helper.remote_config.Configs
import net.galvivik.helper.utils_api.common.set

class BuildCoroutine(
  private val useCase: GetUpdateUrlAndSaveConfigsUseCase,
) {
  suspend operator fun invoke(configState: Configs) =
    useCase.datastore.set(PreferencesDefaultsWriter(configState))
      .flatMapConcat(BuildFlowCoroutine(useCase, configState)::invoke)
}
