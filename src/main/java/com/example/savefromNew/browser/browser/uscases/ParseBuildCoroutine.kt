package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Chooses between full parsing and a failure built from the decoded status.
 */
internal suspend fun ParseFromSavefromUseCase.parseBuildCoroutine(
    response: Response,
    jsonString: String
): Flow<BrowserPresenter.Result> {
    // Only an explicit "false" counts as failure; a missing flag is treated as success
    return if (response.isSuccess != false) {
        parseFlow(jsonString)
    } else {
        // A null responseType gives a Failure with an empty code.
        flowOf(BrowserPresenter.Result.Failure(
            response.responseType.orEmpty()
        ))
    }
}
