package com.mimeza.fromm.feature.live.utils.rootencoder

// The stream client's connection events that have no data, as the controller's listeners get them.

data object OnConnectionSuccess : RootEncoderEvent

data object OnDisconnect : RootEncoderEvent

data object OnAuthError : RootEncoderEvent

data object OnStreamStopped : RootEncoderEvent
