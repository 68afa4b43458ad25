package com.mimeza.fromm.domain.live.usecases

/** The host's room is missing, its chat room is missing, or the live has ended. */
data object JoinLiveFailure : LiveEventBase()

/** Starting or resuming the publish failed; the stream was stopped and the room closed. */
data object PublishFailure : LiveRequestBase()

/** The chat connection is closed, so the live room has to be joined again. */
data object LiveRoomMissing : LiveCallback

/** Reading the live state failed. */
data object ConnectionLost : LiveCallback
