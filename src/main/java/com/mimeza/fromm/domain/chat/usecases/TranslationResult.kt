package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage

/** A failed translation gives a null message. */
data class TranslationResult(val translatedMessage: TranslatedMessage?)
