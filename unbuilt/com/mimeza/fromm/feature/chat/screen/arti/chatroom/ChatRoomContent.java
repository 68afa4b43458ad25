/*
 * Deferred call of ChatRoomScreen.ArtiChatRoomContent. The constructor captures 27 values, and
 * invoke replays them, together with the runtime argument it receives, as one call. The first 23
 * fields are passed in constructor order, and the last four ints become the trailing arguments
 * after that runtime argument. The forwarding is purely positional, so adding, removing or
 * reordering a constructor parameter needs the same change in the invoke call, or values land in
 * the wrong slot with no error if the types still fit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import app.chat.message.ChatRoomDetail;
import app.chat.message.EmoticonItem;
import app.chat.message.TextMessage3;
import app.compose.lambda2.TabType;
import com.mimeza.fromm.core.model.chat.ChatUserLevel;
import com.mimeza.fromm.feature.chat.component.ChatComponentsKt;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import java.util.List;
import java.util.Map;

import kotlin.Triple;

public final class ChatRoomContent implements xa.n_2 {

    /**
     * The 23 fields from here through jumpToTop are forwarded unchanged and in this order. None of
     * them is read or checked in this class.
     */
    public final boolean resumed;

    public final ChatRoomDetail uiState;

    public final ChatUserLevel artiState;

    public final List artiList;

    public final int currentUserItem;

    public final List currentResultItems;

    public final Map bonusSceneList;

    public final Triple vodAudioPosition;

    public final boolean artiUserLevel;

    public final ChatComponentsKt paddingValues;

    public final boolean visibility;

    public final MessageButtonState focusManager;

    public final boolean hasSourceNotice;

    public final TextMessage3 userProfileState;

    public final boolean playerSurface;

    public final EmoticonItem accessToken;

    public final TabType composableLifter;

    public final List onLeaveRequested;

    public final List requestPermissionLaunch;

    public final androidx.compose.foundation.lazy.o_2 shimmer;

    public final androidx.compose.ui.focus.m_2 pagerState;

    public final xa.k calculatedHeight;

    public final xa.k jumpToTop;

    /**
     * endPageIndex, initialTextSide and button are each wrapped by androidx.compose.runtime.b_2.E
     * before the call, and endPageIndex first has bit 0 set.
     */
    public final int endPageIndex;

    public final int initialTextSide;

    public final int button;

    /**
     * currentIndex is the only int forwarded without that wrapping, and it is passed as the final
     * argument.
     */
    public final int currentIndex;

    /**
     * Stores every argument as given, with no checks. Null lists or maps are kept and only reach
     * the target when invoke runs.
     */
    public ChatRoomContent(boolean resumed, ChatRoomDetail uiState, ChatUserLevel artiState, List artiList, int currentUserItem, List currentResultItems, Map bonusSceneList, Triple vodAudioPosition, boolean artiUserLevel, ChatComponentsKt paddingValues, boolean visibility, MessageButtonState focusManager, boolean hasSourceNotice, TextMessage3 userProfileState, boolean playerSurface, EmoticonItem accessToken, TabType composableLifter, List onLeaveRequested, List requestPermissionLaunch, androidx.compose.foundation.lazy.o_2 shimmer, androidx.compose.ui.focus.m_2 pagerState, xa.k calculatedHeight, xa.k jumpToTop, int endPageIndex, int initialTextSide, int button, int currentIndex) {
        this.resumed = resumed;
        this.uiState = uiState;
        this.artiState = artiState;
        this.artiList = artiList;
        this.currentUserItem = currentUserItem;
        this.currentResultItems = currentResultItems;
        this.bonusSceneList = bonusSceneList;
        this.vodAudioPosition = vodAudioPosition;
        this.artiUserLevel = artiUserLevel;
        this.paddingValues = paddingValues;
        this.visibility = visibility;
        this.focusManager = focusManager;
        this.hasSourceNotice = hasSourceNotice;
        this.userProfileState = userProfileState;
        this.playerSurface = playerSurface;
        this.accessToken = accessToken;
        this.composableLifter = composableLifter;
        this.onLeaveRequested = onLeaveRequested;
        this.requestPermissionLaunch = requestPermissionLaunch;
        this.shimmer = shimmer;
        this.pagerState = pagerState;
        this.calculatedHeight = calculatedHeight;
        this.jumpToTop = jumpToTop;
        this.endPageIndex = endPageIndex;
        this.initialTextSide = initialTextSide;
        this.button = button;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type fails here with ClassCastException before any field
        // is used. The second argument is ignored.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        // The fields are copied to locals in constructor order, which is also the order of the
        // call below.
        boolean resumed = this.resumed;
        ChatRoomDetail uiState = this.uiState;
        ChatUserLevel artiState = this.artiState;
        List artiList = this.artiList;
        int currentUserItem = this.currentUserItem;
        List currentResultItems = this.currentResultItems;
        Map bonusSceneList = this.bonusSceneList;
        Triple vodAudioPosition = this.vodAudioPosition;
        boolean artiUserLevel = this.artiUserLevel;
        ChatComponentsKt paddingValues = this.paddingValues;
        boolean visibility = this.visibility;
        MessageButtonState focusManager = this.focusManager;
        boolean hasSourceNotice = this.hasSourceNotice;
        TextMessage3 userProfileState = this.userProfileState;
        boolean playerSurface = this.playerSurface;
        EmoticonItem accessToken = this.accessToken;
        TabType composableLifter = this.composableLifter;
        List onLeaveRequested = this.onLeaveRequested;
        List requestPermissionLaunch = this.requestPermissionLaunch;
        androidx.compose.foundation.lazy.o_2 shimmer = this.shimmer;
        androidx.compose.ui.focus.m_2 pagerState = this.pagerState;
        xa.k calculatedHeight = this.calculatedHeight;
        xa.k jumpToTop = this.jumpToTop;

        // endPageIndex | 1 maps 0 to 1 and 4 to 5, and leaves 5 as 5, so bit 0 is set on the value
        // passed in.
        ChatRoomScreen.ArtiChatRoomContent(resumed, uiState, artiState, artiList, currentUserItem, currentResultItems, bonusSceneList, vodAudioPosition, artiUserLevel, paddingValues, visibility, focusManager, hasSourceNotice, userProfileState, playerSurface, accessToken, composableLifter, onLeaveRequested, requestPermissionLaunch, shimmer, pagerState, calculatedHeight, jumpToTop, composer, androidx.compose.runtime.b_2.E(this.endPageIndex | 1), androidx.compose.runtime.b_2.E(this.initialTextSide), androidx.compose.runtime.b_2.E(this.button), this.currentIndex);

        // The call's own result is discarded, and ka.g_2.a is returned in its place.
        return ka.g_2.a;
    }
}
