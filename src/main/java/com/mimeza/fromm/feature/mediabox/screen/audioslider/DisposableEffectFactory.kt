/*
 * Creates a MediaPlayerReleaser for the held player each time it is invoked with a disposable
 * effect scope, which it does not use.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider

import androidx.compose.runtime.DisposableEffectScope
import com.mimeza.fromm.core.platform.media.DownloadHelper

class DisposableEffectFactory(
    val player: DownloadHelper,
    val kind: Int,
) : (DisposableEffectScope) -> Any {
    /**
     * Kind 0 passes 0, and any other kind, such as 5, passes 1.
     */
    override fun invoke(scope: DisposableEffectScope) = MediaPlayerReleaser(player, if (kind == 0) 0 else 1)
}
