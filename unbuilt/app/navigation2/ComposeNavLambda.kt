/*
 * A one-argument callback whose integer kind selects one of many unrelated behaviours. These
 * include setting a nav argument's type, wrapping ViewModelExtras, calling Compose animation
 * helpers, returning a back-stack entry's key, passing a SQLiteConnection to Room, and classifying
 * MviBase values. Each branch casts p1 to the type it expects. Passing the wrong type for a kind
 * throws ClassCastException, and passing null where the cast is non-null also throws. Many
 * branches take their argument and return Unit, and every unlisted kind falls to the last branch.
 */
package app.navigation2

import androidx.compose.animation.core.b_2
import androidx.compose.animation.i_2
import androidx.compose.animation.t_2
import androidx.compose.ui.layout.M_2
import androidx.lifecycle.v_2
import androidx.navigation.compose.a_2
import androidx.navigation.compose.h_2
import androidx.room.RoomRawQuery
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import app.lifecycle.ViewModelExtras
import app.navigation3.CallbackHolder
import app.navigation3.ChatMessageState
import app.navigation3.ExoPlayerOwner
import app.navigation3.NavBackStackEntry
import app.navigation3.NavDestination
import app.sqlite.SQLiteConnection
import app.ui.helpers.UiHelpers
import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.core.architecture.mvi.AppComponent
import com.mimeza.fromm.core.architecture.mvi.EditBirthdayAction
import com.mimeza.fromm.core.architecture.mvi.MviBase
import com.mimeza.fromm.core.architecture.mvi.OnLaunch
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.y_2

class ComposeNavLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // argumentType is read from ExoPlayerOwner on every invocation, even for kinds that never
        // use it.
        val argumentType: CallbackHolder = ExoPlayerOwner.argumentType
        when (kind) {
            0 -> {
                // Kinds 0–5 and 17–19 are identical: each sets argument.type on the given
                // ChatMessageState to the shared argumentType.
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            1 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            2 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            3 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            4 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            5 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            6 -> {
                val extras = p1 as ViewModelExtras
                // Kind 6 passes the ViewModelExtras through v_2.b and returns the a_2 built from
                // that result.
                return a_2(v_2.b(extras))
            }
            7 -> {
                // The nullable cast lets null through here. Kinds 7 and 9 differ only in calling
                // t_2.a or t_2.b with the same arguments.
                val scope = p1 as i_2?
                return t_2.a(b_2.t(700, 0, null, 6), 2)
            }
            8 -> {
                val scope = p1 as i_2
                // Two casts must both succeed: scope.c() must be a NavBackStackEntry, and its
                // destination must be an h_2. This branch always returns null.
                val destination = (scope.c() as NavBackStackEntry).destination as h_2
                NavDestination.flags
                // Walks the destination hierarchy without using its entries.
                for (parent in UiHelpers.toSequence(destination)) {
                }
                return null
            }
            9 -> {
                val scope = p1 as i_2?
                return t_2.b(b_2.t(700, 0, null, 6), 2)
            }
            10 -> {
                val it = p1 as NavBackStackEntry
                // Kind 10 returns the entry's key as is.
                return it.key
            }
            11 -> {
                val connection = p1 as SQLiteConnection
                // Kinds 11–13 each give the connection to a single Room call and return whatever
                // that call returns.
                return RoomRawQuery.a(connection)
            }
            12 -> {
                val it = p1 as SQLiteConnection
                return TransactorKt.a(it)
            }
            13 -> {
                val it = p1 as SQLiteConnection
                return TriggerBasedInvalidationTracker.c(it)
            }
            14 -> {
                // This throws if p1 is null or not a String; otherwise the branch returns Unit.
                val action = p1 as String
                return Unit
            }
            15 -> {
                val target = p1 as i_2
                // Kinds 15 and 16 differ only in calling Utf8Processor.I or Utf8Processor.K. Both
                // require a non-null i_2 argument.
                return Utf8Processor.I()
            }
            16 -> {
                val target = p1 as i_2
                return Utf8Processor.K()
            }
            17 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            18 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            19 -> {
                val `$this$navArgument` = p1 as ChatMessageState
                `$this$navArgument`.argument.type = argumentType
                return Unit
            }
            20 -> {
                // The nullable casts in kinds 20 and 21 accept null. Kind 21 returns its argument
                // unchanged, null included.
                val state = p1 as M_2?
                return Unit
            }
            21 -> {
                val state = p1 as coil3.compose.i_2?
                return state
            }
            22 -> {
                val it = p1 as MviBase
                // Kind 22 returns true for any non-null MviBase.
                return true
            }
            23 -> {
                val it = p1 as MviBase
                // Classification examples: EditBirthdayAction gives true. OnLaunch with value true
                // gives true, with false gives false, with a non-Boolean value such as "x" gives
                // true, and with null gives false. AppComponent gives false. Any other MviBase
                // subtype throws NoWhenBranchMatchedException.
                return when (it) {
                    is EditBirthdayAction -> true
                    is OnLaunch -> {
                        val value = it.value
                        if (value is Boolean) value else value != null
                    }
                    is AppComponent -> false
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            24 -> {
                // A null p1 or a non-Long value throws here.
                val it = p1 as Long
                return Unit
            }
            25 -> {
                // Kinds 25–28 and every unlisted kind require a non-null y_2 and return Unit.
                val it = p1 as y_2
                return Unit
            }
            26 -> {
                val it = p1 as y_2
                return Unit
            }
            27 -> {
                val it = p1 as y_2
                return Unit
            }
            28 -> {
                val it = p1 as y_2
                return Unit
            }
            else -> {
                val it = p1 as y_2
                return Unit
            }
        }
    }
}
