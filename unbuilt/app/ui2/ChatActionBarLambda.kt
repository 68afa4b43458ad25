/*
 * Serves one three-argument lambda body for two uses, chosen by kind. Kind 0 takes a Modifier and
 * returns it combined with a stored ChatMessageState, an interaction source and two BaseViewModel
 * actions. Any other kind takes a RowScope, emits the live chat and setting IconLabelButtons and
 * returns Unit. Both callbacks pass unchanged from the constructor into whichever path runs, and
 * kind 0 needs the composer to be a ComposerImpl.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.util.HashUtil
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.component.ChatComponentsKt

class ChatActionBarLambda(
    val onLiveChatClick: () -> Unit,
    val onSettingClick: () -> Unit,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(modifierOrRow: Any?, composerRef: Any?, intVal: Any?): Any? {
        val composer = composerRef as Composer
        if (kind == 0) {
            val modifier = modifierOrRow as Modifier
            (intVal as Number).toInt()
            val composerImpl = composer as ComposerImpl
            composerImpl.X(-2089802470)
            composerImpl.X(-28555440)
            var rememberedState = composerImpl.L()
            val empty = androidx.compose.runtime.i_2.a
            // A ChatMessageState is built and given to i0 only when L yields empty; otherwise the
            // stored instance is cast and reused, and the interaction source below follows the
            // same compare-with-empty pattern through rememberedValue.
            if (rememberedState == empty) {
                rememberedState = app.ui2.ChatMessageState()
                composerImpl.i0(rememberedState)
            }
            val chatMessageState = rememberedState as app.ui2.ChatMessageState
            composerImpl.p(false)
            var rememberedSource = composerImpl.run { startReplaceGroup(-28551664); rememberedValue() }
            if (rememberedSource == empty) {
                rememberedSource = HashUtil.h(composerImpl)
            }
            val mutableInteractionSource = rememberedSource as MutableInteractionSource
            composerImpl.p(false)
            composerImpl.X(-28547392)
            // `or` evaluates both sides, so i and g both run on every pass; a new BaseViewModel is
            // built when either returns true or nothing is stored yet.
            val changed = composerImpl.i(chatMessageState) or composerImpl.g(onLiveChatClick)
            var rememberedClick = composerImpl.L()
            if (changed || rememberedClick == empty) {
                rememberedClick = BaseViewModel(chatMessageState, onLiveChatClick, 1)
                composerImpl.i0(rememberedClick)
            }
            val clickAction = rememberedClick as () -> Unit
            composerImpl.p(false)

            composerImpl.X(-28549764)
            val changed2 = composerImpl.i(chatMessageState) or composerImpl.g(onSettingClick)
            var rememberedClick2 = composerImpl.L()
            if (changed2 || rememberedClick2 == empty) {
                rememberedClick2 = BaseViewModel(chatMessageState, onSettingClick, 2)
                composerImpl.i0(rememberedClick2)
            }
            val onSettingClickLambda = rememberedClick2 as () -> Unit
            composerImpl.p(false)
            // The four X calls plus startReplaceGroup are balanced by five p(false) calls, and the
            // last of these, just after this line, matches the first X; keep them paired when
            // adding steps.
            val modifierClickable = androidx.compose.foundation.g_2.m(modifier, mutableInteractionSource, clickAction, onSettingClickLambda, 444)
            composerImpl.p(false)
            return modifierClickable
        } else {
            val rowScope = modifierOrRow as RowScope
            // With intVal 16, 16 and 0x11 gives 16, so R runs instead of the buttons whenever B()
            // is true; intVal 17 gives 17 and intVal 0 gives 0, so both draw them.
            if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                (composer as ComposerImpl).R()
            } else {
                ChatComponentsKt.IconLabelButton(R.drawable.ic_user_list, false, 0L, "live_chat", onLiveChatClick, composer, 3072, 6)
                ChatComponentsKt.IconLabelButton(R.drawable.ic_setting, false, 0L, "setting", onSettingClick, composer, 3072, 6)
            }
            return Unit
        }
    }
}
