package app.chatroom

import android.app.Activity
import android.content.Intent
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.chat.R

/**
 * 채팅 화면 이동을 위한 네비게이터입니다.
 */
class ChatNavigator {

    /**
     * 채팅 화면으로 네비게이션합니다.
     *
     * Intent에 데이터를 담아 startActivity로 이동합니다.
     *
     * @param activity 네비게이션을 수행할 Activity
     * @param hostChatRoomId 호스트 채팅방 ID
     * @param chatRoomId 현재 채팅방 ID
     */
    fun openChat(activity: Activity?, hostChatRoomId: String, chatRoomId: String) {
        // The Intent is built even when activity is null. A null activity skips both the launch
        // and the follow-up call, so the call does nothing.
        val intent = Intent(activity, FanChatActivity::class.java).apply {
            putExtra("host_chat_room_id", hostChatRoomId)
            putExtra("chat_room_id", chatRoomId)
        }
        activity?.startActivity(intent)
        if (activity != null) {
            // This runs only after startActivity and only for a non-null activity.
            activity.overridePendingTransition(R.anim.push_up_enter, 0)
        }
    }
}
