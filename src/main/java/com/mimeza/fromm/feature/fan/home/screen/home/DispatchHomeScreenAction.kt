package com.mimeza.fromm.feature.fan.home.screen.home

// Adapts a plain action callback to the suspend block the effect collector expects.
internal fun dispatchHomeScreenAction(onAction: (HomeScreenAction) -> Unit): suspend (HomeScreenAction) -> Unit =
    onAction::invoke
