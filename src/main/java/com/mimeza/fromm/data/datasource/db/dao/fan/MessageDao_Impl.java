package com.mimeza.fromm.data.datasource.db.dao.fan;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation. Each adapter and shared statement is created once here, and its SQL is
 * compiled against the message table when it is first used.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * All adapters and shared statements below are bound to this database and reuse their compiled
   * statement across calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity_1;

  private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedChatMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedMentionMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageHidden;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a conflicting existing row is deleted and this entity is written in its
        // place. Every column is overwritten, so a previously set hidden flag, translation or
        // deletedAt is lost unless the entity carries it.
        return "INSERT OR REPLACE INTO `message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`starChatId`,`code`,`runningTime`,`translationCode`,`translatedMessage`,`hasNick`,`isBestFriend`,`hidden`,`supportMessageVersion`,`supportMessageVersionWhenSaved`,`mentionedMessageId`,`mentionedUserId`,`mentionedContent`,`mentionedTranslationCode`,`mentionedTranslatedMessage`,`mentionedDeletedAt`,`mentionedReportedAt`,`mentioned_emoticonItemId`,`mentioned_emoticonPackId`,`mentioned_emoticonIsAnimated`,`mentioned_emoticonImageUrl`,`mentioned_emoticonThumbnailUrl`,`emoticonItemId`,`emoticonPackId`,`emoticonIsAnimated`,`emoticonImageUrl`,`emoticonThumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // id, hostChatRoomId and userId are bound without a null check, so the entity must always
        // supply them.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getStarChatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStarChatId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        stmt.bindLong(12, value.getRunningTime());
        // translationCode and translatedMessage are bound with no null check, unlike the mention's
        // translation fields. The entity is expected to supply non-null values, with an empty
        // string standing for "not translated".
        stmt.bindString(13, value.getTranslationCode());
        stmt.bindString(14, value.getTranslatedMessage());
        final Integer _tmp;
        // A nullable Boolean becomes a three-state column: null stays NULL, true is 1, false is 0.
        // Mapping null to 0 would make "unknown" indistinguishable from false.
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.isBestFriend() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isBestFriend() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        // hidden is a primitive boolean, so the column always gets 0 or 1, never NULL.
        final int _tmp_2 = value.getHidden() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getSupportMessageVersion());
        // Two separate version columns are stored side by side: the current support version and
        // the one recorded when the row was saved.
        stmt.bindLong(19, value.getSupportMessageVersionWhenSaved());
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        // The mention is embedded rather than a separate table. Its eleven columns, 20–31, live in
        // this row and are filled only when the mention object is present.
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            // When the mentioned emoticon exists, its id, packId and imageUrl are bound unchecked,
            // while thumbnailUrl may be null.
            stmt.bindString(27, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(28, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_3 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(29, _tmp_3);
            stmt.bindString(30, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            // Here a mention exists but carries no emoticon, and the mentioned emoticon columns
            // 27–31 are covered. Position 31 is handled on its own line after the call for 27–30.
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31);
          }
        } else {
          // Here there is no mention at all. These three calls span every mention column, 20
          // through 31, so no mention position is left from an earlier execution of the shared
          // statement.
          stmt.bindNull(20); stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23);
          stmt.bindNull(24); stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27);
          stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31);
        }
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          // The message's own emoticon uses the same layout as the mentioned one, shifted to
          // positions 32–36. For example, imageUrl is 30 for the mention and 35 here.
          stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(33, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_4 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(34, _tmp_4);
          stmt.bindString(35, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          // Here the message has no emoticon of its own. Positions 32–35 are covered by the call,
          // and 36 is handled separately.
          stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35);
          stmt.bindNull(36);
        }
      }
    };
    // Same binding as the REPLACE adapter; only the conflict clause differs.
    this.__insertionAdapterOfMessageEntity_1 = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // IGNORE keeps the existing conflicting row untouched and silently drops the new one.
        // Local changes such as hidden or translations survive a re-insert of the same message.
        return "INSERT OR IGNORE INTO `message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`starChatId`,`code`,`runningTime`,`translationCode`,`translatedMessage`,`hasNick`,`isBestFriend`,`hidden`,`supportMessageVersion`,`supportMessageVersionWhenSaved`,`mentionedMessageId`,`mentionedUserId`,`mentionedContent`,`mentionedTranslationCode`,`mentionedTranslatedMessage`,`mentionedDeletedAt`,`mentionedReportedAt`,`mentioned_emoticonItemId`,`mentioned_emoticonPackId`,`mentioned_emoticonIsAnimated`,`mentioned_emoticonImageUrl`,`mentioned_emoticonThumbnailUrl`,`emoticonItemId`,`emoticonPackId`,`emoticonIsAnimated`,`emoticonImageUrl`,`emoticonThumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getStarChatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStarChatId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        stmt.bindLong(12, value.getRunningTime());
        stmt.bindString(13, value.getTranslationCode());
        stmt.bindString(14, value.getTranslatedMessage());
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.isBestFriend() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isBestFriend() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final int _tmp_2 = value.getHidden() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getSupportMessageVersion());
        stmt.bindLong(19, value.getSupportMessageVersionWhenSaved());
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            stmt.bindString(27, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(28, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_3 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(29, _tmp_3);
            stmt.bindString(30, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31);
          }
        } else {
          stmt.bindNull(20); stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23);
          stmt.bindNull(24); stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27);
          stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31);
        }
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(33, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_4 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(34, _tmp_4);
          stmt.bindString(35, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35);
          stmt.bindNull(36);
        }
      }
    };
    this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten from the entity, and the WHERE clause matches
        // on the id bound at position 37. The row keeps its key as long as both come from the same
        // getId(). OR ABORT means a constraint failure cancels this statement's changes.
        return "UPDATE OR ABORT `message` SET `id` = ?,`hostChatRoomId` = ?,`userId` = ?,`userType` = ?,`createdAt` = ?,`type` = ?,`content` = ?,`thumbnail` = ?,`deletedAt` = ?,`starChatId` = ?,`code` = ?,`runningTime` = ?,`translationCode` = ?,`translatedMessage` = ?,`hasNick` = ?,`isBestFriend` = ?,`hidden` = ?,`supportMessageVersion` = ?,`supportMessageVersionWhenSaved` = ?,`mentionedMessageId` = ?,`mentionedUserId` = ?,`mentionedContent` = ?,`mentionedTranslationCode` = ?,`mentionedTranslatedMessage` = ?,`mentionedDeletedAt` = ?,`mentionedReportedAt` = ?,`mentioned_emoticonItemId` = ?,`mentioned_emoticonPackId` = ?,`mentioned_emoticonIsAnimated` = ?,`mentioned_emoticonImageUrl` = ?,`mentioned_emoticonThumbnailUrl` = ?,`emoticonItemId` = ?,`emoticonPackId` = ?,`emoticonIsAnimated` = ?,`emoticonImageUrl` = ?,`emoticonThumbnailUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getStarChatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStarChatId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        stmt.bindLong(12, value.getRunningTime());
        stmt.bindString(13, value.getTranslationCode());
        stmt.bindString(14, value.getTranslatedMessage());
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.isBestFriend() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isBestFriend() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final int _tmp_2 = value.getHidden() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.getSupportMessageVersion());
        stmt.bindLong(19, value.getSupportMessageVersionWhenSaved());
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            stmt.bindString(27, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(28, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_3 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(29, _tmp_3);
            stmt.bindString(30, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            stmt.bindNull(27); stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30);
            stmt.bindNull(31);
          }
        } else {
          stmt.bindNull(20); stmt.bindNull(21); stmt.bindNull(22); stmt.bindNull(23);
          stmt.bindNull(24); stmt.bindNull(25); stmt.bindNull(26); stmt.bindNull(27);
          stmt.bindNull(28); stmt.bindNull(29); stmt.bindNull(30); stmt.bindNull(31);
        }
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(33, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_4 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(34, _tmp_4);
          stmt.bindString(35, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(32); stmt.bindNull(33); stmt.bindNull(34); stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Position 37 feeds WHERE id = ?. Without it the update would match no row, or an id left
        // from an earlier binding.
        stmt.bindString(37, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of one chat room in a single statement. A room with no rows simply
        // affects nothing.
        final String _query = "DELETE FROM message WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeletedMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Content and thumbnail become empty strings, not NULL, while deletedAt takes the bound
        // value. The match needs both the room and the message id, so an id from another room
        // changes nothing.
        final String _query = "UPDATE message SET deletedAt = ?, content = '', thumbnail = '' WHERE hostChatRoomId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslatedChatMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the message's own translation pair changes, and the mention's translation columns
        // are left as they were. The match is by id alone, without a room.
        final String _query = "UPDATE message SET translationCode = ?, translatedMessage = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslatedMentionMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is translationCode, translatedMessage, mentionedTranslatedMessage,
        // mentionedTranslationCode. The mention pair is reversed relative to the message pair, so
        // callers must bind in this exact order.
        final String _query = "UPDATE message SET translationCode = ?, translatedMessage = ?,mentionedTranslatedMessage = ?, mentionedTranslationCode = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageHidden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement only sets hidden to 1. None of the shared statements clear it; only a
        // full-row REPLACE insert or the update adapter can write it back to 0 from the entity.
        final String _query = "UPDATE message SET hidden = 1 WHERE id = ? AND hostChatRoomId = ?";
        return _query;
      }
    };
  }

  // This DAO declares no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public Object deleteMessages(final String hostChatRoomId, final Continuation<? super Unit> p1) {
    // The true flag runs the callable inside a transaction. The call suspends until the delete
    // finishes and then completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One compiled DELETE statement is shared across calls. acquire hands out the cached
        // statement, which must be released before another call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
        int _argIndex = 1;
        // Only one argument is bound, the room id, so every message row of that room is removed.
        _stmt.bindString(_argIndex, hostChatRoomId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // The delete is committed only when this line is reached. If executeUpdateDelete
            // throws, endTransaction runs without it and the delete is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is released in the outer finally, so it returns to the pool even
          // when the transaction fails.
          __preparedStmtOfDeleteMessages.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object getDeletedMessage(final String hostChatRoomId, final String messageId,
      final Continuation<? super MessageEntity> p2) {
    // Rows are matched by room and id only, with no condition on deletedAt.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND id = ?";
    // The query takes two arguments bound at positions 1 and 2. Binding happens before the
    // callable runs, so the values are fixed when the method is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindString(_argIndex, messageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. The cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, every column named below must exist in the message table, or
          // getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // The mentioned emoticon columns carry a "mentioned_" prefix so they don't collide with
          // the message's own emoticon columns in the same row.
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          final MessageEntity _result;
          // Only the first row is read, and any further rows are ignored. A query that matches
          // nothing returns null to the caller.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            // createdAt is a primitive long, so a NULL column would read as 0.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            // runningTime is a primitive long, so a NULL column reads as 0.
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // The translation columns are read without a NULL check, so a NULL column comes back
            // as null.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // A NULL column stays null, 0 maps to false, and any other value maps to true, so a
            // stored 2 gives true.
            _tmpHasNick = _tmp == null ? null : (_tmp != 0);
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : (_tmp_1 != 0);
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // The hidden flag is a primitive, so a NULL column reads as 0 and gives false rather
            // than null.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when every one of its columns is NULL, including
            // the nested emoticon columns. A single non-NULL column, such as only
            // mentionedReportedAt, yields an object whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedEmoticonItem;
              // The nested emoticon follows the same all-NULL rule over its five columns. If only
              // the thumbnail is set, the item is still built, and the id, pack and image fields
              // read as null while isAnimated reads as false.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentionedEmoticonItem = null;
              } else {
                final String _tmpMentionedEmoticonItemId;
                _tmpMentionedEmoticonItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpMentionedEmoticonPackId;
                _tmpMentionedEmoticonPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpMentionedEmoticonIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                // A NULL isAnimated column reads as 0 through getInt, so it becomes false rather
                // than null.
                _tmpMentionedEmoticonIsAnimated = _tmp_3 != 0;
                final String _tmpMentionedEmoticonImageUrl;
                _tmpMentionedEmoticonImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpMentionedEmoticonThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpMentionedEmoticonThumbnailUrl = null;
                } else {
                  _tmpMentionedEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentionedEmoticonItem = new EmbeddedEmoticonItem(_tmpMentionedEmoticonItemId,_tmpMentionedEmoticonPackId,_tmpMentionedEmoticonIsAnimated,_tmpMentionedEmoticonImageUrl,_tmpMentionedEmoticonThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentionedEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticonItem = null;
            } else {
              final String _tmpEmoticonItemId;
              _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpEmoticonPackId;
              _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpEmoticonIsAnimated;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpEmoticonIsAnimated = _tmp_4 != 0;
              final String _tmpEmoticonImageUrl;
              _tmpEmoticonImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpEmoticonThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpEmoticonThumbnailUrl = null;
              } else {
                _tmpEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpEmoticonIsAnimated,_tmpEmoticonImageUrl,_tmpEmoticonThumbnailUrl);
            }
            // The argument order must match the MessageEntity constructor exactly, because several
            // neighbouring arguments share a type and a swap would still compile.
            _result = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the statement is then released back to the shared pool,
          // even if reading a column throws.
          _cursor.close();
          // After release, _statement must not be used again, because another query may reuse it.
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object getLimitedMessagesAsc(final String hostChatRoomId, final int limit,
      Continuation<? super List<MessageEntity>> $completion) {
    // Ascending order with LIMIT returns the oldest `limit` messages of the room, not the newest.
    // Rows with equal createdAt have no defined relative order.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? ORDER BY createdAt ASC LIMIT ? ";
    // The argument count of 2 must match the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // LIMIT is bound as a long. In SQLite a negative limit means no upper bound, and 0 returns no
    // rows.
    _statement.bindLong(_argIndex, limit);
    // The signal lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
          // the table lacks a column, so schema and entity must stay in step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // The mentioned_ prefix keeps the nested emoticon columns apart from the top-level
          // emoticon columns read below. Without it, the two embedded emoticons would resolve to
          // the same column names.
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is sized from the row count. A room with no rows yields an empty list, never
          // null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without null checks, so they are expected to
            // be non-null columns.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // translationCode and translatedMessage are also read without null checks, unlike the
            // nullable text fields above them.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // The Boolean is tri-state. NULL stays null, 0 gives false, and any other integer, for
            // example 2, gives true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            // hidden maps to a primitive boolean with no null branch. Any non-zero value counts as
            // true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when every one of its twelve columns is
            // null, including the nested emoticon columns. A single non-null column, such as
            // mentionedReportedAt alone, yields an EmbeddedMentionedMessage whose other fields are
            // null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The nested emoticon follows the same all-null rule, scoped to the five mentioned_
              // columns. It can therefore be null while the surrounding mentioned message is not.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                // The thumbnail URL is the only emoticon field read with a null check. Item id,
                // pack id and image URL are read directly once any emoticon column is set.
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The top-level emoticon uses the same all-null rule as the mentioned one, but checks
            // the unprefixed columns. Either emoticon can be present without the other.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Arguments are positional. Their order must match the MessageEntity constructor
            // exactly, because several neighbouring parameters share the type String or long.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement returns to Room's shared pool after the cursor is closed, and it must
          // not be touched after release. Both steps run in finally, so they also happen when
          // mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to count messages in one chat room whose createdAt lies strictly between startAt
   * and endAt, oldest first. For example, startAt = 100 and endAt = 200 can match rows at 101
   * through 199, but never rows at 100 or 200. If startAt >= endAt, or count is 0, the result is
   * empty. In SQLite a negative LIMIT means no limit.
   */
  @Override
  public Object getLimitedMessagesBetweenAsc(final String hostChatRoomId, final long endAt,
      final long startAt, final int count, final Continuation<? super List<MessageEntity>> $completion) {
    // Both bounds are exclusive. A caller paging forward can pass the last createdAt it has seen
    // as startAt without getting that row again. Rows sharing that exact timestamp are skipped as
    // well.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC LIMIT ?";
    // The argument count 4 must match the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    // Binding follows placeholder order, not parameter order. Placeholder 2 is the lower bound, so
    // it takes startAt even though endAt comes first in the signature. Swapping the two makes the
    // range empty.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startAt);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endAt);
    _argIndex = 4;
    _statement.bindLong(_argIndex, count);
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // reading the cursor to the end.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the table
          // makes the whole query fail here rather than on some row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is presized from the cursor row count, which LIMIT keeps at or below count.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            // hasNick and isBestFriend keep three states. SQL NULL stays null, 0 becomes false,
            // and any other integer becomes true.
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            if (_tmp == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp != 0;
            }
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            if (_tmp_1 == null) {
              _tmpIsBestFriend = null;
            } else {
              _tmpIsBestFriend = _tmp_1 != 0;
            }
            // hidden has no null check. Any non-zero integer, for example 2, reads as true.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five for its nested emoticon. A single non-null column, even one
            // emoticon column, makes it an object whose other fields may still be null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              // The nested emoticon follows the same rule on its own five columns. If any of them
              // is non-null, it is built and its id, pack, image and animated flag are read
              // without null checks. Only thumbnailUrl is allowed to be null.
              final EmbeddedEmoticonItem _tmpMentioned_emoticon;
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentioned_emoticon = null;
              } else {
                final String _tmpId_1;
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentioned_emoticon = new EmbeddedEmoticonItem(_tmpId_1,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentioned_emoticon);
            }
            // The message's own emoticon follows the all-NULL rule on its five unprefixed columns.
            // These are separate from the mentioned_ columns, so a row can carry both emoticons,
            // either one, or neither.
            final EmbeddedEmoticonItem _tmpEmoticon;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Argument order must match the MessageEntity constructor. Several neighbours share a
            // type, such as the two version longs and the translation strings, so a swap would
            // still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. The
          // statement was acquired for this call only and must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLimitedMessagesBetweenDesc(final String hostRoomId,
      final long createdAtBefore, final long createdAtAfter, final int limit,
      final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?";
    // The 4 must equal the number of placeholders in _sql. The acquired statement comes from a
    // shared pool and is released only in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostRoomId);
    // Binding follows placeholder order, not parameter order, so createdAtAfter goes to "createdAt
    // > ?" and createdAtBefore to "createdAt < ?". Swapping the two gives an empty window whenever
    // after < before.
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAtAfter);
    _argIndex = 3;
    _statement.bindLong(_argIndex, createdAtBefore);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Lets cancelling the calling coroutine abort the pending query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction; the result is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved once, before any row is read, so a schema that lacks any of
          // these columns fails here instead of partway through the list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Sized to the row count, which is at most limit.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // These columns are read without a null check; the entity treats them as always
            // present.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            // Nullable columns stay null instead of defaulting to an empty string or 0.
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // translationCode and translatedMessage are read without a null check, unlike the
            // optional columns around them.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            // A nullable flag keeps three states: NULL stays null, 0 is false and any other
            // integer, such as 2, is true.
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            // hidden is read as a plain int and becomes a non-null boolean, nonzero meaning true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is built when at least one of its twelve columns, including
            // the nested emoticon columns, is non-null; only an all-NULL group yields null. A
            // mention that holds only an emoticon therefore still produces an object with a null
            // id and content.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The nested emoticon of the mention is created only if one of its five columns is
              // non-null. Item id, pack id and image URL are then read without a null check, while
              // the thumbnail URL may stay null.
              if (!(_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticonItem = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The message's own emoticon follows the same rule as the mentioned one, but uses the
            // unprefixed emoticon columns.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpId_3;
              _tmpId_3 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpId_3,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticonItem_1 = null;
            }
            // Argument order must match the MessageEntity constructor; several neighbours share a
            // type, such as the two long version fields and the two nullable Booleans, so a swap
            // would still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement is released even if mapping throws, and
          // the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the most recent messages of a chat room, newest first, up to the given limit.
  @Override
  public Object getLimitedMessagesDesc(final String hostChatRoomId, final int limit,
      final Continuation<? super List<MessageEntity>> $completion) {
    // Rows come back newest first, so index 0 of the result is the latest message; rows with equal
    // createdAt have no guaranteed relative order. A limit of zero yields an empty list, and a
    // negative limit in SQLite removes the cap entirely.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? ORDER BY createdAt DESC LIMIT ? ";
    // The argument count of 2 matches the two placeholders: hostChatRoomId binds to index 1 and
    // limit to index 2. Indices are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction. The result list is delivered through $completion
    // when the callable finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once, before the loop. getColumnIndexOrThrow fails fast if
          // a column is renamed or dropped, instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // These columns carry a mentioned_ prefix so they do not clash with the message's own
          // emoticon columns read below. The two sets must keep distinct names.
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Presized to the cursor's row count, which is at most limit.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            // Boxed Long so a NULL column stays null rather than being read as 0.
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // Three states are kept: NULL maps to null, 0 to false, and any other integer to true.
            if (_tmp == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp != 0;
            }
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            if (_tmp_1 == null) {
              _tmpIsBestFriend = null;
            } else {
              _tmpIsBestFriend = _tmp_1 != 0;
            }
            // hidden is read as a plain int with no NULL check, and any non-zero value counts as
            // true.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL. A single
            // non-null column is enough to build an EmbeddedMentionedMessage, with its other
            // fields left null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId)
                && _cursor.isNull(_cursorIndexOfMentionedUserId)
                && _cursor.isNull(_cursorIndexOfMentionedContent)
                && _cursor.isNull(_cursorIndexOfMentionedTranslationCode)
                && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)
                && _cursor.isNull(_cursorIndexOfMentionedDeletedAt)
                && _cursor.isNull(_cursorIndexOfMentionedReportedAt)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // Same all-NULL rule for the emoticon nested inside a mention. Only its five
              // mentioned_ columns are checked, so a mention with no emoticon still gets a null
              // emoticon here.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                // As with hidden, any non-zero stored value means the emoticon is animated.
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            // The message's own emoticon follows the same rule over its five unprefixed columns,
            // independent of whether a mention exists.
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId)
                && _cursor.isNull(_cursorIndexOfEmoticonPackId)
                && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated)
                && _cursor.isNull(_cursorIndexOfEmoticonImageUrl)
                && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticonItem_1 = null;
            } else {
              final String _tmpId_3;
              _tmpId_3 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpId_3,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Arguments are positional and must follow the MessageEntity constructor's parameter
            // order. Swapping two fields of the same type would compile and silently misassign
            // them.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping a row throws, so the cursor is always closed. The pooled
          // statement is released only after the query has finished with it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of the earliest visible text message in chat room chatId created after
  // createdAt that matches any of the four conditions in the query. It yields null when none
  // match.
  @Override
  public Object getMatchedAfterMessage(final String chatId, final String tc, final String msg,
      final boolean hasNick, final long createdAt, Continuation<? super MessageEntity> continuation) {
    // The positional placeholders are bound in order: chatId, createdAt, tc twice, msg twice, then
    // the hasNick flag twice. Reordering the conditions in this text means rebinding every index
    // below.
    final String _sql = "\n"
            + "    SELECT * FROM message\n"
            + "    WHERE hostChatRoomId = ? AND type = 'text' AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt > ? AND\n"
            + "    ((? != '' AND translationCode = ? AND translatedMessage LIKE '%' || ? || '%') OR\n"
            + "    (content LIKE '%' || ? || '%') OR\n"
            + "    (hasNick = 1 AND ? = 1) OR\n"
            + "    (content LIKE '%@@@%' AND ? = 1 AND (userType == \"star\" OR userType == \"star_welcome\")))\n"
            + "    ORDER BY createdAt ASC LIMIT 1\n"
            + "    ";
    // The argument count 8 must equal the number of '?' placeholders in _sql. Otherwise binding
    // index 8 would fall outside the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    _statement.bindString(_argIndex, tc);
    _argIndex = 4;
    _statement.bindString(_argIndex, tc);
    _argIndex = 5;
    _statement.bindString(_argIndex, msg);
    _argIndex = 6;
    _statement.bindString(_argIndex, msg);
    _argIndex = 7;
    // The same boolean fills two placeholders. For example, hasNick = true binds 1 at indexes 7
    // and 8, enabling both hasNick-gated branches together.
    final int _tmp = hasNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = hasNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not run inside a transaction. The result, or null, resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // The statement is still bound here. It is released only in the finally block, after the
        // cursor has been read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * no longer returns a column the entity
          // expects, so a table schema that drifts from this mapping throws rather than
          // misreading.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          final MessageEntity _result;
          // Only the first row is read. With LIMIT 1 there is at most one, and no row gives a null
          // result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // translationCode and translatedMessage are read without a null check, unlike the
            // other nullable text columns.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            // hasNick and isBestFriend keep three states. NULL maps to null, 0 maps to false, and
            // any other integer maps to true.
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            // hidden is read as a plain int, so any non-zero value is true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five mentioned-emoticon columns. If any single column has a value, an
            // object is built with the remaining fields left null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedEmoticon;
              // The nested emoticon is null only when all five of its columns are NULL. A partly
              // filled set still produces an item.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentionedEmoticon = null;
              } else {
                final String _tmpItemId;
                // Inside that branch, item id, pack id and image url are read without null checks.
                // Only the thumbnail url is checked for null.
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                // isAnimated is read with getInt, so a NULL there comes out as false, not null.
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentionedEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentionedEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon follows the same all-NULL rule as the mentioned one,
            // using the unprefixed column names.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Argument order must match the MessageEntity constructor, since all parameters are
            // positional.
            _result = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the statement to Room's shared pool, so it must not be used after this
          // line.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the newest matching text message in chatId created strictly before createdAt, or null
  // when none matches. Because of the strict "<", passing the createdAt of the current hit steps
  // to the next older one. Other rows with that exact timestamp are skipped as well.
  @Override
  public Object getMatchedBeforeMessage(final String chatId, final String translationCode,
      final String query, final boolean searchNick, final long createdAt,
      final Continuation<? super MessageEntity> $completion) {
    // Placeholders are numbered by order of appearance: 1 chatId, 2 createdAt, 3 and 4
    // translationCode, 5 and 6 query, 7 and 8 searchNick. Moving a condition in this text changes
    // that order, and the binds below must move with it. NULL and 0 in deletedAt both count as not
    // deleted.
    final String _sql = "\n"
            + "    SELECT * FROM message\n"
            + "    WHERE hostChatRoomId = ? AND type = 'text' AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt < ? AND\n"
            + "    ((? != '' AND translationCode = ? AND translatedMessage LIKE '%' || ? || '%') OR\n"
            + "    (content LIKE '%' || ? || '%') OR\n"
            + "    (hasNick = 1 AND ? = 1) OR\n"
            + "    (content LIKE '%@@@%' AND ? = 1 AND (userType == \"star\" OR userType == \"star_welcome\")))\n"
            + "    ORDER BY createdAt DESC LIMIT 1\n"
            + "    ";
    // The argument count must equal the eight placeholders in the query. A mismatch leaves a
    // placeholder unbound or binds past the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // translationCode is bound once for the empty-string test and once for the equality. An empty
    // translationCode turns off the translated-message branch, so only the content, nick and star
    // branches can match.
    _statement.bindString(_argIndex, translationCode);
    _argIndex = 4;
    _statement.bindString(_argIndex, translationCode);
    _argIndex = 5;
    // query fills both LIKE patterns and is placed between '%' wildcards as is, so a '%' or '_'
    // inside it also acts as a wildcard. An empty query matches every row whose content is not
    // NULL. SQLite LIKE ignores case only for ASCII letters.
    _statement.bindString(_argIndex, query);
    _argIndex = 6;
    _statement.bindString(_argIndex, query);
    _argIndex = 7;
    // searchNick is bound twice as 1 or 0. When true, any row with hasNick = 1 matches whatever
    // the query is. So does any row from a "star" or "star_welcome" user whose content contains
    // "@@@".
    final int _tmp = searchNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = searchNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // Column indices are looked up by name, so a change in table column order does not matter.
        // getColumnIndexOrThrow throws IllegalArgumentException if any column listed here is
        // missing from the SELECT * result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          final MessageEntity _result;
          // LIMIT 1 yields at most one row. An empty cursor leaves the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            // hasNick and isBestFriend have three states: NULL stays null, 0 is false and any
            // other value is true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            // The WHERE clause keeps only hidden = 0, so a returned entity always has hidden
            // false.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the five mentioned emoticon columns. A single non-NULL column produces an
            // object whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageMessageId = null;
              } else {
                _tmpMentionedMessageMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedMessageUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedMessageUserId = null;
              } else {
                _tmpMentionedMessageUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedMessageContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedMessageContent = null;
              } else {
                _tmpMentionedMessageContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedMessageTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedMessageTranslationCode = null;
              } else {
                _tmpMentionedMessageTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedMessageTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedMessageTranslatedMessage = null;
              } else {
                _tmpMentionedMessageTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedMessageDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedMessageDeletedAt = null;
              } else {
                _tmpMentionedMessageDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedMessageReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedMessageReportedAt = null;
              } else {
                _tmpMentionedMessageReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedMessageEmoticon;
              // The nested emoticon follows the same rule over its own five columns. A mentioned
              // message can therefore exist with a null emoticon.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentionedMessageEmoticon = null;
              } else {
                // Once the all-NULL check fails, only the thumbnail URL is read as nullable. The
                // item id, pack id, animated flag and image URL are read as present.
                final String _tmpMentionedMessageEmoticonItemId;
                _tmpMentionedMessageEmoticonItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpMentionedMessageEmoticonPackId;
                _tmpMentionedMessageEmoticonPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpMentionedMessageEmoticonIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpMentionedMessageEmoticonIsAnimated = _tmp_3 != 0;
                final String _tmpMentionedMessageEmoticonImageUrl;
                _tmpMentionedMessageEmoticonImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpMentionedMessageEmoticonThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpMentionedMessageEmoticonThumbnailUrl = null;
                } else {
                  _tmpMentionedMessageEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentionedMessageEmoticon = new EmbeddedEmoticonItem(_tmpMentionedMessageEmoticonItemId,_tmpMentionedMessageEmoticonPackId,_tmpMentionedMessageEmoticonIsAnimated,_tmpMentionedMessageEmoticonImageUrl,_tmpMentionedMessageEmoticonThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageMessageId,_tmpMentionedMessageUserId,_tmpMentionedMessageContent,_tmpMentionedMessageTranslationCode,_tmpMentionedMessageTranslatedMessage,_tmpMentionedMessageDeletedAt,_tmpMentionedMessageReportedAt,_tmpMentionedMessageEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon uses the same all-NULL rule over its five columns. It
            // does not depend on the mentioned emoticon.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpEmoticonItemId;
              _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpEmoticonPackId;
              _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpEmoticonIsAnimated;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpEmoticonIsAnimated = _tmp_4 != 0;
              final String _tmpEmoticonImageUrl;
              _tmpEmoticonImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpEmoticonThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpEmoticonThumbnailUrl = null;
              } else {
                _tmpEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpEmoticonIsAnimated,_tmpEmoticonImageUrl,_tmpEmoticonThumbnailUrl);
            }
            _result = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including exceptions.
          // Release hands the statement back to Room's shared pool, so it must not be used after
          // this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads visible media messages of a chat room created after the given time, oldest first.
  @Override
  public Object getMediaMessagesGreaterThan(final String hostChatRoomId,
      final long createdAt, final int limit, final List<String> types,
      final Continuation<? super List<MessageEntity>> $completion) {
    // Builds the SQL at call time because the number of type placeholders depends on the list
    // passed in.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // A deletedAt of NULL and a deletedAt of 0 both count as not deleted. Hidden rows are left out
    // entirely.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // The createdAt test is strict, so a row stamped exactly at the given time is excluded.
    // Ascending order with LIMIT returns the earliest matching rows after that time.
    _stringBuilder.append("ORDER BY createdAt ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One slot each for hostChatRoomId, createdAt and limit, plus one per type; with two types
    // there are 5 slots: 1 room, 2 createdAt, 3–4 types, 5 limit.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit always takes the last slot, after every type. With an empty type list it lands on
    // slot 3, and SQLite treats "IN ()" as matching no row.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query off the caller's coroutine without a transaction. The cancellation signal
    // lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // The query runs inside the callable, so the bound statement is reused there rather than
        // rebuilt.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop. A column missing from the table
          // makes this throw instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Sized to the row count so the list does not grow while rows are added.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            // Columns that can be NULL are checked first so the entity gets null. Id, room, user,
            // createdAt, runningTime, supportMessageVersion fields and the translation fields are
            // read without a NULL check.
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // Stored as an integer: NULL maps to null, 0 to false, and any other value to true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // Hidden has no NULL case. Any nonzero value is true, though the WHERE clause already
            // keeps only rows with hidden = 0.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is null only when all twelve of its columns are NULL, including the five
            // of its nested emoticon. One non-NULL column is enough to build the object, with
            // NULLs for the rest.
            if ((((((((((((_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId)) && _cursor.isNull(_cursorIndexOfMentionedContent)) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode)) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt)) && _cursor.isNull(_cursorIndexOfMentionedReportedAt)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedEmoticon;
              // The nested emoticon follows the same rule over its five columns. Item id, pack id
              // and image URL are read without a NULL check, so a partly filled row passes
              // whatever the cursor returns for them.
              if (((((_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                _tmpMentionedEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentionedEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentionedEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon is null only when all five of its columns are NULL.
            // Otherwise it is built the same way as the mentioned one.
            if ((((_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // The argument order must match the entity constructor. Swapping two fields of the
            // same type would compile and still mix up the values.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This returns the messages of one chat room created at or after date whose type is in types and
   * that are neither deleted nor hidden. It gives at most limit rows and suspends through the
   * given continuation.
   */
  @Override
  public Object getMediaMessagesGreaterThanAndEqualTo(String id, long date,
      int limit, List<String> types, Continuation<? super List<MessageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // A message counts as not deleted when deletedAt is either NULL or 0, so both forms must stay
    // in this check. Hidden rows are always excluded.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    final int _inputSize = types.size();
    // The number of placeholders must equal types.size(), because each entry is bound one by one
    // below. An empty list produces "IN ()", which SQLite accepts and which matches no rows, so
    // the result is then empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Rows come oldest first, and the date bound above includes messages created exactly at date.
    // This lets a caller page forward from a known timestamp.
    _stringBuilder.append(" ORDER BY createdAt ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One placeholder each for id and date, one per entry in types, and one for limit. With three
    // types that is 1 + 1 + 3 + 1 = 6, and limit is then bound at index 6.
    final int _argCount = 1 + 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The index order is fixed by the SQL text: id is 1, date is 2, and the types start at 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit placeholder is always the last one, so its index is worked out from the list size
    // rather than taken from the loop counter. With two types, the types use indexes 3 and 4 and
    // limit goes to 1 + 1 + 2 + 1 = 5.
    _argIndex = 1 + 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets a cancelled coroutine abort the running query. The false flag
    // means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name once, before the loop. A missing column throws here
          // instead of silently reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // The _1 and _2 suffixes separate indexes whose field names repeat across the message,
          // the mentioned message and the two emoticons. The column strings, not the variable
          // names, decide what is read.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is sized to the row count ahead of time so that it does not grow while rows
          // are added.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // This keeps a nullable flag three-valued: NULL becomes null, 0 becomes false and any
            // other integer becomes true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // hidden has no null branch and is stored as an integer, so any non-zero value reads
            // as true.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentioned;
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfId_1);
            final boolean _tmp_4;
            _tmp_4 = _cursor.isNull(_cursorIndexOfUserId_1);
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfContent_1);
            final boolean _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfTranslationCode_1);
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfTranslatedMessage_1);
            final boolean _tmp_8;
            _tmp_8 = _cursor.isNull(_cursorIndexOfDeletedAt_1);
            final boolean _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfReportedAt);
            final boolean _tmp_10;
            _tmp_10 = _cursor.isNull(_cursorIndexOfEmoticonItemId);
            final boolean _tmp_11;
            _tmp_11 = _cursor.isNull(_cursorIndexOfEmoticonPackId);
            final boolean _tmp_12;
            _tmp_12 = _cursor.isNull(_cursorIndexOfIsAnimated);
            final boolean _tmp_13;
            _tmp_13 = _cursor.isNull(_cursorIndexOfImageUrl);
            final boolean _tmp_14;
            _tmp_14 = _cursor.isNull(_cursorIndexOfThumbnailUrl);
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the nested emoticon columns. If any single column has a value, an object
            // is built and the remaining fields are left null.
            if (_tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14) {
              _tmpMentioned = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfTranslationCode_1)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfTranslationCode_1);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage_1)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfTranslatedMessage_1);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              final boolean _tmp_15;
              _tmp_15 = _cursor.isNull(_cursorIndexOfEmoticonItemId);
              final boolean _tmp_16;
              _tmp_16 = _cursor.isNull(_cursorIndexOfEmoticonPackId);
              final boolean _tmp_17;
              _tmp_17 = _cursor.isNull(_cursorIndexOfIsAnimated);
              final boolean _tmp_18;
              _tmp_18 = _cursor.isNull(_cursorIndexOfImageUrl);
              final boolean _tmp_19;
              _tmp_19 = _cursor.isNull(_cursorIndexOfThumbnailUrl);
              // The nested emoticon is null only when all five of its columns are NULL. Otherwise
              // item id, pack id and image url are read with no null check, and only the thumbnail
              // url may be null.
              if (_tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19) {
                _tmpEmoticon = null;
              } else {
                final String _tmpEmoticonItemId;
                _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpEmoticonPackId;
                _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_20 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentioned = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            final boolean _tmp_21;
            _tmp_21 = _cursor.isNull(_cursorIndexOfId_2);
            final boolean _tmp_22;
            _tmp_22 = _cursor.isNull(_cursorIndexOfEmoticonPackId_1);
            final boolean _tmp_23;
            _tmp_23 = _cursor.isNull(_cursorIndexOfIsAnimated_1);
            final boolean _tmp_24;
            _tmp_24 = _cursor.isNull(_cursorIndexOfImageUrl_1);
            final boolean _tmp_25;
            _tmp_25 = _cursor.isNull(_cursorIndexOfThumbnailUrl_1);
            // This applies the same all-NULL rule to the message's own emoticon columns, which
            // carry no "mentioned" prefix. That prefix keeps them apart from the nested emoticon
            // read above.
            if (_tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
              final String _tmpEmoticonPackId_1;
              _tmpEmoticonPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_26 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpId_2,_tmpEmoticonPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // The arguments are passed by position, so their order must match the parameter order
            // of MessageEntity. Swapping two String arguments would still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentioned,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. After
          // release the statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMediaMessagesLessThan(final String hostChatRoomId, final long beforeCreatedAt,
      final int limit, final List<String> types, final Continuation<? super List<MessageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // Both NULL and 0 in deletedAt count as not deleted. Hidden rows are always excluded.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    final int _inputSize = types.size();
    // The number of placeholders tracks types.size(), so the SQL text changes with the list
    // length. An empty list adds no placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results come newest first. createdAt is strictly less than beforeCreatedAt, so a row whose
    // createdAt equals the boundary is left out. Pass the oldest createdAt of the previous page to
    // fetch the next page.
    _stringBuilder.append(") ORDER BY createdAt DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One slot each for hostChatRoomId and beforeCreatedAt, one per entry in types, and one for
    // the limit. With three types that makes 2 + 3 + 1 = 6. The pooled statement must have at
    // least this many slots.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, beforeCreatedAt);
    _argIndex = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit goes right after the last type, at index 3 + types.size(). With types ["a", "b",
    // "c"], the types take indices 3, 4 and 5, and the limit takes 6.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs the query outside a transaction. The cancellation signal
    // lets the query be abandoned when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not by position. If the table lacks any of these
          // columns, the lookup throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // The "mentioned_" prefix keeps the mentioned message's emoticon columns apart from the
          // message's own emoticon columns below.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The row count is used only as the initial list capacity. An empty result yields an
          // empty list, not null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              // The WHERE clause lets through only NULL or 0 here, so this is either null or 0.
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick stays three-valued: SQL NULL maps to null, and any non-zero integer maps to
            // true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            // Same three-valued mapping as hasNick. A NULL here does not become false.
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // The WHERE clause keeps only rows with hidden = 0, so in this query the value is
            // always false.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the five nested emoticon columns. If any one of them holds a value, an
            // object is built and its other fields stay null.
            if (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfTranslationCode_1) && _cursor.isNull(_cursorIndexOfTranslatedMessage_1) && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              }
              final String _tmpMessageId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpMessageId_1 = null;
              } else {
                _tmpMessageId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpMessageId_2;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpMessageId_2 = null;
              } else {
                _tmpMessageId_2 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpMessageId_3;
              if (_cursor.isNull(_cursorIndexOfTranslationCode_1)) {
                _tmpMessageId_3 = null;
              } else {
                _tmpMessageId_3 = _cursor.getString(_cursorIndexOfTranslationCode_1);
              }
              final String _tmpMessageId_4;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage_1)) {
                _tmpMessageId_4 = null;
              } else {
                _tmpMessageId_4 = _cursor.getString(_cursorIndexOfTranslatedMessage_1);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The nested emoticon follows the same all-NULL rule, over its five "mentioned_"
              // columns only. Once it counts as present, item id, pack id and image URL are read
              // without a null check, and only the thumbnail URL keeps an explicit null.
              if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              // The arguments are positional and must follow the constructor order: message id,
              // user id, content, translation code, translated message, deleted-at, reported-at,
              // emoticon. The local names do not follow that order, so go by the column each one
              // reads.
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpMessageId_1,_tmpMessageId_2,_tmpMessageId_3,_tmpMessageId_4,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // MessageEntity also takes its arguments by position. If a field is added or
            // reordered, this call and the column lookups above must change with it.
            _item_1 = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // This runs even when a read throws. It closes the cursor and returns the statement to
          // the shared pool, so the statement must not be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads messages of the given types in one chat room, created at or before createdAt, newest
  // first. At most limit rows are returned, and deleted and hidden ones are excluded.
  @Override
  public Object getMediaMessagesLessThanAndEqualTo(String chatRoomId, long createdAt, int limit,
      List<String> types, Continuation<? super List<MessageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // A null deletedAt and a deletedAt of 0 both count as not deleted. Hidden rows are left out as
    // well.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    final int _inputSize = types.size();
    // One placeholder is written per entry in types, so the SQL text changes with the list size.
    // An empty list still produces "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest first, and createdAt <= is inclusive, so the boundary message itself is returned. The
    // limit caps the row count after sorting.
    _stringBuilder.append(") ORDER BY createdAt DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Placeholder count is two fixed ones, one per type, and one for the limit; with three types
    // that is 2 + 3 + 1 = 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indices are 1-based and follow placeholder order: room id, then createdAt, then the
    // types, then the limit.
    _statement.bindString(_argIndex, chatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // Types bind in list order, starting at index 3. Duplicates are bound as given.
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit always takes the last index, after the type placeholders. With three types those
    // use 3, 4 and 5, so the limit binds at 6; with an empty list it binds at 3.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction. The cancellation signal lets a cancelled coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // The query runs inside the callable, so it executes on the dispatcher Room picks rather
        // than the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the result
          // throws here, not while rows are being read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          // Column names differ from the field names. The mentioned message's columns carry a
          // "mentioned" prefix, and its emoticon columns use "mentioned_".
          final int _cursorIndexOfMentionedMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedMessageTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedMessageTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedMessageDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedMessageReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentioned_EmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentioned_EmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentioned_EmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentioned_EmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentioned_EmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The cursor's row count sizes the list, so it does not need to grow while rows are
          // added.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // The column is nullable, so null stays null and any nonzero value reads as true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // The WHERE clause keeps only rows with hidden = 0, so this is always false for this
            // query.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are null,
            // including the nested emoticon columns. If any one holds a value, the object is built
            // and its other fields stay null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedMessageUserId) && _cursor.isNull(_cursorIndexOfMentionedMessageContent) && _cursor.isNull(_cursorIndexOfMentionedMessageTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedMessageTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedMessageDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedMessageReportedAt) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedMessageUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedMessageContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedMessageTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedMessageTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedMessageDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedMessageReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon_1;
              // The nested emoticon follows the same rule: null only if all five of its columns
              // are null. Otherwise only the thumbnail gets a null check.
              if (_cursor.isNull(_cursorIndexOfMentioned_EmoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
                _tmpEmoticon_1 = null;
              } else {
                final String _tmpItemId_1;
                _tmpItemId_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonItemId);
                final String _tmpPackId_1;
                _tmpPackId_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonPackId);
                final boolean _tmpIsAnimated_1;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentioned_EmoticonIsAnimated);
                _tmpIsAnimated_1 = _tmp_3 != 0;
                final String _tmpImageUrl_1;
                _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonImageUrl);
                final String _tmpThumbnailUrl_1;
                if (_cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl_1 = null;
                } else {
                  _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonThumbnailUrl);
                }
                _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon_1);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon uses the same all-null rule as the mentioned one, over
            // the unprefixed emoticon columns.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpItemId_2;
              _tmpItemId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_2;
              _tmpPackId_2 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_2;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_2 = _tmp_4 != 0;
              final String _tmpImageUrl_2;
              _tmpImageUrl_2 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_2;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_2 = null;
              } else {
                _tmpThumbnailUrl_2 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId_2,_tmpPackId_2,_tmpIsAnimated_2,_tmpImageUrl_2,_tmpThumbnailUrl_2);
            }
            // Arguments are positional and must follow the MessageEntity constructor order
            // exactly. Swapping two of the same type compiles but mixes up the fields.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessagesBetween(final String hostChatRoomId, final long until, final long since,
      Continuation<? super List<MessageEntity>> continuation) {
    // Both bounds are strict and rows come oldest first. With since = 100 and until = 200, rows
    // created at 101 through 199 are returned, and since >= until gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC", 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    // The lower bound is the third argument, the upper bound the second.
    _argIndex = 2;
    // Swapping these two binds makes the range contradictory, so every call would return an empty
    // list with no error.
    _statement.bindLong(_argIndex, since);
    _argIndex = 3;
    _statement.bindLong(_argIndex, until);
    // Cancelling the calling coroutine is wired to this signal, so an abandoned call does not keep
    // the query running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is false, so the read runs outside a transaction. The callable owns the
    // statement from here on and releases it when it ends.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // The cursor is closed in the finally block below, so a mapping failure partway through
        // the rows does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent. Because the query selects *, renaming or
          // dropping any of these table columns breaks every call at this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The initial capacity matches the row count, so adding rows never grows the list.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            // Unlike the columns wrapped in null checks, these are read directly, so the mapping
            // treats them as non-null columns.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // The flag has three states: NULL stays null, 0 becomes false, and any other integer
            // becomes true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // This flag has no null check, so only 0 maps to false and every other value maps to
            // true.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentioned;
            // The mention is null only when all twelve mention columns are NULL. If even one is
            // set, an object is built and every other field is left null. For example, a row with
            // only mentionedContent gives a mention holding just that text, with a null emoticon.
            if ((((((((((((_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId)) && _cursor.isNull(_cursorIndexOfMentionedContent)) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode)) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt)) && _cursor.isNull(_cursorIndexOfMentionedReportedAt)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              _tmpMentioned = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The nested emoticon follows the same rule over its five "mentioned_" columns.
              // These prefixed names must stay distinct from the message's own emoticon columns
              // below, or the two lookups would resolve to the same data.
              if (((((_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpId_1;
                // Once any of the five columns is non-null, the id, pack id, image URL and
                // animation flag are read without null checks. Only the thumbnail keeps its NULL.
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpId_1,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentioned = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon is null only when all five unprefixed emoticon columns
            // are NULL.
            if (((((_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated)) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl)) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              _tmpEmoticon = null;
            } else {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // The arguments are passed by position, so their order must match the MessageEntity
            // constructor exactly. Two adjacent String or Long fields that are swapped would still
            // compile.
            _result.add(new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentioned,_tmpEmoticon));
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to a shared pool here, even when mapping throws. It must not
          // be touched after this point, so each call acquires its own.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessagesGreaterThan(final String hostChatRoomId, final long createdAt,
      final int limit, final Continuation<? super List<MessageEntity>> $completion) {
    // The strict "greater than" leaves out the row at exactly createdAt, which lets the last seen
    // timestamp act as a cursor for the next page. For example, with rows at 100, 101 and 102,
    // createdAt = 100 and limit = 2 return 101 and 102. A limit of 0 returns an empty list.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt > ? ORDER BY createdAt ASC LIMIT ? ";
    // The argument count must equal the number of placeholders in _sql. Bind indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // The int limit is widened to long because SQLite binds integers as 64-bit values.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs the query outside a transaction. The cancellation signal
    // lets a cancelled coroutine abort a query that is still running.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // The query runs inside the Callable, so it executes on Room's executor rather than on the
        // calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If any column is missing
          // from the table, the query throws instead of returning partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // Columns of the embedded mentioned message carry a "mentioned" prefix. Its emoticon
          // uses "mentioned_emoticon", which keeps it apart from the message's own "emoticon"
          // columns further down.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is pre-sized to the row count so adding rows never needs to grow it.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            // The createdAt, runningTime and version columns are read as primitives without a null
            // check, so a NULL would read as 0.
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // The translation columns are read with no null check, unlike the optional columns
            // above.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // This is a three-state flag: NULL gives null, 0 gives false, and any other integer
            // gives true. For example, a stored 2 reads as true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // The hidden column is read as a plain int with no null check, so any non-zero value
            // means true.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five columns of its nested emoticon. A single non-null column, such as
            // only mentionedReportedAt, still yields an object whose other fields are null.
            if (((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfTranslationCode_1) && _cursor.isNull(_cursorIndexOfTranslatedMessage_1) && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfReportedAt) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPackId) && _cursor.isNull(_cursorIndexOfAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)))) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfTranslationCode_1)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfTranslationCode_1);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage_1)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfTranslatedMessage_1);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The nested emoticon follows the same rule over its own five columns. Once any one
              // of them is non-null, id, pack id and image URL are read without a null check, and
              // a NULL animated flag reads as 0, which gives false.
              if (((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPackId) && _cursor.isNull(_cursorIndexOfAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)))) {
                _tmpEmoticon = null;
              } else {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The message's own emoticon is tested separately from the mentioned one, so each of
            // the two can be present or absent on its own.
            if (((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfPackId_1) && _cursor.isNull(_cursorIndexOfAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)))) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpId_3;
              _tmpId_3 = _cursor.getString(_cursorIndexOfId_3);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAnimated_1);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpId_3,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // The arguments must follow MessageEntity's constructor parameter order. Many of them
            // share a type, so a swap would still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally runs even when mapping
          // throws. After release, the pooled statement must not be bound or used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This is a suspend query. Room runs it off the caller's thread and resumes $completion with the
  // list.
  @Override
  public Object getMessagesGreaterThanAndEqualTo(final String chatRoomId,
      final long messageCreatedAt, final int limit, final Continuation<? super List<MessageEntity>> $completion) {
    // Returns rows at or after messageCreatedAt, inclusive, oldest first and capped at limit. A
    // limit of 0 gives an empty list. In SQLite a negative LIMIT removes the cap. Rows sharing the
    // same createdAt have no defined order among themselves.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt >= ? ORDER BY createdAt ASC LIMIT ? ";
    // The argument count 3 must equal the number of ? placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices are 1-based and follow placeholder order: room id, then timestamp, then limit.
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageCreatedAt);
    _argIndex = 3;
    // The int limit is widened to long because SQLite integers are bound as 64-bit.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction. The signal lets cancelling the calling
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name before the loop. A column renamed in the
          // table but not here makes the query throw instead of returning rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // Mention columns carry the "mentioned" prefix, and its emoticon carries
          // "mentioned_emoticon". This keeps them apart from the message's own id, userId and
          // emoticon columns.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is sized from the row count. No matching rows gives an empty list, never
          // null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // The id, room id and user id are read without a NULL check, unlike the nullable
            // columns below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            // runningTime is read as a primitive long with no NULL check.
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // Translation fields are read without a NULL check, unlike the mention's translation
            // fields.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            // Booleans are stored as integers. NULL stays null, 0 maps to false and any other
            // value maps to true, so 2 becomes true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            // hidden is a non-null boolean. Any nonzero integer reads as true.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is built as null only when every one of its columns, including the five
            // nested emoticon columns, is NULL. A single non-null column, even just a mentioned
            // emoticon thumbnail, yields an object whose other fields are null.
            if ((((((((((((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1)) && _cursor.isNull(_cursorIndexOfContent_1)) && _cursor.isNull(_cursorIndexOfTranslationCode_1)) && _cursor.isNull(_cursorIndexOfTranslatedMessage_1)) && _cursor.isNull(_cursorIndexOfDeletedAt_1)) && _cursor.isNull(_cursorIndexOfReportedAt)) && _cursor.isNull(_cursorIndexOfId_2)) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfIsAnimated)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfThumbnailUrl))) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfTranslationCode_1)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfTranslationCode_1);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage_1)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfTranslatedMessage_1);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The emoticon nested in a mention follows the same rule on its own five columns. If
              // any one of them is set, the item is built and the remaining columns are read as
              // the cursor returns them.
              if (((((_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfIsAnimated)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfThumbnailUrl))) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
                final String _tmpEmoticonPackId;
                _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpId_2,_tmpEmoticonPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The message's own emoticon uses the unprefixed emoticon columns. It is null only
            // when all five are NULL, independent of whether a mention exists.
            if (((((_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1)) && _cursor.isNull(_cursorIndexOfIsAnimated_1)) && _cursor.isNull(_cursorIndexOfImageUrl_1)) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1))) {
              _tmpEmoticonItem_1 = null;
            } else {
              final String _tmpId_3;
              _tmpId_3 = _cursor.getString(_cursorIndexOfId_3);
              final String _tmpEmoticonPackId_1;
              _tmpEmoticonPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpId_3,_tmpEmoticonPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Arguments must stay in MessageEntity's constructor order. Several are adjacent
            // Strings or longs, so a swap would still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessagesLessThan(final String hostChatRoomId, final long createdAt,
      final int limit, final boolean filterHidden,
      final Continuation<? super List<MessageEntity>> continuation) {
    // Paging relies on the strict "<" on createdAt: rows whose createdAt equals the bound are
    // excluded, so passing the oldest createdAt of the previous page will also skip any other
    // message with that same timestamp. Results come newest first. A limit of 0 returns an empty
    // list, and SQLite treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt < ? AND (? = 0 OR hidden = 0) ORDER BY createdAt DESC LIMIT ? ";
    // The argument count of 4 must match the number of "?" placeholders in the SQL. If a condition
    // is added, both the count and the bind indices below need updating.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indices are 1-based and follow the placeholder order: room id, createdAt bound,
    // hidden filter, limit.
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 for comparison in the SQL.
    final int _tmp = filterHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction. The result is delivered through the
    // continuation, because this is a suspend function.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *. Each lookup throws if
          // the table no longer has a column with that name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The list is pre-sized to the row count, which is at most the bound limit when the
          // limit is non-negative.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without a null check, unlike the optional
            // columns that follow.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            // translationCode and translatedMessage are also read without a null check.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            // A nullable boolean: NULL stays null, 0 becomes false, and any other integer becomes
            // true. For example, a stored 2 reads as true.
            final Boolean _tmpHasNick;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasNick);
            }
            if(_tmp_1 == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp_1 != 0;
            }
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            if(_tmp_2 == null) {
              _tmpIsBestFriend = null;
            } else {
              _tmpIsBestFriend = _tmp_2 != 0;
            }
            // hidden is a plain boolean with no null branch, so any non-zero value counts as
            // hidden.
            final boolean _tmpHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_3 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentioned;
            // The mentioned message is built only if at least one of its columns, including the
            // nested mentioned_emoticon columns, is non-null. If all of them are NULL, the field
            // is null rather than an object full of nulls. Adding a column to this embedded type
            // means adding it to this check too.
            if (! (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The same rule applies to the mentioned emoticon, using only the
              // mentioned_-prefixed columns. A message can therefore have a mention with no
              // emoticon.
              if (! (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpId_1;
                // Inside the emoticon, only the thumbnail URL has a null branch. The item id, pack
                // id and image URL are read directly, and isAnimated is read as an integer where
                // non-zero means true.
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_4 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem(_tmpId_1,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticon = null;
              }
              _tmpMentioned = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpEmoticon);
            } else {
              _tmpMentioned = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The message's own emoticon uses the unprefixed emoticon columns, so it never mixes
            // with the mentioned_emoticon values read above. It is built under the same rule: it
            // is null only when all five of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_5 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon_1 = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem(_tmpId_2,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticon_1 = null;
            }
            // The arguments are positional and must follow the MessageEntity constructor order
            // exactly. Several neighbouring ones share a type, so a swap would compile without
            // complaint.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentioned,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so they run even
          // when a column lookup or a read throws. After release the statement must not be reused,
          // which is why each call acquires a new one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
  // Suspends and returns up to limit messages of one chat room created at or before timestamp,
  // newest first. An empty match gives an empty list, never null.
  @Override
  public Object getMessagesLessThanAndEqualTo(String chatRoomId, long timestamp, int limit,
      boolean filterHidden, Continuation<? super List<MessageEntity>> $completion) {
    // The (? = 0 OR hidden = 0) clause is a switch. Binding 0 makes it true for every row. Binding
    // 1 keeps only rows with hidden = 0. Example: timestamp 1000 and limit 20 give the 20 newest
    // rows with createdAt <= 1000. In SQLite a negative LIMIT means no upper bound.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt <= ? AND (? = 0 OR hidden = 0) ORDER BY createdAt DESC LIMIT ? ";
    // The count 4 must equal the number of ? placeholders. The bind indexes below are 1-based and
    // follow their order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the comparison in the
    // query.
    final int _tmp_1 = filterHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query. The false argument
    // runs the query outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a column is renamed or dropped, instead of reading
          // the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // Mentioned-message columns carry a "mentioned" prefix. Its nested emoticon uses
          // "mentioned_emoticon". The message's own emoticon columns are unprefixed. Renaming an
          // embedded prefix means changing these names to match.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Sized to the row count so the list does not grow while rows are added.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            // Nullable columns are checked with isNull before reading. Columns read directly are
            // treated as non-null.
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            // The Integer wrapper keeps a NULL hasNick apart from false. Any non-zero value reads
            // as true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // hidden is a non-null flag. Any non-zero value counts as hidden.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the nested emoticon columns. A single non-null column yields an object
            // whose other fields may be null.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfContent_1) && _cursor.isNull(_cursorIndexOfTranslationCode_1) && _cursor.isNull(_cursorIndexOfTranslatedMessage_1) && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfTranslationCode_1)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfTranslationCode_1);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage_1)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfTranslatedMessage_1);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The nested emoticon is null only when all five of its columns are NULL. Otherwise
              // only thumbnailUrl is read as nullable.
              if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // Same all-NULL rule as the nested emoticon, applied to the message's own emoticon
            // columns.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfIsAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Arguments are positional and must follow MessageEntity's constructor parameter
            // order. Swapping two same-typed fields would compile but store values in the wrong
            // fields.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released back to Room's pool even if mapping
          // throws. The statement must not be reused after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTranslatableArtiMessages(String hostChatRoomId, String excludeTranslationCode,
      long sinceTime, int limit, Continuation<? super List<MessageEntity>> $completion) {
    // Selects text messages in one room from the listed star-side user types that are not hidden.
    // A deletedAt of NULL or 0 both count as not deleted. A row needs non-empty content or
    // non-empty mentionedContent, a createdAt at or after sinceTime (inclusive), and a
    // translationCode other than excludeTranslationCode. A row whose translationCode is NULL fails
    // the != test in SQL and is not returned. At most limit rows are taken from the oldest end.
    final String _sql = "\n"
            + "    SELECT * FROM message\n"
            + "    WHERE hostChatRoomId = ?\n"
            + "    AND userType IN ('star', 'star_welcome', 'bot', 'star_only')\n"
            + "    AND (deletedAt IS NULL OR deletedAt = 0)\n"
            + "    AND type = 'text'\n"
            + "    AND hidden = 0\n"
            + "    AND (\n"
            + "        (content IS NOT NULL AND content != '') OR (mentionedContent IS NOT NULL AND mentionedContent != '')\n"
            + "    )\n"
            + "    AND createdAt >= ?\n"
            + "    AND translationCode != ?\n"
            + "    ORDER BY createdAt ASC\n"
            + "    LIMIT ?\n"
            + "    ";
    // The argument count 4 must equal the number of ? placeholders. The query object goes back to
    // the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding order is hostChatRoomId, sinceTime, excludeTranslationCode, limit. It must match the
    // order of the ? marks in the SQL: room, createdAt, translationCode, then LIMIT.
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceTime);
    _argIndex = 3;
    _statement.bindString(_argIndex, excludeTranslationCode);
    _argIndex = 4;
    // A limit of 0 gives an empty list. A negative limit removes the cap in SQLite.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is absent, so a renamed or dropped column in the table must be
          // changed here too.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Capacity is preset to the row count, so the list does not regrow while filling.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without a null check. The same holds for
            // createdAt, runningTime, translationCode and translatedMessage below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick and isBestFriend are tri-state. NULL stays null, 0 is false and any other
            // integer is true, e.g. 2 reads as true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // hidden is a plain boolean where any nonzero value means hidden. This matches the
            // query's hidden = 0 filter, so rows returned by that query always map to false.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the nested emoticon ones. If any one of them is set, an object is built
            // and the remaining fields stay null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentioned_emoticonItem;
              // Same rule for the nested emoticon: all five columns NULL gives null. Otherwise
              // itemId, packId and imageUrl are read with no null check, and only thumbnailUrl may
              // be null.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentioned_emoticonItem = null;
              } else {
                final String _tmpMentioned_emoticonItemId;
                _tmpMentioned_emoticonItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpMentioned_emoticonPackId;
                _tmpMentioned_emoticonPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpMentioned_emoticonIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpMentioned_emoticonIsAnimated = _tmp_3 != 0;
                final String _tmpMentioned_emoticonImageUrl;
                _tmpMentioned_emoticonImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpMentioned_emoticonThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpMentioned_emoticonThumbnailUrl = null;
                } else {
                  _tmpMentioned_emoticonThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentioned_emoticonItem = new EmbeddedEmoticonItem(_tmpMentioned_emoticonItemId,_tmpMentioned_emoticonPackId,_tmpMentioned_emoticonIsAnimated,_tmpMentioned_emoticonImageUrl,_tmpMentioned_emoticonThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentioned_emoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem;
            // The message's own emoticon follows the same all-NULL rule over its five unprefixed
            // columns.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticonItem = null;
            } else {
              final String _tmpEmoticonItemId;
              _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpEmoticonPackId;
              _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpEmoticonIsAnimated;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpEmoticonIsAnimated = _tmp_4 != 0;
              final String _tmpEmoticonImageUrl;
              _tmpEmoticonImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpEmoticonThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpEmoticonThumbnailUrl = null;
              } else {
                _tmpEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpEmoticonIsAnimated,_tmpEmoticonImageUrl,_tmpEmoticonThumbnailUrl);
            }
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    // true runs the block in a transaction context, and the explicit begin/end below wraps the
    // whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows of the list are inserted in one transaction. If insert throws, endTransaction
        // runs without setTransactionSuccessful and every row of this call is rolled back.
        __db.beginTransaction();
        try {
          // Ignore-on-conflict and replace-on-conflict differ only by adapter. This method uses
          // the IGNORE adapter, the one below the REPLACE adapter.
          __insertionAdapterOfMessageEntity_1.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplaceMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same all-or-nothing transaction as the ignore variant. An empty list commits with no
        // rows written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeletedMessage(final Long deletedAt, final String hostChatRoomId,
      final String messageId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedMessage.acquire();
        int _argIndex = 1;
        // A null deletedAt is bound as SQL NULL rather than a number.
        if (deletedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, deletedAt);
        }
        _argIndex = 2;
        // The binding order deletedAt, hostChatRoomId, messageId follows the statement's
        // placeholders.
        _stmt.bindString(_argIndex, hostChatRoomId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is released only after the transaction has ended, so it is handed
          // out again only once this write has finished or rolled back.
          __preparedStmtOfUpdateDeletedMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateMessageHidden(final String hostChatRoomId, final String messageId) {
    // This is a blocking method. The assertion throws when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageHidden.acquire();
    int _argIndex = 1;
    // messageId is bound before hostChatRoomId, the reverse of the parameter list, because binding
    // follows the placeholder order of the statement.
    _stmt.bindString(_argIndex, messageId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, so the shared statement is returned even if begin,
      // execute or commit throws.
      __preparedStmtOfUpdateMessageHidden.release(_stmt);
    }
  }

  @Override
  public Object updateMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple applies every entity's update in one transaction. An exception part way
          // rolls back the updates already applied in this call.
          __updateAdapterOfMessageEntity.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateTranslatedChatMessage(final String messageId,
      final String languageCode, final String translatedText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslatedChatMessage.acquire();
    int _argIndex = 1;
    // The binding order languageCode, translatedText, messageId follows the statement's
    // placeholders, not the parameter list.
    _stmt.bindString(_argIndex, languageCode);
    _argIndex = 2;
    _stmt.bindString(_argIndex, translatedText);
    _argIndex = 3;
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslatedChatMessage.release(_stmt);
    }
  }

  @Override
  public void updateTranslatedMentionMessage(final String messageId,
      final String languageCode, final String translatedText,
      final String mentionedTranslatedText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslatedMentionMessage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, languageCode);
    _argIndex = 2;
    _stmt.bindString(_argIndex, translatedText);
    _argIndex = 3;
    _stmt.bindString(_argIndex, mentionedTranslatedText);
    _argIndex = 4;
    // languageCode is bound twice, at positions one and four, because the update statement
    // writes it to translationCode and mentionedTranslationCode. Bindings follow the placeholder
    // order in the statement, not the parameter order, so edits to its SQL must be mirrored here.
    _stmt.bindString(_argIndex, languageCode);
    _argIndex = 5;
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslatedMentionMessage.release(_stmt);
    }
  }

}
