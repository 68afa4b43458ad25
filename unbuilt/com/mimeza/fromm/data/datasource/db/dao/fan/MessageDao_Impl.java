package com.mimeza.fromm.data.datasource.db.dao.fan;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import cn.jiguang.ab.r_2;

import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity;

import s2.i_2;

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
      public void bind(i_2 stmt, MessageEntity value) {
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
            r_2.s(stmt, 27, 28, 29, 30);
            stmt.bindNull(31);
          }
        } else {
          // Here there is no mention at all. These three calls span every mention column, 20
          // through 31, so no mention position is left from an earlier execution of the shared
          // statement.
          r_2.s(stmt, 20, 21, 22, 23);
          r_2.s(stmt, 24, 25, 26, 27);
          r_2.s(stmt, 28, 29, 30, 31);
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
          r_2.s(stmt, 32, 33, 34, 35);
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
      public void bind(i_2 stmt, MessageEntity value) {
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
            r_2.s(stmt, 27, 28, 29, 30);
            stmt.bindNull(31);
          }
        } else {
          r_2.s(stmt, 20, 21, 22, 23);
          r_2.s(stmt, 24, 25, 26, 27);
          r_2.s(stmt, 28, 29, 30, 31);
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
          r_2.s(stmt, 32, 33, 34, 35);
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
      public void bind(i_2 stmt, MessageEntity value) {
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
            r_2.s(stmt, 27, 28, 29, 30);
            stmt.bindNull(31);
          }
        } else {
          r_2.s(stmt, 20, 21, 22, 23);
          r_2.s(stmt, 24, 25, 26, 27);
          r_2.s(stmt, 28, 29, 30, 31);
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
          r_2.s(stmt, 32, 33, 34, 35);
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

}
