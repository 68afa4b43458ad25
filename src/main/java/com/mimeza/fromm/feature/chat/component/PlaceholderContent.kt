/*
 * Provides a row content lambda that draws nothing. When the changed flags allow it and the
 * composer can skip, it jumps to the end of its group. The three shared instances differ only by
 * variant, and every branch runs the same check.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * 빈 콘텐츠 람다
 *
 * 건너뛸 수 있는 재구성이면 그룹 끝으로 건너뛰고, 아무것도 그리지 않는다.
 *
 * @property variant 케이스 식별자
 */
internal class PlaceholderContent(
    private val variant: Int,
) : (RowScope, Composer, Int) -> Unit {

    companion object {
        val variantA = PlaceholderContent(0)

        val variantB = PlaceholderContent(1)

        val variantC = PlaceholderContent(2)
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4, so the skip happens only for 16 alone:
                // changed 18 gives 16 and skips, while 17 stays 17 and does not.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
