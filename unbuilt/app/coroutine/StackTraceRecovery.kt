/*
 * Declares a flag holder and private class-name constants; each name comes from reflection,
 * falling back to a fixed string if the lookup throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.ui4.UiUtils
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object StackTraceRecovery {
    @JvmField
    val enabledFlag: Int = 0
}

/**
 * Synthetic frame named after UiUtils, taking file and line from this initializer's own top frame.
 */
private val COROUTINE_PREFIX = Exception().stackTrace[0].let { element ->
    StackTraceElement("_COROUTINE.".plus(UiUtils::class.java.simpleName), "_", element.fileName, element.lineNumber)
}

private val baseContinuationImplClassName =
    runCatching { BaseContinuationImpl::class.java.canonicalName }
        .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

private val stackTraceRecoveryClassName =
    runCatching { StackTraceRecovery::class.java.canonicalName }
        .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
