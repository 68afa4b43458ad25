package app.messages

import com.ixvotor.LocalizedText

/**
 * Every entry passes its texts to LocalizedText in the same order: English, then Japanese, Korean and
 * Chinese. New entries should keep that order.
 */
object ErrorMessages {
    /**
     * A delegated val calls LocalizedText's getValue on every read, so the text is never fixed when the
     * object is initialized.
     */
    val UNAUTHORIZED: String by LocalizedText(
        "Invalid authentication.",
        "無効な認証です。", "잘못된 인증입니다.", "无效的认证。"
    )

    val ARTI_NOT_FOUND: String by LocalizedText(
        "Arti information could not be found.",
        "アーティ情報が見つかりません。", "아티 정보를 찾을 수 없습니다.", "找不到Arti信息。"
    )

    val NOT_ENOUGH_SLOT: String by LocalizedText(
        "Not enough slots.",
        "スロット数が不足しています。", "슬롯수가 부족합니다.", "槽位不足。"
    )

    val ALREADY_FRIEND: String by LocalizedText(
        "You are already friends with arti.",
        "もうフレンドです。", "이미 친구입니다.", "已经是好友了。"
    )

    val NOT_A_FRIEND: String by LocalizedText(
        "You are no longer friends.",
        "フレンドではありません。", "친구가 아닙니다.", "已不再是好友。"
    )

    val NOT_BEST_FRIEND: String by LocalizedText(
        "This Arti is not a best lumo friend.",
        "Best lumo friendではありません。", "베스트 루모친구가 아닙니다.", "不是 Best lumo friend。"
    )

    val PURCHASE_ERROR: String by LocalizedText(
        "An error occurred in the purchase confirmation.",
        "購入確認にエラーが発生しました。", "구매 확인에 오류가 발생했습니다.", "购买确认时发生错误。"
    )

    val TICKET_NOT_FOUND: String by LocalizedText(
        "The ticket you are trying to purchase does not exist.",
        "購入しようとするチケットが存在しません。", "구매하려는 티켓이 존재하지 않습니다.", "您尝试购买的票据不存在。"
    )

    val PURCHASE_ACCOUNT_MISMATCH: String by LocalizedText(
        "The account linked with the existing purchase is different.",
        "既存の購入に関連付けられているアカウントが異なります。", "기존 구매와 연결된 계정이 다릅니다.", "与现有购买关联的账户不一致。"
    )

    val UNKNOWN_ERROR: String by LocalizedText(
        "An unknown error has occurred.",
        "不明なエラーが発生しました。", "알 수 없는 오류가 발생했습니다.", "发生未知错误。"
    )

    val EMAIL_BLOCKED: String by LocalizedText(
        "This email address is blocked.",
        "このメールアドレスはブロックされています。", "차단된 이메일 주소입니다.", "该邮箱地址已被封锁。"
    )

    val CHATROOM_NOT_FOUND_PLACEHOLDER_UNUSED_GUARD: Unit get() = Unit
}
