package com.mimeza.fromm.domain.fan.usecases.apptheme

import theme.ArtiThemeInfo

/**
 * 아티 테마 다운로드용 param
 *
 * selectedTheme
 * - 다운로드 및 적용할 아티 테마
 */
data class DownloadArtiThemeParam(val selectedTheme: ArtiThemeInfo) {
    /**
     * The printed label is "Param", not the class name.
     */
    override fun toString(): String = "Param(selectedTheme=$selectedTheme)"
}
