/*
 * Uses one black, displayName and kind triple in several callback roles, casting displayName to
 * whatever type each role needs, so a type mismatch throws ClassCastException. It can write a
 * friend and level into an ArtiProfileState, forward black to the listener event that kind
 * selects, or move a side sheet to state black on click.
 */
package app.ui3

import A0.v_2
import android.view.View
import c1.I_2
import c1.y_2
import com.google.android.exoplayer2.q0_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileState
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.NicknameInput
import f1.g_2
import friends.Friend
import points.NoRequirement
import points.Requirement

// kind selects which listener event invoke dispatches.
class SheetActionDispatcher(
    val black: Int,
    val displayName: Any,
    val kind: Int,
) : v_2, g_2, v4.g_2, MviTransform {

    override fun transform(intent: MviIntent): MviIntent {
        val friend = displayName as Friend
        val state = intent as ArtiProfileState

        val status = state.pointInfo?.status
        val nickname = state.nicknameInput.nickname
        val lengthLimit = nickname.length
        val previousLength = nickname.length

        // Enabled when nothing is required or the required count does not exceed black
        val isInDisplayStatePointPeriod = status == NoRequirement ||
                (status is Requirement && status.required.count <= black)

        // The nickname text is kept, the second NicknameInput argument becomes an empty string,
        // and black becomes the level.
        return state.copy(
            friend = friend,
            nicknameInput = NicknameInput(
                nickname,
                "",
                lengthLimit,
                previousLength,
                friend,
                isInDisplayStatePointPeriod
            ),
            level = black,
        )
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // kind 1 passes only black, kind 2 also passes displayName, and any other kind, 0
            // included, reports a media item transition.
            1 -> (listener as I_2).i(black)
            2 -> (listener as I_2).r(displayName as y_2, black)
            else -> (listener as q0_2).onMediaItemTransition(
                displayName as com.google.android.exoplayer2.Y_2,
                black
            )
        }
    }

    override fun a(view: View?): Boolean {
        val sheet = displayName as SideSheetBehavior<*>
        val newSheetState = black
        // States 1 and 2 are rejected, so black equal to 2 throws with the message "STATE_SETTLING
        // should not be set externally."
        if (newSheetState == 1 || newSheetState == 2) {
            throw IllegalArgumentException(
                "STATE_${if (newSheetState == 1) "DRAGGING" else "SETTLING"} should " +
                        "not be set externally."
            )
        }

        (sheet.p?.get() as View?)?.let { sheetView ->
            val runnable = SheetStateRunnable(newSheetState, sheet, 0)

            // When the attached view's parent has requested layout, the change is posted to run
            // after that pass; otherwise it runs at once. With no sheet view, sheet.s receives the
            // state directly.
            if (
                sheetView.parent
                    ?.isLayoutRequested == true &&
                sheetView.isAttachedToWindow
            ) {
                sheetView.post(runnable)
            } else {
                runnable.run()
            }
        } ?: run { sheet.s(newSheetState) }

        return true
    }
}
