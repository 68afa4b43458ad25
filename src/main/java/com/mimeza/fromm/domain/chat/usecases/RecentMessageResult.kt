package com.mimeza.fromm.domain.chat.usecases

/** Whether restoring the recent messages went through. */
sealed interface RecentMessageResult

data object RecentMessageFoundResult : RecentMessageResult

data object NoRecentMessageResult : RecentMessageResult
