package com.mimeza.fromm.domain.live.usecases

/** What GetPreviousMessagesUseCase found: MessagesSuccess, or GetPreviousMessagesFailure when the fetch failed. */
abstract class RecentMessagesResult

data object GetPreviousMessagesFailure : RecentMessagesResult()
