/*
 * Sealed, so a when over these three objects needs no else branch.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

/** How a theme download ended. */
sealed interface DownloadArtiThemeResult {
    data object Success : DownloadArtiThemeResult

    data object Failure : DownloadArtiThemeResult

    data object Cancelled : DownloadArtiThemeResult
}
