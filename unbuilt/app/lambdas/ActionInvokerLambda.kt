/*
 * Wraps a captured no-argument callback as a one-argument function, where mode picks how the
 * argument is cast and checked: modes 0 and 2 and any mode above 3 return Unit, mode 1 passes
 * callback and argument to RoomDatabase.a, and mode 3 returns the callback's result.
 */
package app.lambdas

import androidx.compose.ui.focus.FocusStateImpl
import androidx.room.RoomDatabase

import app.database.DatabaseConnection
import app.geometry.PointerOffset

import com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeEffect

// 캡처된 () -> Any? 를 단일 인자 콜백으로 변환하는 브리지 람다 무리.
class ActionInvokerLambda(
    val mode: Int,
    val callback: () -> Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The offset is only type-checked and never read; a non-PointerOffset argument
                // throws ClassCastException before the callback runs.
                arg as PointerOffset
                callback()
                return Unit
            }
            1 -> return RoomDatabase.a(callback, arg as DatabaseConnection)
            2 -> {
                if ((arg as FocusStateImpl).a()) {
                    callback()
                }
                return Unit
            }
            3 -> return callback()
            else -> {
                val effect = arg as WelcomeEffect
                // Any effect other than Complete throws NoWhenBranchMatchedException and skips the
                // callback.
                if (effect != WelcomeEffect.Complete) {
                    throw NoWhenBranchMatchedException()
                }
                callback()
                return Unit
            }
        }
    }
}
