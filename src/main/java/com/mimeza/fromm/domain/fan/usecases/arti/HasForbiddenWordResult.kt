/*
 * Names the forbidden word that made a settings check fail.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class HasForbiddenWordResult(val forbiddenWord: String): ArtiListener {
    override fun toString() = "HasForbiddenWord(forbiddenWord=$forbiddenWord)"
}
