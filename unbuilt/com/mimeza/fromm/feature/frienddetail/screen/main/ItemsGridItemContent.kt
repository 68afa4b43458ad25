/*
 * Draws one lazy-grid cell for the entry at index: it casts the item to NormalFriendEntry and
 * passes its dDay, profile URL and name to AppHelpers.IconTitleMessage. Compose change bits decide
 * whether the cell may be skipped. The click handler is remembered, so it is rebuilt only when
 * onClickProfile or the entry changes.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.task.ChainDispatcher
import app.util.AppHelpers
import friends.NormalFriendEntry
import kotlin.jvm.internal.Lambda

internal class ItemsGridItemContent(
    private val items: List<Any?>,
    private val onClickProfile: Function1<Any?, Any?>,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

  override fun invoke(
      scope: LazyGridItemScope,
      index: Int,
      composer: Composer,
      changed: Int,
  ) {
    // Compose change-tracking bits for the scope and index parameters.
    var dirty = changed
    // When the caller gives no change info for scope, the composer is asked: 4 marks it changed
    // and 2 unchanged. Index uses 32 and 16 in the same way.
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(scope)) 4 else 2) or changed
    }

    if ((changed and 0x30) == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Unless the masked bits equal exactly 146, which includes the unchanged markers 2 for scope
    // and 16 for index, the body must run.
    val needsScopeValidation = (dirty and 0x93) != 146

    val canBypassValidation = dirty and 1

    if (composer.shouldExecute(needsScopeValidation, canBypassValidation)) {
      val giftItem = items[index] as NormalFriendEntry

      composer.startReplaceGroup(-2056954488)

      val recipientProfile = giftItem.profile

      val userDisplayName = recipientProfile.name

      val recipientProfileUrl = recipientProfile.representativeProfileUrl

      val recipientThumbnailUrl = giftItem.dDay

      composer.startReplaceGroup(1734767695)

      val invalid = composer.changed(onClickProfile) or composer.changedInstance(giftItem)

      var rememberedClick = composer.rememberedValue()

      if (invalid || rememberedClick === Composer.Empty) {
        rememberedClick = ChainDispatcher(3, onClickProfile, giftItem, false)
        composer.updateRememberedValue(rememberedClick)
      }

      composer.endReplaceGroup()

      AppHelpers.IconTitleMessage(
          recipientThumbnailUrl,
          0,
          composer,
          null,
          recipientProfileUrl,
          userDisplayName,
          rememberedClick as () -> Unit,
      )

      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
