/*
 * Fan holds a nullable board id and passes it to b_2 along with "fan".
 */
package app.feed.model

import androidx.compose.ui.platform.b_2

data class Fan(
    override val boardId: Long?
) : b_2("fan", boardId)
