/*
 * Builds the result card body as a padded column of label and value rows, with each label read
 * from string resources and each row drawn by InfoRow. The order id and amount rows are always
 * present, and rows are separated by 12 dp spacers.
 */
package com.mimeza.fromm.fan.alipay.screen.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.fan.R

/**
 * Card content listing the order title, order id, amount and note. The title
 * and note rows are shown only when they are not empty.
 */
@Composable
internal fun ResultCardContent(
    title: String,
    orderId: String,
    amount: String,
    note: String,
) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (title.isNotEmpty()) {
            // The title row brings its own trailing spacer, so an empty title leaves no extra gap
            // above the order id.
            InfoRow(label = stringResource(R.string.alipay_pending_row_order), value = title)
            Spacer(Modifier.height(12.dp))
        }
        InfoRow(label = stringResource(R.string.alipay_pending_row_order_id), value = orderId)
        Spacer(Modifier.height(12.dp))
        InfoRow(
            label = stringResource(R.string.alipay_pending_row_amount),
            value = if (amount.isNotEmpty()) "¥$amount" else amount,
        )
        if (note.isNotEmpty()) {
            // This spacer sits inside the check and before the note, so a missing note leaves no
            // trailing gap after the amount.
            Spacer(Modifier.height(12.dp))
            InfoRow(label = stringResource(R.string.alipay_pending_row_note), value = note)
        }
    }
}
