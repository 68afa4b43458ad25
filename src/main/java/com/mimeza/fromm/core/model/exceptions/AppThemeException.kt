/*
 * Theme errors that all carry UNKNOWN_ERROR as their message, so callers can tell the three cases
 * apart only by type.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class AppThemeException : AppException(
    message = ErrorMessages.UNKNOWN_ERROR
) {
    data object ArtiThemeNotFound: AppThemeException()

    data object HasNoAppliedArtiTheme: AppThemeException()

    data object ArtiThemeDownloadFailed: AppThemeException()
}
