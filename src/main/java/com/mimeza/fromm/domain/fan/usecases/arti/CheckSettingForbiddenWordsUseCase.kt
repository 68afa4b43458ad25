/*
 * Checks settings text for forbidden words and returns UpdateSuccess unless a forbidden word is
 * found under the checked target.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import com.mimeza.fromm.core.model.exceptions.CommonException
import repositories.FanRepository

class CheckSettingForbiddenWordsUseCase(
    val fanRepository: FanRepository
) {
    suspend operator fun invoke(param: CheckSettingForbiddenWordsParam): ArtiListener {
        return try {
            // Empty text skips the repository call and counts as a success.
            if (param.text.isEmpty()) {
                UpdateSuccess
            }
            else {
                fanRepository.checkForbiddenWords(param.target, param.text)
                UpdateSuccess
            }
        } catch (e: CommonException.ForbiddenContent) {
            // Only words listed under the checked target count, so words for other targets fall
            // through to UpdateSuccess.
            val forbiddenWord = e.words[param.target]?.firstOrNull()
            if (forbiddenWord != null) {
                HasForbiddenWordResult(forbiddenWord)
            }
            else {
                UpdateSuccess
            }
        }
    }
}
