package com.example.savefromNew.main.usecases

import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.remote_config.Configs

class BuildFlowCoroutine(
  private val useCase: GetUpdateUrlAndSaveConfigsUseCase,
  private val configState: Configs,
) {
  /**
   * With ads enabled, or with empty updateData, updateData is never parsed, and both branches
   * return flowOf("").
   */
  suspend operator fun invoke(unit: Unit) = if (useCase.flavorProvider.adsEnabled) {
    flowOf("")
  } else if (configState.updateData.isEmpty()) {
    flowOf("")
  } else {
    ParseUpdateDataCoroutine(useCase, configState.updateData).parse()
  }
}
