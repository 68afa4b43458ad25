/*
 * Reports which hashtag ends right before the cursor in a focused field. It scans the regex
 * matches for the first one touching the selection start or the character before the selection
 * end. It then passes a HashtagWithRange to the callback only if that match ends exactly before a
 * collapsed cursor; otherwise it passes null.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.State
import app.hashtag.HashtagWithRange
import java.util.Locale

/**
 * 포커스 상태에서 커서 바로 앞에서 끝나는 hashtag 를 찾아 전달한다.
 * 해당하는 hashtag 가 없으면 null 을 전달한다.
 * */
internal fun updateFocusedHashtag(
  hashTagMatches: Sequence<MatchResult>,
  selectionStartAt: Int,
  selectionEndAt: Int,
  onFocusedHashtag: (HashtagWithRange?) -> Unit,
  isFocusedState: State<Boolean>
) {
  val currentlyFocusedHashtag = if (isFocusedState.value) {
    val cursorAt = selectionEndAt - 1
    var hashtagFound: MatchResult? = null
    for (match in hashTagMatches) {
      val range = match.range
      if ((range.first <= selectionStartAt && selectionStartAt <= range.last) ||
        (range.first <= cursorAt && cursorAt <= range.last)
      ) {
        hashtagFound = match
        break
      }
    }

    val currentResult = if (hashtagFound != null && hashtagFound.range.last == cursorAt) {
      runCatching {
        hashtagFound.value.removePrefix("#").lowercase(Locale.ROOT)
      }.getOrNull()
    } else null
    val lastIndex = hashtagFound?.range?.last
    // Example: for #cat at 0..3 with the selection at 4..4, cursorAt is 3, which yields "cat" with
    // range 0..3. A selection of 2..4 fails because 3 is not 2-1.
    if (hashtagFound != null && lastIndex == selectionStartAt - 1 && lastIndex == cursorAt)
      HashtagWithRange(currentResult, hashtagFound.range) else null
  } else {
    null
  }
  onFocusedHashtag.invoke(currentlyFocusedHashtag)
}
