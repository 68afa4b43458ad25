/*
 * Empty MviMarker subtype, implemented here by ShowImageSliderAction and UploadImagesAction.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ChatRoomNavigation extends MviMarker {
}
