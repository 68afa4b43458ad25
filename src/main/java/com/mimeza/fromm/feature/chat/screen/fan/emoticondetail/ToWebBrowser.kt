package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

/**
 * 웹 브라우저 이동.
 *
 * @property url 목적지 URL.
 */
internal data class ToWebBrowser(
    internal val url: String,
) : EmoticonDetailEffect.Navigation
