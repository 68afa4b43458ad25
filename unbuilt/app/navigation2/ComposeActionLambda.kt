/*
 * A no-argument callback that runs one action on a NavController, chosen by the integer kind. Kind
 * 0 finishes the host Activity, kind 3 stores an "agreed" flag before popping, kind 8 updates the
 * back callback, and kind 9 returns a new GraphInflater. Every other kind, including unlisted
 * values, only calls popBackStack.
 */
package app.navigation2

import android.app.Activity
import app.navigation3.GraphInflater
import app.navigation3.NavController

/**
 * Because kind is fixed at construction, a given instance always performs the same action.
 */
class ComposeActionLambda(@JvmField val host: NavController, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (host.context as Activity).finish()
                return Unit
            }
            1 -> {
                host.popBackStack()
                return Unit
            }
            2 -> {
                host.popBackStack()
                return Unit
            }
            3 -> {
                val controller = host
                // Because of the safe calls, the flag is skipped when there is no current entry or
                // no saved state handle, but the pop still happens. The write is made before
                // popBackStack, while currentEntry still refers to the entry being left.
                controller.currentEntry()?.savedStateHandle()?.b(true, "agreed")
                controller.popBackStack()
                return Unit
            }
            4 -> {
                host.popBackStack()
                return Unit
            }
            5 -> {
                host.popBackStack()
                return Unit
            }
            6 -> {
                host.popBackStack()
                return Unit
            }
            7 -> {
                host.popBackStack()
                return Unit
            }
            8 -> {
                val handler = host
                val backCallback = handler.backCallback
                val hasBackStack = handler.hasBackStack
                var blockHS = false
                // blockHS is true only when hasBackStack holds and more than one entry exists. For
                // example, size 3 gives true, and size 1 gives false.
                if (hasBackStack && handler.backStackSize() > 1) {
                    blockHS = true
                }
                backCallback.a = blockHS
                val currentOnBack = backCallback.c
                // c is invoked only when it is non-null. The unchecked cast throws if c is not a
                // function.
                if (currentOnBack != null) {
                    (currentOnBack as () -> Any?).invoke()
                    return Unit
                }
                return Unit
            }
            9 -> {
                val context = host.context
                val navigatorProvider = host.backStackOwner.navigatorProvider
                // This is the only branch whose result is not Unit.
                return GraphInflater()
            }
            10 -> {
                host.popBackStack()
                return Unit
            }
            11 -> {
                host.popBackStack()
                return Unit
            }
            12 -> {
                host.popBackStack()
                return Unit
            }
            else -> {
                host.popBackStack()
                return Unit
            }
        }
    }
}
