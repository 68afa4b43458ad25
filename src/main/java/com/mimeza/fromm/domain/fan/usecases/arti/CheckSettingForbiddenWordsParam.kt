/*
 * Holds the setting target key and the text to check for forbidden words.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class CheckSettingForbiddenWordsParam(val target: String, val text: String) {
    override fun toString() = "Param(target=$target, text=$text)"
}
