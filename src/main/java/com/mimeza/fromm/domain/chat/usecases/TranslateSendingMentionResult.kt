package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.TranslatedMessage

/** The mention's translation, carried in additionalTranslatedText; null when it failed. */
data class TranslateSendingMentionResult(val translatedMessage: TranslatedMessage?)
