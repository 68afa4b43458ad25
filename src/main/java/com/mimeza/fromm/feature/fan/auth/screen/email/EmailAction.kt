/*
 * Root type for every user intent that the email screen's view model handles.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import com.mimeza.fromm.core.architecture.mvi.MviAction

sealed interface EmailAction : MviAction
