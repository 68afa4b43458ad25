/*
 * Draws stateless Compose pieces for a settings flow: a text input dialog card, a settings list
 * screen, a single-choice bottom sheet, an agreement sheet, one ticket detail list item and a
 * terms agreement screen. None of them owns state. Values arrive as plain parameters or as State
 * objects, and each user action leaves through a callback or an onEvent handler the caller
 * supplies. Where a callback object is built here, it is wrapped in remember with the inputs it
 * captures as keys, so it survives recomposition until one of those inputs changes. Several
 * functions extend ColumnScope or LazyItemScope, so they can only be called inside a Column or a
 * lazy list item.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import callbacks.EventAction
import coil3.network.g_2
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsItem
import com.mimeza.fromm.feature.live.screen.playback.PlaybackCallback
import com.mimeza.fromm.feature.ticket.component.InfoBoxStyle
import com.mimeza.fromm.feature.ticket.component.TicketCard
import com.mimeza.fromm.feature.ticket.component.TicketColors
import info.InfoRow
import infobox.InfoBox
import lists.ListContent
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.PurchaseOption
import app.model2.PurchaseTicket
import app.model2.Ticket
import app.model2.Upgrade
import setting.SettingSelection
import sheet.BottomSheetHeaderRow
import sheets.SheetListContent
import terms.TermAction
import palette.AppColors
import app.typography.AppTypography
import toggles.StateAction
import util.AppCheckbox
import util.scaledNoRippleClickable
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Lays out a title, a growing text field and a cancel/confirm row inside a full-width card. The
 * field is fully controlled and shows only the text parameter. A caller that ignores onTextChange
 * leaves the field unchanged while the user types.
 */
@Composable
internal fun ColumnScope.InputDialogCardContent(
    text: String,
    onTextChange: (String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Background is applied before padding, so the 16dp inset lies inside the surface color rather
    // than outside it.
    Column(
        Modifier
            .background(AppColors.current.surface, RectangleShape)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = g_2.L(2131952009, currentComposer),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = AppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.current.subtitle,
        )

        // The field is at least three lines tall and grows to five. Longer text scrolls inside it.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            placeholder = MainSettingComposables.textFieldPlaceholder,
            maxLines = 5,
            minLines = 3,
        )

        // Both buttons take weight 1f, so after the 8dp spacer they split the rest of the width
        // evenly. On a 328dp row each button is 160dp wide.
        Row(
            Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Cancel and confirm differ only in their click handler and content. Both use a
            // transparent container color.
            Button(
                onClick = onCancel,
                modifier = Modifier.weight(1f).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = MainSettingComposables.cancelButtonContent,
            )

            Spacer(Modifier.width(8.dp))

            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = MainSettingComposables.confirmButtonContent,
            )
        }
    }
}

/**
 * Shows a headline above a lazy list whose content ListContent builds from the untyped items, the
 * current selection and onEvent. The list state comes from the caller, so the scroll position is
 * kept by whoever owns that state.
 */
@Composable
internal fun SettingListScreenContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    items: List<*>,
    selection: SettingSelection,
    onEvent: (Any) -> Unit,
) {
    // The caller's padding is applied before the 24dp horizontal padding, and the two add up. A
    // 16dp start inset gives the content a 40dp start margin.
    Column(
        Modifier
            .background(AppColors.current.background, RectangleShape)
            .padding(paddingValues)
            .padding(horizontal = 24.dp)
            .fillMaxSize()
    ) {
        Text(
            text = g_2.L(2131952950, currentComposer),
            color = AppColors.current.textPrimary,
            style = AppTypography.current.headline,
        )

        Spacer(Modifier.height(24.dp))

        // The list content is rebuilt only when the items, the selection or the handler change. A
        // handler recreated on every recomposition would rebuild it every time.
        val content = remember(items, selection, onEvent) { ListContent(items, selection, onEvent, 7) }
        // The list is measured after the headline and spacer, so it gets the height left in the
        // full-size column and scrolls within it.
        LazyColumn(state = listState, content = content)
    }
}

/**
 * Bottom sheet body: a header with a dismiss action, then a fixed-height list between two
 * dividers. selectedId may be null and is passed unchanged to SheetListContent, together with both
 * callbacks.
 */
@Composable
internal fun ColumnScope.SelectionSheetContent(
    items: List<*>,
    selectedId: Long?,
    onSelect: (Any) -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss goes both to this header row and to the list content builder below.
    BottomSheetHeaderRow(g_2.L(2131952683, currentComposer), onDismiss)

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 24.dp),
        thickness = 1.dp,
        color = AppColors.current.divider,
    )

    // Scrolling is only needed once the list outgrows the fixed height
    val content = remember(items, selectedId, onSelect, onDismiss) {
        SheetListContent(items, selectedId, onSelect, onDismiss, 1)
    }
    // The height stays 224dp whatever the count. With four items or fewer, including an empty
    // list, scrolling is off. A fifth item turns it on.
    LazyColumn(
        modifier = Modifier.height(224.dp),
        userScrollEnabled = items.size > 4,
        content = content,
    )

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 24.dp),
        thickness = 1.dp,
        color = AppColors.current.divider,
    )

    Spacer(Modifier.height(22.dp))
}

/**
 * Agreement sheet with a checkbox row and a cancel/confirm pair. Tapping the row runs
 * onAgreeRowClick, while tapping the checkbox runs the remembered toggle built from isAgreed.
 * These are separate handlers. Confirm reads isAgreed.value on each recomposition.
 */
@Composable
internal fun ColumnScope.AgreementSheetContent(
    isAgreed: MutableState<Boolean>,
    onAgreeRowClick: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 30.dp)) {
        Text(
            text = g_2.L(2131952887, currentComposer),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )

        Spacer(Modifier.height(12.dp))

        // The row's clickable wraps the whole row, including the checkbox, which has its own
        // clickable nested inside it.
        Row(
            Modifier
                .padding(vertical = 8.dp)
                .scaledNoRippleClickable(onAgreeRowClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = g_2.L(2131952865, currentComposer),
                color = LocalAppColors.current.textAccent,
                style = LocalAppTypography.current.bodyBold,
            )

            Text(
                text = g_2.L(2131952886, currentComposer),
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )

            // Keyed on nothing, so this toggle keeps the first isAgreed it saw. Callers must pass
            // the same MutableState on every recomposition.
            val toggle = remember { StateAction(isAgreed, 14) }
            AppCheckbox(
                checked = isAgreed.value,
                modifier = Modifier.scaledNoRippleClickable(toggle),
            )
        }

        Spacer(Modifier.height(24.dp))

        Row {
            // Cancel is a plain clickable Box rather than a button, so it has no enabled flag and
            // responds to every tap.
            Box(
                Modifier
                    .height(48.dp)
                    .weight(1f)
                    .background(LocalAppColors.current.buttonSecondary, RoundedCornerShape(8.dp))
                    .scaledNoRippleClickable(onCancel),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = g_2.L(2131951820, currentComposer),
                    color = LocalAppColors.current.textOnButtonSecondary,
                    style = LocalAppTypography.current.button,
                )
            }

            Spacer(Modifier.width(4.dp))

            // Confirm stays disabled until the agreement box is checked.
            PrimaryButton(
                text = g_2.L(2131951819, currentComposer),
                modifier = Modifier.weight(1f).height(48.dp),
                enabled = isAgreed.value,
                style = LocalAppTypography.current.button,
                onClick = onConfirm,
            )
        }
    }
}

/**
 * Builds one ticket entry: a card, three labelled info rows and, depending on purchaseOption, an
 * info box and a purchase button. The card is marked selected only when purchaseTicket holds a
 * ticket with the same id. A null purchaseTicket or a null inner ticket leaves it unselected.
 */
@Composable
internal fun LazyItemScope.TicketDetailItem(
    ticket: Ticket,
    purchaseTicket: PurchaseTicket?,
    purchaseOption: PurchaseOption,
    onPurchaseClick: () -> Unit,
) {
    // Drops the leading character of the handle, if there is one
    val handle = ticket.handle.ifEmpty { null }?.substring(1) ?: ""

    // The color cycles through TicketColors by id. With five colors, ticket id 7 takes index 2 and
    // id 5 wraps back to index 0.
    TicketCard(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        isSelected = purchaseTicket?.ticket?.id == ticket.id,
        name = ticket.name,
        handle = handle,
        imageUrl = ticket.imageUrl,
        color = TicketColors[ticket.id % TicketColors.size],
    )

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColors.current.divider,
    )

    Spacer(Modifier.height(24.dp))

    InfoRow(label = g_2.L(2131952906, currentComposer), value = ticket.name)
    // This row shows the full handle, while the card above receives it with its first character
    // removed.
    InfoRow(label = g_2.L(2131952907, currentComposer), value = ticket.handle)
    InfoRow(label = g_2.L(2131952908, currentComposer), value = ticket.detail)

    // The info box and the purchase button below appear only when some purchase option exists.
    // With NoPurchaseOption the item ends after the info rows and spacers.
    if (purchaseOption != NoPurchaseOption) {
        Spacer(Modifier.height(24.dp))

        InfoBox(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = g_2.L(2131952927, currentComposer),
            style = InfoBoxStyle.GRAY,
            contentPadding = PaddingValues(16.dp),
        )
    }

    // This spacer is drawn in both cases. With NoPurchaseOption it joins the final spacer, leaving
    // 48dp of empty space after the info rows.
    Spacer(Modifier.height(24.dp))

    if (purchaseOption != NoPurchaseOption) {
        PrimaryButton(
            text = if (purchaseOption !is Upgrade && purchaseOption !is Downgrade) {
                g_2.L(2131951826, currentComposer)
            } else {
                g_2.L(2131951821, currentComposer)
            },
            modifier = Modifier.padding(horizontal = 24.dp),
            enabled = true,
            onClick = onPurchaseClick,
        )
    }

    Spacer(Modifier.height(24.dp))
}

/**
 * Terms screen with an all-agree row, one row per term and a confirm button at the bottom. The
 * checked and enabled states come from the caller as isAllAgreed, each term's isChecked and
 * isConfirmEnabled. Taps go to callbacks built from onEvent, so what is shown changes only when
 * the caller supplies new values.
 */
@Composable
internal fun TermsAgreementScreenContent(
    paddingValues: PaddingValues,
    onEvent: (Any) -> Unit,
    isAllAgreed: State<Boolean>,
    terms: List<TermsItem>,
    isConfirmEnabled: State<Boolean>,
) {
    Column(
        Modifier
            .background(AppColors.current.background, RectangleShape)
            .padding(paddingValues)
            .padding(24.dp)
    ) {
        // Taking all remaining height keeps the confirm button pinned to the bottom of the screen.
        Column(Modifier.weight(1f)) {
            Text(
                text = g_2.L(2131952353, currentComposer),
                color = AppColors.current.textPrimary,
                style = AppTypography.current.headline,
            )

            Spacer(Modifier.height(24.dp))

            val allAgreeText = g_2.L(2131952863, currentComposer)
            // Reading the value here makes this composable recompose whenever the all-agreed state
            // changes.
            val allAgreed = isAllAgreed.value
            // Keyed on the State object rather than its value, so flipping the value does not
            // rebuild this callback.
            val onAllAgreeClick = remember(onEvent, isAllAgreed) { PlaybackCallback(14, onEvent, isAllAgreed) }
            // The modifier gives the all-agree row a 48dp height and a rounded 1dp border. The
            // border is added before the padding, so the 16dp horizontal padding falls inside the
            // border.
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.c(
                0,
                currentComposer,
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .border(1.dp, AppColors.current.border, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp),
                allAgreeText,
                onAllAgreeClick,
                allAgreed,
            )

            Spacer(Modifier.height(16.dp))

            // Terms are drawn in list order with no key. Each iteration's remembered callbacks are
            // tied to its position and are re-created when the term at that position changes.
            for (term in terms) {
                // Required terms get a different tag text from optional ones.
                val tagText = g_2.L(if (term.isRequired) 2131952865 else 2131952864, currentComposer)
                // The title is picked by enum position, not by name, so reordering the term type
                // enum changes which title each term shows. Any position past the three handled
                // here throws NoWhenBranchMatchedException.
                val titleRes = when (term.type.ordinal) {
                    0 -> 2131952866
                    1 -> 2131952867
                    2 -> 2131952869
                    else -> throw NoWhenBranchMatchedException()
                }
                val titleText = g_2.L(titleRes, currentComposer)

                // Each term gets two callbacks, one for the checkbox and one for the detail link.
                // They are rebuilt when the term or onEvent changes.
                val onCheckClick = remember(onEvent, term) { TermAction(onEvent, term, 0) }
                val onDetailClick = remember(onEvent, term) { TermAction(onEvent, term, 1) }
                kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2.d(
                    tagText,
                    titleText,
                    term.isRequired,
                    term.isChecked,
                    onCheckClick,
                    onDetailClick,
                    null,
                    currentComposer,
                    0,
                )
            }
        }

        val confirmText = g_2.L(2131951825, currentComposer)
        // Reading the value here recomposes the screen when confirm availability changes. The
        // button's enabled flag comes only from this State and not from the terms list.
        val confirmEnabled = isConfirmEnabled.value
        // Keyed only on onEvent, since the confirm action carries no per-term data.
        val onConfirmClick = remember(onEvent) { EventAction(onEvent, 6) }
        PrimaryButton(
            text = confirmText,
            enabled = confirmEnabled,
            onClick = onConfirmClick,
        )
    }
}
