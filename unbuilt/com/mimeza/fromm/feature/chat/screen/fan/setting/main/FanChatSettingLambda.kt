/*
 * Puts four composable bodies behind one Function3: caseIndex picks the body, and captured holds
 * the object that body depends on. Cases 0 and 2 take a hide callback and a Compose changed-flag
 * int. They keep their callbacks in replaceable groups and then show a report dialog or a confirm
 * dialog. Case 1 emits a full-size column layout node that takes clicks around the captured
 * content. Any other index draws a tab indicator under the captured MediaBoxTab.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.feature.live.screen.playback.PlaybackCallback
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import confirm.ConfirmDialog
import report.ReportDialog
import theme.LocalAppColors

// Several composable lambda bodies share this class; caseIndex selects which one runs.
class FanChatSettingLambda(val caseIndex: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val hide = p1 as Function0<Unit>
                val composer = p2 as Composer
                var intValue = p3 as Int
                val viewModel = captured as FanChatSettingViewModel
                // When the caller left hide's flag bits unknown (intValue and 6 equals 0), hide is
                // compared with the last composition and marked 4 if it changed or 2 if it did
                // not.
                if (intValue and 6 == 0) intValue = intValue or if (composer.changed(hide)) 4 else 2
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping. For example, 18 and 19 is 18, so it may skip; 20 and 19 is 16, so the
                // body runs.
                if (intValue and 19 != 18 || !composer.skipping) {
                    composer.startReplaceableGroup(-668710193)
                    // The state is remembered at this position, so typed report text survives
                    // recomposition. It starts as an empty string.
                    val text = composer.rememberedValue().let { if (it == Composer.Empty) { val n = mutableStateOf(""); composer.updateRememberedValue(n); n } else it } as MutableState<String>
                    composer.endReplaceableGroup()
                    val value = text.value
                    composer.startReplaceableGroup(-668704154)
                    // This handler is built once, because it only writes into the remembered state
                    // and captures nothing that changes.
                    val onValueChange = composer.rememberedValue().let { if (it == Composer.Empty) { val n: (String) -> Unit = { newText -> text.value = newText }; composer.updateRememberedValue(n); n } else it } as (String) -> Unit
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-668701699)
                    // This is true only when hide's bits are exactly 4, which means changed. A
                    // value of 2, meaning unchanged, gives false.
                    val hideChanged = intValue and 14 == 4
                    val submitChanged = composer.changed(viewModel) or hideChanged
                    // The handler is rebuilt when the view model or hide changes, so it never
                    // calls a stale reference. It reads text.value at click time, sends the action
                    // first and only then hides the dialog.
                    val onSubmit = composer.rememberedValue().let { if (submitChanged || it == Composer.Empty) { val n = { viewModel.onAction(OnClickReportConfirm(text.value)); hide() }; composer.updateRememberedValue(n); n } else it } as Function0<Unit>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-668690918)
                    // Dismissing only calls hide; no action reaches the view model.
                    val onDismiss = composer.rememberedValue().let { if (hideChanged || it == Composer.Empty) { val n = { hide() }; composer.updateRememberedValue(n); n } else it } as Function0<Unit>
                    composer.endReplaceableGroup()
                    ReportDialog(value, onValueChange, onSubmit, onDismiss, composer, 48)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                val visibility = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val modifier = Modifier.fillMaxSize()
                composer.startReplaceableGroup(-167500726)
                // The interaction source is remembered so the same instance is reused on every
                // recomposition.
                val interactionSource = composer.rememberedValue().let { if (it == Composer.Empty) { val n = MutableInteractionSource(); composer.updateRememberedValue(n); n } else it } as MutableInteractionSource
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-167496987)
                // The click handler does nothing and there is no indication, so the full-size
                // column takes taps with no ripple and no action.
                val onClick = composer.rememberedValue().let { if (it == Composer.Empty) { val n = {}; composer.updateRememberedValue(n); n } else it } as Function0<Unit>
                composer.endReplaceableGroup()
                val tmp = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                val composable = captured as ComposableLambda
                // Children stack from the top and line up at the start edge.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val outerLocalMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, tmp)
                val factory = ComposeUiNode.Constructor
                // On first composition a new node is created; later compositions reuse the
                // existing node. The measure policy, composition locals, key hash and modifier are
                // then pushed into the node before the children compose.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(outerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written again only on insert or when it differs from the
                // remembered hash, which skips needless node updates.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The captured content runs inside this node with ColumnScopeInstance as its
                // receiver, so it composes as the column's children.
                composable.invoke(ColumnScopeInstance, composer, 6)
                composer.endNode()
            }
            2 -> {
                val hide = p1 as Function0<Unit>
                val composer = p2 as Composer
                var intValue = p3 as Int
                val viewModel = captured as PlaybackViewModel
                if (intValue and 6 == 0) intValue = intValue or if (composer.changed(hide)) 4 else 2
                if (intValue and 19 != 18 || !composer.skipping) {
                    composer.startReplaceableGroup(1457016479)
                    val hideChanged = intValue and 14 == 4
                    // As in case 0, this handler is rebuilt only when hide's bits mark it as
                    // changed.
                    val onDismiss = composer.rememberedValue().let { if (hideChanged || it == Composer.Empty) { val n = { hide() }; composer.updateRememberedValue(n); n } else it } as Function0<Unit>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1457008403)
                    val confirmChanged = composer.changed(viewModel) or hideChanged
                    // The confirm handler is a PlaybackCallback built from 0, the view model and
                    // hide. It is rebuilt when either the view model or hide changes.
                    val onConfirm = composer.rememberedValue().let { if (confirmChanged || it == Composer.Empty) { val n = PlaybackCallback(0, viewModel, hide); composer.updateRememberedValue(n); n } else it } as Function0<Unit>
                    composer.endReplaceableGroup()
                    ConfirmDialog(onDismiss, onConfirm, composer, 0)
                } else composer.skipToGroupEnd()
            }
            else -> {
                val tabPositions = p1 as List<TabPosition>
                val composer = p2 as Composer
                val tab = captured as MediaBoxTab
                // The indicator is moved to the tab at the captured tab's ordinal. tabPositions
                // must hold more entries than that ordinal, or the lookup throws
                // IndexOutOfBoundsException.
                val modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tab.ordinal]) }
                val color = composer.consume(LocalAppColors).value
                // The indicator is 2 dp tall and uses the color read from LocalAppColors.
                TabRowDefaults.SecondaryIndicator(modifier, 2.dp, color, composer, 48, 0)
            }
        }
        // Every case returns Unit; its only effect is what it composes.
        return Unit
    }
}
