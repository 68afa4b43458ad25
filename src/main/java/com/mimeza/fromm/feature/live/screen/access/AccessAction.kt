package com.mimeza.fromm.feature.live.screen.access

import com.mimeza.fromm.core.architecture.mvi.MviAction

/** What the access screen asks AccessViewModel to do: OnLaunch, EnterRoom. */
sealed interface AccessAction : MviAction
