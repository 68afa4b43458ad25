package theme

/**
 * The chat colors of an arti theme, each a (dark, light) pair of hex strings, in the order the
 * theme stores them.
 */
data class ArtiThemeColors(
    val sendMessageBackground: Pair<String?, String?>,
    val sendMessageText: Pair<String?, String?>,
    val timeText: Pair<String?, String?>,
    val dividerText: Pair<String?, String?>,
    val starNickText: Pair<String?, String?>,
    val dividerBackground: Pair<String?, String?>,
    val chatRoomBackground: Pair<String?, String?>,
    val receivedMessageText: Pair<String?, String?>,
    val receivedMessageBackground: Pair<String?, String?>,
    val artiMentionMessageText: Pair<String?, String?>,
    val artiMentionMessageBackground: Pair<String?, String?>,
    val artiMentionMessageMoreText: Pair<String?, String?>,
    val translateIcon: Pair<String?, String?>,
    val translateBackground: Pair<String?, String?>,
    val translateToolText: Pair<String?, String?>,
    val artiMentionMessageToMeTitle: Pair<String?, String?>,
)
