/*
 * Acts as a four-argument lambda that draws one of three sections chosen by kind, handing onClick
 * to each; the composer and change flags arrive untyped and are cast before use.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import androidx.compose.runtime.Composer
import appbar.TopBarContent
import com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeScreen
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailComposables
import component.GridActionItem
import composables.LambdaBlock
import app.lambdas.ActionInvokerLambda

class ScreenSectionRenderer(
    val kind: Int,
    val onClick: () -> Unit
) : (Any?, Any?, Any?, Any?) -> Unit {

    // Kind 0 renders a grid item, kind 1 the sticky header, any other kind the welcome destination.
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        // A non-Number changed argument makes this cast throw ClassCastException.
        val changedFlags = (changed as Number).toInt()
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal 128 and the composer is skipping; for
                // example, changed 0x80 gives 0x80 and 0x81 = 128, so the group ends early.
                if ((changedFlags and 0x81) != 128 || !composer.skipping) {
                    GridActionItem(0, composer, null, onClick)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changedFlags and 0x81) != 128 || !composer.skipping) {
                    val headerContent = TicketDetailComposables.headerContent
                    TopBarContent(null, null, LambdaBlock(false, onClick, headerContent, 9), null, composer, 0, 11)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The replace group wraps the remember step so the cached wrapper keeps its slot
                // between recompositions.
                composer.startReplaceGroup(1249125938)
                val onClickChanged = composer.changed(onClick)
                var remembered = composer.rememberedValue()
                // The wrapper is rebuilt only when onClick changed or nothing was cached yet.
                if (onClickChanged || remembered == Composer.Empty) {
                    remembered = ActionInvokerLambda(4, onClick)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = remembered as (Any?) -> Unit
                composer.endReplaceGroup()
                WelcomeScreen(onAction, null, null, composer, 0)
            }
        }
    }
}
