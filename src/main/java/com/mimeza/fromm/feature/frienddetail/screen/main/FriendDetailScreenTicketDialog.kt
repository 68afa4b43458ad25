/*
 * Turns a main intent into a dialog and passes it to showDialog. An expiry guide gets a body with
 * the formatted expiry date tinted keyPrimary and a confirm button that sends SubmitPurchaseClick
 * back to the view model. An error signal gets the generic error dialog, and any other intent
 * shows nothing.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.text.ResourceText
import app.util.AppHelpers
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

internal fun showTicketExpireDialog(
    intent: MainIntent,
    showDialog: (DialogState) -> Unit,
    context: Context,
    keyPrimary: Color,
    viewModel: FriendDetailViewModel,
) {
  val dialog =
      when (intent) {
        is ShowTicketExpireGuide -> {
          val shortDateText = AppHelpers.formatShortDate(intent.date, context)
          val fullText = context.getString(R.string.dialog_ticket_expire_content, shortDateText)

          // The date is found inside the already formatted sentence so that only that span gets
          // the accent color; if the date appears more than once, the first match is used.
          val startOfDate = fullText.indexOf(shortDateText)
          val endOfDate = startOfDate + shortDateText.length

          // Three appends (prefix, tinted date, suffix) rebuild fullText exactly, with only the
          // middle run styled.
          val annotated = buildAnnotatedString {
            append(fullText.substring(0, startOfDate))

            withStyle(SpanStyle(color = keyPrimary)) { append(fullText.substring(startOfDate, endOfDate)) }

            append(fullText.substring(endOfDate))
          }

          DialogCustomContent(
              annotatedBody = annotated,
              confirmText = ResourceText(R.string.dialog_ticket_expire_confirm),
              cancelText = ResourceText(R.string.dialog_ticket_expire_cancel),
              onConfirmClick = { viewModel.action(SubmitPurchaseClick) },
          )
        }
        ErrorSignals -> DialogUnknownErrorContent()
        else -> return
      }

  showDialog(dialog)
}
