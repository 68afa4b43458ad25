/*
 * Ties the emoticon detail screen's lifecycle to its view model. On create, it subscribes to UI
 * effects, snackbar results and navigation, then sends OnCreate with the room and pack ids. On
 * start, it sends OnStart.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import android.content.Context
import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle

/**
 * Snackbar results are wrapped with the context into DownloadInfo before reaching onDownload. A
 * null packId is passed through unchanged.
 */
@Composable
internal fun EmoticonDetailLifecycleEffect(
    viewModel: EmoticonDetailViewModel,
    onNavigate: (EmoticonDetailEffect.Navigation) -> Unit,
    hostChatRoomId: String,
    packId: String?,
    onEffect: (EmoticonDetailUiEffect) -> Unit,
    context: Context,
    onDownload: (DownloadInfo) -> Unit,
) = ComposableLifecycle(
    onCreate = {
        // 화면 효과 수신은 OnCreate 전달 전에 시작한다.
        effect<EmoticonDetailUiEffect>(viewModel) { onEffect(it) }
        effect<SnackbarResultType>(viewModel) { onDownload(DownloadInfo(context, it)) }
        effect<EmoticonDetailEffect.Navigation>(viewModel, onNavigate)
        viewModel.action(
            OnCreate(
                hostChatRoomId = hostChatRoomId,
                packId = packId,
            ),
        )
    },
    onStart = {
        viewModel.action(OnStart)
    },
)
