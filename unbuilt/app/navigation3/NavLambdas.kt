/*
 * Acts as one function object whose behavior is fixed by the integer key given at construction.
 * Keys 0–25 are handled by a first when that returns directly. Any other key falls to a second
 * when, where 26–28 have their own results and every other key, negatives included, takes the else
 * branch. Cases unwrap contexts, build a NavControllerViewModel, read an entry's parent or id,
 * negate an Int, or set an ArgumentScope's argument type.
 */
package app.navigation3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.navigation.entry.StateHandleViewModel
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.inappweb.util.LambdaSwitch

/**
 * Several small navigation lambdas in one class; [key] selects which one runs.
 */
class NavLambdas(@JvmField val key: Int) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(key){
            // A non-Context argument throws ClassCastException, and a Context that is not a
            // ContextWrapper yields null.
            0 -> return (p1 as Context).let {
                (it as? ContextWrapper)?.baseContext
            }
            1 -> return NavControllerViewModel()
            // Unlike key 0, a non-Context argument yields null instead of throwing.
            2-> return (p1 as? Context)?.let {
                (p1 as? ContextWrapper)?.baseContext
            }
            3-> return (p1 as? Context)?.let {
                (p1 as? Activity)
            }
            4-> return (p1 as? AlreadySubscribedResult)?.parent
            5-> return (p1 as? AlreadySubscribedResult)?.let {
                (it as? BottomSheetRequest)?.let { graph ->
                    graph.nodes.findNode(graph.nodes.startId)
                }
            }
            // Keys 6 and 7 behave the same; Int.MIN_VALUE negates to itself by overflow.
            6-> return -(p1 as Int)
            7-> return -(p1 as Int)
            8-> return (p1 as U0.c_2).let {
                StateHandleViewModel(androidx.lifecycle.v_2.b(it))
            }
            9-> return (p1 as AlreadySubscribedResult).let {
                val result = it.parent
                // The parent is returned only when this entry is its start node: startId 5 with
                // info.id 5 returns the parent, while info.id 7 returns null.
                if (result != null && result.nodes.startId == it.info.id) {
                    result
                } else {
                    null
                }
            }
            10-> return (p1 as AlreadySubscribedResult).let {
                val result = it.parent
                if (result != null && result.nodes.startId == it.info.id) {
                    result
                } else {
                    null
                }
            }
            11-> return (p1 as AlreadySubscribedResult).let {
                it.info.id
            }
            12-> return p1 as? kotlinx.coroutines.u_2
            13-> return 300L
            14 -> return androidx.compose.foundation.lazy.grid.d_2(
                androidx.compose.foundation.lazy.grid.g_2.a(androidx.compose.foundation.lazy.grid.v_2.b)
            )
            15-> return (p1 as lb.i_2<*>).let {
                it.iterator()
            }

            // Key 16 returns its input, 17 tests for null, and 18 and 19 ignore the input.
            16-> return p1
            17-> return (p1 == null)
            18-> return Unit
            19-> return Unit
            // Keys 20–25 change the scope's argument in place and return Unit; 24 repeats 20 and
            // 25 repeats 21.
            20 -> return (p1 as ArgumentScope).let {
                it.argument.type = ArgumentTypes.stringType; Unit
            }
            21 -> return (p1 as ArgumentScope).let {
                it.argument.type = ArgumentTypes.intType; Unit
            }
            22 -> return (p1 as ArgumentScope).let {
                val argument = it.argument
                // Only this case also sets isNullable.
                argument.type = ArgumentTypes.stringType; argument.isNullable = true; Unit
            }
            23 -> return (p1 as ArgumentScope).let {
                it.argument.type = ClassArgumentType(Direction::class.java); Unit
            }
            24 -> return (p1 as ArgumentScope).let {
                it.argument.type = ArgumentTypes.stringType; Unit
            }
            25 -> return (p1 as ArgumentScope).let {
                it.argument.type = ArgumentTypes.intType; Unit
            }
        }
        return when(key){
            26 -> androidx.compose.animation.t_2
                .c(
                    androidx.compose.animation.core.b_2.t(300, 0, null, 6),
                    LambdaSwitch(23)
                )
            27 -> androidx.compose.animation.t_2.b(androidx.compose.animation.core.b_2.t(150, 0, null, 6), 2)

            28 -> androidx.compose.animation.t_2.a(androidx.compose.animation.core.b_2.t(150, 0, null, 6), 2)

            else -> androidx.compose.animation.t_2.g(androidx.compose.animation.core.b_2.t(300, 0, null, 6), LambdaSwitch(23))
        }
    }
}
