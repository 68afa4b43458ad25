package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.Z_2
import app.hashtag.HashtagWithRange
import lb.i_2
import mb.e_2
import mb.f_2
import xa.k
import java.util.Locale

/**
 * 포커스 상태에서 커서 바로 앞에서 끝나는 hashtag 를 찾아 전달한다.
 * 해당하는 hashtag 가 없으면 null 을 전달한다.
 * */
internal fun updateFocusedHashtag(
  hashTagMatches: i_2<e_2>,
  selectionStartAt: Int,
  selectionEndAt: Int,
  onFocusedHashtag: k<HashtagWithRange?, Unit>,
  isFocusedState: Z_2<Boolean>
) {
  // Anything but focus yields null, so the callback always runs, which clears the hashtag on blur.
  val currentlyFocusedHashtag = if (isFocusedState.value) {
    // Index of the character just before the cursor: selection end 4 gives 3.
    val cursorAt = selectionEndAt - 1
    var hashtagFound: e_2? = null
    for (match in hashTagMatches) {
      val range = match.b()
      // Range ends are inclusive; the first match covering either position wins.
      if ((range.a <= selectionStartAt && selectionStartAt <= range.b) ||
        (range.a <= cursorAt && cursorAt <= range.b)
      ) {
        hashtagFound = match
        break
      }
    }

    val currentResult = if (hashtagFound != null && hashtagFound.b().b == cursorAt) {
      // A failure here leaves the text null but still reports the range.
      runCatching {
        f_2.Y(hashtagFound.c(), "#").lowercase(Locale.ROOT)
      }.getOrNull()
    } else null
    val lastIndex = hashtagFound?.b()?.b
    // Holds only for a collapsed selection whose hashtag ends right before the cursor.
    if (hashtagFound != null && lastIndex == selectionStartAt - 1 && lastIndex == cursorAt)
      HashtagWithRange(currentResult, hashtagFound.b()) else null
  } else {
    null
  }
  onFocusedHashtag.invoke(currentlyFocusedHashtag)
}
