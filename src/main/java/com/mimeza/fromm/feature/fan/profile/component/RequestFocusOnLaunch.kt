/*
 * Requests focus on the given requester once, when this composable enters composition. The Unit
 * key keeps recomposition from requesting focus again.
 */
package com.mimeza.fromm.feature.fan.profile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun RequestFocusOnLaunch(
    focusRequester: FocusRequester
) {
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
