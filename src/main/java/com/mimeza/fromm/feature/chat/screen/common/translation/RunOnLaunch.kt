/*
 * Forwards a TranslationAction straight to the view model's handleIntent.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation

internal fun TranslationViewModel.runOnLaunch(action: TranslationAction) = handleIntent(action)
