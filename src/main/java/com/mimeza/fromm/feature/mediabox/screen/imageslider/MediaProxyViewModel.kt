package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessageRepository
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.chat.message.MediaProxyInfo

/**
 * 미디어 프록시 처리에 필요한 ViewModel.
 * - 프록시 모드 여부 읽기 (StateFlow)
 * - 프록시 정보 요청 (실패는 Result 로 전달)
 */
class MediaProxyViewModel @Inject constructor(
    private val repositoryHolder: Provider<ChatMessageRepository>,
    useCase: MediaProxyModeUseCase
) : ViewModel() {

    /**
     * Emits false until the use case delivers a value. Collection continues for 5 seconds after
     * the last subscriber leaves, so a short UI gap such as rotation does not restart it.
     */
    val state: StateFlow<Boolean> = useCase.getMediaProxyModeFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    /** The same proxy-mode flow under the name the chat message and emoticon views read. */
    val mediaProxyState: StateFlow<Boolean> get() = state

    /** Proxy URLs already resolved, keyed by message or emoticon id. */
    val proxyCache = mutableMapOf<String, String>()

    /**
     * The block is cancelled when the ViewModel is cleared.
     */
    fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /** The proxy address of a message's media, kept until [release]; null when the proxy gives none. */
    suspend fun getProxyUrl(messageId: String): String? = proxyCache[messageId]
        ?: requestMediaProxy(messageId).getOrNull()?.takeIf { it.status == MediaProxyInfo.Status.OK }?.url
            ?.also { proxyCache[messageId] = it }

    /** Forgets a message's proxy address, so the next [getProxyUrl] asks the proxy again. */
    fun release(messageId: String) {
        proxyCache.remove(messageId)
    }

    /**
     * Exceptions from the repository call, other than cancellation, come back as a failure Result instead of being thrown.
     */
    suspend fun requestMediaProxy(remoteUrl: String): Result<MediaProxyInfo> {
        return runCatching {
            repositoryHolder.get().getMediaProxy(remoteUrl)
        }.onFailure { if (it is CancellationException) throw it }
    }

}
