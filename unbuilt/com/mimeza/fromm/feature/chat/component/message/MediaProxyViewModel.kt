package com.mimeza.fromm.feature.chat.component.message

import androidx.core.view.D_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.message.MediaProxyInfo
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * 미디어 프록시 상태 관리 ViewModel
 */
class MediaProxyViewModel(
    private val mediaProxySource: D_2,
    useCase: MediaProxyModeUseCase
) : ViewModel() {
    /**
     * Collection starts when the ViewModel is built and lasts for viewModelScope; reads give false
     * until the flow first emits.
     */
    val mediaProxyState = useCase.getMediaProxyModeFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val proxyCache = mutableMapOf<String, MediaProxyInfo>()

    /**
     * Any exception from the lookup is returned as a failed Result instead of being thrown.
     */
    suspend fun requestMediaProxy(messageSn: String): Result<MediaProxyInfo> {
        return runCatching {
            (mediaProxySource.b as ChatMessageRepositoryImpl).getMediaProxy(messageSn)
        }
    }
}
