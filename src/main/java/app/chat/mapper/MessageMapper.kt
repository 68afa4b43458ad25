/*
 * Converts chat messages between network models, the Room rows of fan and artist rooms, and the UI
 * message kinds. Every path passes through UnifiedMessageData: network models and rows are first
 * built into that record, its toChatMessage picks the final ChatMessage3 kind, and toMessageEntity
 * or toArtiMessageEntity turn the same record into rows. Dates are Date in the record and epoch
 * milliseconds in rows, while emoticons and mentions are flattened into embedded types for storage
 * and rebuilt on reading. A missing required field makes a conversion return null rather than
 * throw.
 */
package app.chat.mapper

import app.chat.message.ChatMessage3
import app.chat.message.AudioMessage
import app.chat.message.DeletedMessage
import app.chat.message.DeletedMessage2
import app.chat.message.HiddenMessage
import app.chat.message.HiddenMessage2
import app.chat.message.EmoticonItem
import app.chat.message.FanMediaMessage
import app.chat.message.ImageMessage2
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import app.chat.message.TranslatedMessage
import app.chat.message.UndefinedMessage
import app.chat.message.UndefinedMessage2
import app.chat.message.VideoMessage2
import chat.message.Emoticon
import chat.message.MentionedMessage
import chat.message.UnifiedMessageData
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity
import com.mimeza.fromm.data.datasource.network.body.RoomMessageEmoticonModel
import com.mimeza.fromm.data.datasource.network.body.RoomMessageModel
import com.mimeza.fromm.data.datasource.network.model.EmoticonItemDataModel
import com.mimeza.fromm.data.datasource.network.model.MessageDataModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * displayOrder is carried over as num, which toEmoticonItem later uses as the item's order, with 0
 * when absent.
 */
private fun EmoticonItemDataModel.toEmoticon() : Emoticon {
	return Emoticon(
		id = id,
		packId = packId,
		imageUrl = imageUrl,
		thumbnailUrl = thumbnailUrl,
		isAnimated = isAnimated,
		num = displayOrder

	)
}

/**
 * Returns null for every user type except fan, so callers must handle null results.
 */
fun MessageDataModel.toChatMessage(translatedMessage: TranslatedMessage? = null) : ChatMessage3?
{
	// The check ignores case, so "FAN" passes too; a null userType fails it.
	if(!userType.equals("fan", ignoreCase = true))
	{
		return null;
	}

	// Arguments follow UnifiedMessageData's positional order, with hidden always false and the
	// translation fields taken only from translatedMessage. Because only fans get here, the record
	// always takes the fan branch of its toChatMessage, which can still return null when the id,
	// room or time is missing.
	return UnifiedMessageData(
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
				// The two nulls are the mention's translation code and text, which this model does
				// not carry.
				MentionedMessage(
					it.messageId,
					it.userId,
					it.content,
					null,
					null,
					it.deletedAt,
					it.reportedAt,
					emoticon = it.emoticonItem?.let {
						it.toEmoticon()
					}
				)
			},
			version,
			null,
			emoticon = emoticonItem?.let {
				it.toEmoticon()
			}
		).toChatMessage()
}

/** Server times come as ISO-8601 UTC with milliseconds; another shape reads as null. */
private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
	// Pinning UTC keeps the literal 'Z' in the pattern true both when formatting and when parsing;
	// without it the device zone would shift every time.
	timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Each call builds a new formatter, so no SimpleDateFormat, which is not thread-safe, is shared
 * between callers.
 */
fun Date.formatIsoUtc(): String = isoFormat().format(this)

/**
 * Any parse failure, such as a time without milliseconds, becomes null, and a record with no
 * createdAt is later dropped by toChatMessage and the entity mappers.
 */
private fun String.parseIsoUtc(): Date? = try { isoFormat().parse(this) } catch (e: Exception) { null }

/**
 * The room API sends no pack id or display order, so both stay null; once stored the pack id
 * becomes "", and the order shows as 0.
 */
private fun RoomMessageEmoticonModel.toEmoticon() = Emoticon(id, null, imageUrl, thumbnailUrl, isAnimated, null)

/** A message of the room API as one record; fields the API does not send stay null. */
fun RoomMessageModel.toMessageRecord(): UnifiedMessageData = UnifiedMessageData(
	messageId = messageId,
	roomId = roomId,
	createdAt = createdAt?.parseIsoUtc(),
	type = type,
	userType = userType,
	userId = userId,
	content = content,
	code = code,
	translationCode = null,
	translatedMessage = null,
	deletedAt = null,
	reportedAt = null,
	hidden = false,
	starChatId = artiId,
	fanNick = fanNick,
	hasNick = hasNick,
	runningTime = runningTime?.toLong(),
	existReplyAt = null,
	thumbnail = thumbnail,
	isBestFriend = null,
	mentionedMessage = mentionedMessage?.let {
		// The four nulls are the translation code, translated text, deleted time and reported
		// time, which the room API does not send for a mention.
		MentionedMessage(it.messageId, it.userId, it.content, null, null, null, null, it.emoticon?.toEmoticon())
	},
	version = null,
	supportMessageVersionWhenSaved = null,
	emoticon = emoticon?.toEmoticon(),
)

/**
 * The elvis returns leave the whole function, so no id or no image url gives null, while a missing
 * pack id or animation flag falls back to "" and false.
 */
fun Emoticon.toEmbedded(): EmbeddedEmoticonItem? =
	EmbeddedEmoticonItem(id ?: return null, packId ?: "", isAnimated ?: false, imageUrl ?: return null, thumbnailUrl)

/**
 * Times are stored as epoch milliseconds; an emoticon that toEmbedded rejects is dropped from the
 * mention, not the mention itself.
 */
fun MentionedMessage.toEmbedded() = EmbeddedMentionedMessage(
	messageId, userId, content, translationCode, translatedMessage, deletedAt?.time, reportedAt?.time, emoticon?.toEmbedded(),
)

/**
 * Display order is not stored, so num comes back null.
 */
private fun EmbeddedEmoticonItem.toEmoticon() = Emoticon(id, packId, imageUrl, thumbnailUrl, isAnimated, null)

/**
 * A stored mention without an id is dropped, and its millisecond times become Date again.
 */
private fun EmbeddedMentionedMessage.toMentionedMessage(): MentionedMessage? =
	if (messageId == null) null
	else MentionedMessage(
		messageId, userId, content, translationCode, translatedMessage,
		deletedAt?.let(::Date), reportedAt?.let(::Date), embeddedEmoticonItem?.toEmoticon(),
	)

/** The Room row of a fan room; null when the id, room, user or time is missing. */
fun UnifiedMessageData.toMessageEntity(): MessageEntity? = MessageEntity(
	id = messageId ?: return null,
	hostChatRoomId = roomId ?: return null,
	userId = userId ?: return null,
	userType = userType,
	createdAt = createdAt?.time ?: return null,
	type = type,
	content = content,
	thumbnail = thumbnail,
	deletedAt = deletedAt?.time,
	starChatId = starChatId,
	code = code,
	runningTime = runningTime ?: 0L,
	translationCode = translationCode ?: "",
	translatedMessage = translatedMessage ?: "",
	hasNick = hasNick,
	isBestFriend = isBestFriend,
	hidden = hidden ?: false,
	supportMessageVersion = version ?: 1L,
	supportMessageVersionWhenSaved = supportMessageVersionWhenSaved ?: 1L,
	embeddedMentionedMessage = mentionedMessage?.toEmbedded(),
	embeddedEmoticonItem = emoticon?.toEmbedded(),
)

/** The Room row of an artist's room; null when the id, room, user or time is missing. */
fun UnifiedMessageData.toArtiMessageEntity(): ArtiMessageEntity? = ArtiMessageEntity(
	id = messageId ?: return null,
	hostChatRoomId = roomId ?: return null,
	userId = userId ?: return null,
	userType = userType,
	createdAt = createdAt?.time ?: return null,
	type = type,
	content = content,
	thumbnail = thumbnail,
	deletedAt = deletedAt?.time,
	code = code,
	runningTime = runningTime ?: 0L,
	existReplyAt = existReplyAt?.time,
	hasNick = hasNick,
	supportMessageVersion = version ?: 1L,
	supportMessageVersionWhenSaved = supportMessageVersionWhenSaved ?: 1L,
	embeddedMentionedMessage = mentionedMessage?.toEmbedded(),
	embeddedEmoticonItem = emoticon?.toEmbedded(),
)

/**
 * The fan row does not keep reportedAt, fanNick or existReplyAt, so they are passed as null, and a
 * fan's message read from here gets an empty nickname.
 */
fun MessageEntity.toChatMessage(): ChatMessage3? = UnifiedMessageData(
	id, hostChatRoomId, Date(createdAt), type, userType, userId, content, code,
	translationCode, translatedMessage, deletedAt?.let(::Date), null, hidden, starChatId, null,
	hasNick, runningTime, null, thumbnail, isBestFriend, embeddedMentionedMessage?.toMentionedMessage(),
	supportMessageVersion, supportMessageVersionWhenSaved, embeddedEmoticonItem?.toEmoticon(),
).toChatMessage()

/** A row of the artist's database; a fan's nickname, which the row does not keep, comes from [fanNick] by user id. */
fun ArtiMessageEntity.toChatMessage(fanNick: (String) -> String? = { null }): ChatMessage3? = UnifiedMessageData(
	id, hostChatRoomId, Date(createdAt), type, userType, userId, content, code,
	null, null, deletedAt?.let(::Date), null, false, null, fanNick(userId),
	hasNick, runningTime, existReplyAt?.let(::Date), thumbnail, null, embeddedMentionedMessage?.toMentionedMessage(),
	supportMessageVersion, supportMessageVersionWhenSaved, embeddedEmoticonItem?.toEmoticon(),
).toChatMessage()

/**
 * No id or image url gives null; a missing pack id, flag or order becomes "", false or 0.
 */
private fun Emoticon.toEmoticonItem(): EmoticonItem? =
	EmoticonItem(id ?: return null, packId ?: "", imageUrl ?: return null, thumbnailUrl, isAnimated ?: false, num ?: 0)

/**
 * A fan's message becomes a ChatMessage2 kind, any other sender's an ArtistMessage kind, by type
 * ("text", "image", "video", "sound"); a deleted or hidden message keeps only its place. Null when the id,
 * room or time is missing.
 */
fun UnifiedMessageData.toChatMessage(): ChatMessage3? {
	// These three early returns are the only null results; every other combination yields some
	// message kind.
	val id = messageId ?: return null
	val room = roomId ?: return null
	val at = createdAt ?: return null
	// Case is ignored only here; the userType matches in the artist branch are exact.
	if (userType.equals("fan", ignoreCase = true)) {
		// A missing user, star chat id or nickname becomes "" rather than dropping the message.
		val user = userId ?: ""
		val star = starChatId ?: ""
		val nick = fanNick ?: ""
		return when {
			// Order matters: a message that is both deleted and hidden becomes DeletedMessage2,
			// and the type is looked at only when neither applies.
			deletedAt != null -> DeletedMessage2(id, room, user, star, nick, at)
			hidden == true -> HiddenMessage2(id, room, user, star, nick, at)
			type == "text" -> TextMessage3(id, room, user, at, star, nick, content ?: "", code, translationMap, emoticon?.toEmoticonItem())
			// A fan's picture has no running time.
			type == "image" -> FanMediaMessage(id, room, user, at, star, nick, content ?: "", thumbnail ?: content ?: "", null)
			// A video with no running time gets 0. There is no "sound" case in this branch, so a
			// fan's audio falls to UndefinedMessage2.
			type == "video" -> FanMediaMessage(id, room, user, at, star, nick, content ?: "", thumbnail ?: "", runningTime ?: 0L)
			else -> UndefinedMessage2(id, room, user, star, nick, at)
		}
	}
	// Only whether existReplyAt is set reaches the result, never its time.
	val hasReply = existReplyAt != null
	return when {
		// Deletion wins over hiding, as in the fan branch, and the deletion time is passed on as
		// epoch milliseconds.
		deletedAt != null -> DeletedMessage(id, room, at, hasReply, deletedAt.time)
		hidden == true -> HiddenMessage(id, room, at, hasReply)
		// Only a text whose mention has an id takes this branch, and any other text falls to the
		// plain case below. The mention's missing user and content become "", and its deleted and
		// reported times shrink to flags.
		type == "text" && mentionedMessage?.messageId != null -> MentionMessage2(
			id, room, at, hasReply, code, content ?: "", hasNick ?: false, translationMap,
			app.chat.message.MentionedMessage(
				mentionedMessage.messageId, mentionedMessage.userId ?: "", mentionedMessage.content ?: "",
				mentionedMessage.translationMap, mentionedMessage.deletedAt != null, mentionedMessage.reportedAt != null,
				mentionedMessage.emoticon?.toEmoticonItem(),
			),
			emoticon?.toEmoticonItem(),
		)
		// The inner when is exact-case: "bot" and "star_welcome" map to their kinds, and anything
		// else, null included, maps to ARTIST.
		type == "text" -> TextMessage2(
			id, room, at, hasReply, code, content ?: "", hasNick ?: false, translationMap,
			when (userType) {
				"bot" -> TextMessage2.UserType.BOT
				"star_welcome" -> TextMessage2.UserType.STAR_WELCOME
				else -> TextMessage2.UserType.ARTIST
			},
			isBestFriend, emoticon?.toEmoticonItem(),
		)
		// With no thumbnail the image url serves as its own thumbnail, so content "a.jpg" with a
		// null thumbnail gives "a.jpg" for both.
		type == "image" -> ImageMessage2(id, room, at, hasReply, code, content ?: "", thumbnail ?: content ?: "")
		type == "video" -> VideoMessage2(id, room, at, hasReply, code, content ?: "", thumbnail ?: "", runningTime ?: 0L)
		// Audio carries no thumbnail, and a missing running time becomes 0.
		type == "sound" -> AudioMessage(id, room, at, hasReply, code, content ?: "", runningTime ?: 0L)
		else -> UndefinedMessage(id, room, at, hasReply)
	}
}
