/*
 * Draws the body of the record sheet in a column: the elapsed time centred between spacers, then a
 * stop button only while recording. The time comes from playTime during playback and from
 * recordTime otherwise, both in milliseconds.
 */
package com.mimeza.fromm.feature.chat.component

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography
import util.formatDuration

/**
 * Body of the audio record sheet: the elapsed time (the playback position while playing or
 * paused, else the recorded length) and, while recording, the stop button.
 */
@Composable
fun ColumnScope.AudioRecordContent(
    playState: AudioRecordPlayState,
    recordState: AudioRecordState,
    playTime: MutableLongState,
    recordTime: MutableLongState,
    onStopRecord: (Context) -> Unit,
) {
    // Read during composition so the click lambda can hand it to onStopRecord.
    val context = LocalContext.current
    // PAUSED counts as playing, so a paused clip keeps its position on screen; IDLE shows
    // recordTime.
    val playing = playState == AudioRecordPlayState.PLAYING || playState == AudioRecordPlayState.PAUSED
    Spacer(Modifier.height(24.dp))
    // For example, 65_400 ms becomes 65 seconds; integer division drops the 400 ms.
    Text(
        text = formatDuration((if (playing) playTime else recordTime).longValue / 1000),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.caption1,
    )
    Spacer(Modifier.height(24.dp))
    // IDLE, DONE and UPLOADING show no button, leaving only the spacers.
    if (recordState == AudioRecordState.RECORDING) {
        CircleIconButton(
            icon = R.drawable.ic_rec_stop_btn,
            tint = LocalAppColors.current.onPrimary,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentDescription = "stop_record",
        ) { onStopRecord(context) }
    }
    Spacer(Modifier.height(24.dp))
}
