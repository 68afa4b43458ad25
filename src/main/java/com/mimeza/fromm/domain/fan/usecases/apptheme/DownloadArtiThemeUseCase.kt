/*
 * Downloads the selected theme's images through the handler, then saves the theme id with the
 * returned image URIs in the repository. Every outcome becomes a DownloadArtiThemeResult instead
 * of an exception.
 */
package com.mimeza.fromm.domain.fan.usecases.apptheme

import com.mimeza.fromm.core.model.exceptions.AppThemeException
import handler.AppThemeHandler
import java.util.concurrent.CancellationException
import repository.AppThemeRepository

/**
 * 아티 테마 다운로드 UseCase
 *
 * 선택한 아티 테마를 다운로드받아 저장소에 보존합니다.
 */
class DownloadArtiThemeUseCase(
    private val appThemeHandler: AppThemeHandler,
    private val appThemeRepository: AppThemeRepository,
) {
    /**
     * 아티 테마 다운로드
     *
     * @param param 다운로드할 아티 테마
     */
    suspend operator fun invoke(param: DownloadArtiThemeParam): DownloadArtiThemeResult =
        try {
            // This must run before saving, because the repository stores the URIs it returns; if
            // it throws, nothing is saved.
            val internalImageUri =
                appThemeHandler.downloadArtiThemeImages(
                    selectedArtiTheme = param.selectedTheme,
                )
            appThemeRepository.saveArtiTheme(
                themeId = param.selectedTheme.id,
                downloadImages = internalImageUri,
            )
            // Success is returned only after both calls have returned.
            DownloadArtiThemeResult.Success
        } catch (e: AppThemeException.ArtiThemeDownloadFailed) {
            DownloadArtiThemeResult.Failure
        } catch (e: CancellationException) {
            // Coroutine cancellation uses this same exception type on the JVM, so it is returned
            // as Cancelled instead of being rethrown.
            DownloadArtiThemeResult.Cancelled
        } catch (e: Exception) {
            // The first matching catch wins, so this catch-all only sees exceptions that the two
            // branches above did not match.
            DownloadArtiThemeResult.Failure
        }
}
