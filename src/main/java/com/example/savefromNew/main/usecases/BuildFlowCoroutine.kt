package com.example.savefromNew.main.usecases

import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.m0
import net.galvivik.helper.remote_config.RemoteConfigSnapshot

class BuildFlowCoroutine(
  private val useCase: GetUpdateUrlAndSaveConfigsUseCase,
  private val configState: RemoteConfigSnapshot,
) {
  /**
   * With ads enabled, or with empty updateData, updateData is never parsed, and both branches
   * return h("").
   */
  suspend operator fun invoke(unit: Unit) = if (useCase.flavorProvider.adsEnabled) {
    h("")
  } else if (configState.updateData.isEmpty()) {
    h("")
  } else {
    m0(ParseUpdateDataCoroutine(useCase, configState.updateData))
  }
}
