/*
 * Writes an event into the captured state holder, with mode selecting the expected argument type
 * and how it becomes the stored value; modes 1, 3 and 7 behave the same, and any mode outside 0 to
 * 7 stores a Boolean.
 */
package app.lambdas

import androidx.compose.runtime.Z_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.text.N_2

import app.hashtag.HashtagWithRange
import app.ui.units.ComposableLifecycleHandler

class StateSetterLambda(
    val state: Z_2<Any?>,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (mode) {
            0 -> state.value = v as N_2
            1 -> state.value = (v as FocusStateImpl).a()
            2 -> state.value = v as String
            3 -> state.value = (v as FocusStateImpl).a()
            4 -> state.value = v as HashtagWithRange
            // Pair 의 first 는 유지하고 second 만 packedValue 의 하위 32비트로 바꾼다.
            5 -> state.value = (state.value as Pair<*, *>).first to ((v as ComposableLifecycleHandler).packedValue and 0xFFFFFFFFL).toInt()
            // The Float is only type-checked; every such event stores false whatever its value.
            6 -> { v as Float; state.value = false }
            7 -> state.value = (v as FocusStateImpl).a()
            else -> state.value = v as Boolean
        }
    }
}
