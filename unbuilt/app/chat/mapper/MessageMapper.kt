package app.chat.mapper

import app.chat.message.ChatMessage
import app.chat.message.TranslatedMessage
import chat.message.Emoticon
import chat.message.MentionedMessage
import chat.message.UnifiedMessageData
import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import com.mimeza.fromm.data.repositories.chat.message.constants.MessageUserType
import kotlin.reflect.jvm.internal.impl.load.java.components.b_2

private fun EmoticonItemDataModel.toEmoticon() : Emoticon {
	return Emoticon(
		id = id,
		packId = packId,
		imageUrl = imageUrl,
		thumbnailUrl = thumbnailUrl,
		isAnimated = isAnimated,
		displayOrder = displayOrder

	)
}

/**
 * Returns null for every user type except FAN, so callers must handle null results.
 */
fun MessageDataModel.toChatMessage(translatedMessage: TranslatedMessage? = null) : ChatMessage?
{
	val messageUserType = MessageUserType.of(userType)
	if(messageUserType != MessageUserType.FAN)
	{
		return null;
	}

	// Language code and translated text are null unless a translatedMessage is passed.
	return b_2.y(
		UnifiedMessageData(
			messageId,
			hostChatRoomId,
			createdAt,
			type,
			userType,
			userId,
			content,
			code,
			translatedMessage?.languageCode,
			translatedMessage?.translatedText,
			deletedAt,
			reportedAt,
			false,
			starChatId,
			fanNick,
			hasNick,
			runningTime,
			existReplyAt,
			thumbnail,
			isBestFriend,
			mentionedMessage?.let {
				// The two null arguments are null for every mentioned message built here.
				MentionedMessage(
					it.messageId,
					it.userId,
					it.content,
					null,
					null,
					it.deletedAt,
					it.reportedAt,
					emoticonItem = it.emoticonItem?.let {
						it.toEmoticon()
					}
				)
			},
			version,
			null,
			emoticonItem = emoticonItem?.let {
				it.toEmoticon()
			}
		)
	)
}
