package com.mimeza.fromm.common.compose.components.dialog

import androidx.compose.runtime.Composable

/**
 * A dialog whose whole content the caller composes. Two instances are equal exactly when their
 * content lambdas are equal.
 */
data class CustomDialog(val content: @Composable () -> Unit) : DialogState()
