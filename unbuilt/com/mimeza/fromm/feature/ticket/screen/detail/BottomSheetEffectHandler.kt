/*
 * Shows or hides one of two bottom sheets depending on the request received.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

/** 바텀시트 요청 이펙트를 처리한다. */
internal fun BottomSheetEffectHandler(
    purchaseTermsAgreeBottomSheetController: BottomSheetController,
    willGoodbyeBottomSheetController: BottomSheetController,
): suspend (BottomSheetRequest) -> Unit = { request ->
    when (request) {
        // WxPayParams hides the terms sheet and CancelledResult shows it, while PickResult and
        // AlreadySubscribedResult do the same for the other sheet.
        WxPayParams -> purchaseTermsAgreeBottomSheetController.hide()
        PickResult -> willGoodbyeBottomSheetController.hide()
        CancelledResult -> purchaseTermsAgreeBottomSheetController.show()
        AlreadySubscribedResult -> willGoodbyeBottomSheetController.show()
    }
}
