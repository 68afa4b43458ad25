package com.mimeza.fromm.data.datasource.db.dao.arti;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import java.util.Collections;
import java.util.List;

/**
 * Maps ArtiMessageEntity to the arti_message table. The message's fields, an optional mentioned
 * message and an optional emoticon are all flattened into columns of one row.
 */
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArtiMessageEntity> __insertionAdapterOfArtiMessageEntity;

  private final EntityDeletionOrUpdateAdapter<ArtiMessageEntity> __updateAdapterOfArtiMessageEntity;

  /**
   * Both shared statements serve the single-purpose updates. The adapters above handle
   * whole-entity writes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedMentionMessage;

  public ArtiMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtiMessageEntity = new EntityInsertionAdapter<ArtiMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE never fails on a uniqueness conflict. The conflicting row is deleted
        // and this one is written in its place, so inserting an existing id overwrites every
        // column. The 32 placeholders are filled by position in bind(), in exactly this column
        // order. Adding, removing or reordering a column means changing both the list and the bind
        // indexes.
        return "INSERT OR REPLACE INTO `arti_message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`code`,`runningTime`,`existReplyAt`,`hasNick`,`supportMessageVersion`,`supportMessageVersionWhenSaved`,`mentionedMessageId`,`mentionedUserId`,`mentionedContent`,`mentionedTranslationCode`,`mentionedTranslatedMessage`,`mentionedDeletedAt`,`mentionedReportedAt`,`mentioned_emoticonItemId`,`mentioned_emoticonPackId`,`mentioned_emoticonIsAnimated`,`mentioned_emoticonImageUrl`,`mentioned_emoticonThumbnailUrl`,`emoticonItemId`,`emoticonPackId`,`emoticonIsAnimated`,`emoticonImageUrl`,`emoticonThumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtiMessageEntity value) {
        // id, hostChatRoomId and userId are bound without null checks and are expected to be
        // non-null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        // createdAt, runningTime and the two version fields are bound as plain longs and never
        // written as NULL.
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
        // deletedAt and existReplyAt are nullable. NULL means no value is set, as opposed to a
        // timestamp of 0.
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        stmt.bindLong(11, value.getRunningTime());
        if (value.getExistReplyAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExistReplyAt());
        }
        // hasNick is three-state: true is stored as 1, false as 0, and an absent value as NULL.
        // Collapsing NULL to 0 would make "unknown" read back as false.
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.getSupportMessageVersion());
        stmt.bindLong(15, value.getSupportMessageVersionWhenSaved());
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            // The emoticon id, pack id and image URL are bound without a null check. They must be
            // non-null whenever the emoticon object is present. Only the thumbnail URL may be
            // NULL.
            stmt.bindString(23, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(24, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_1;
            // isAnimated is a primitive boolean, so it is always 1 or 0 and never NULL while the
            // emoticon is present.
            _tmp_1 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(25, _tmp_1);
            stmt.bindString(26, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            // The mention exists but carries no emoticon, so its five emoticon columns are nulled.
            // Stale values from a previous save cannot survive.
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          // With no mentioned message, all twelve mention columns are written as NULL, including
          // the nested emoticon columns 23 to 27. A replace or update then clears any mention
          // stored earlier.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The message's own emoticon uses columns 28 to 32. These are distinct from the mentioned_
        // emoticon columns 23 to 27, so both can be stored in one row.
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          stmt.bindString(28, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(29, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_2;
          _tmp_2 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(30, _tmp_2);
          stmt.bindString(31, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__updateAdapterOfArtiMessageEntity = new EntityDeletionOrUpdateAdapter<ArtiMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception and undo its
        // own changes. Earlier statements in an enclosing transaction are kept.
        return "UPDATE OR ABORT `arti_message` SET `id` = ?,`hostChatRoomId` = ?,`userId` = ?,`userType` = ?,`createdAt` = ?,`type` = ?,`content` = ?,`thumbnail` = ?,`deletedAt` = ?,`code` = ?,`runningTime` = ?,`existReplyAt` = ?,`hasNick` = ?,`supportMessageVersion` = ?,`supportMessageVersionWhenSaved` = ?,`mentionedMessageId` = ?,`mentionedUserId` = ?,`mentionedContent` = ?,`mentionedTranslationCode` = ?,`mentionedTranslatedMessage` = ?,`mentionedDeletedAt` = ?,`mentionedReportedAt` = ?,`mentioned_emoticonItemId` = ?,`mentioned_emoticonPackId` = ?,`mentioned_emoticonIsAnimated` = ?,`mentioned_emoticonImageUrl` = ?,`mentioned_emoticonThumbnailUrl` = ?,`emoticonItemId` = ?,`emoticonPackId` = ?,`emoticonIsAnimated` = ?,`emoticonImageUrl` = ?,`emoticonThumbnailUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtiMessageEntity value) {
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
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        stmt.bindLong(11, value.getRunningTime());
        if (value.getExistReplyAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExistReplyAt());
        }
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.getSupportMessageVersion());
        stmt.bindLong(15, value.getSupportMessageVersionWhenSaved());
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            stmt.bindString(23, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(24, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_1;
            _tmp_1 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(25, _tmp_1);
            stmt.bindString(26, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          stmt.bindString(28, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(29, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_2;
          _tmp_2 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(30, _tmp_2);
          stmt.bindString(31, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Index 33 is the WHERE placeholder, bound to the same id as index 1. The row is located
        // by the entity's own id and its id value is rewritten unchanged. If no row has that id,
        // the statement changes nothing.
        stmt.bindString(33, value.getId());
      }
    };
    // Each shared statement is compiled once and reused across calls, so its query text must stay
    // constant.
    this.__preparedStmtOfUpdateDeletedMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row must match both the room and the message id. The same id under a different
        // hostChatRoomId is left untouched. Passing NULL for deletedAt clears the mark instead of
        // setting it.
        final String _query = "UPDATE arti_message SET deletedAt = ? WHERE hostChatRoomId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTranslatedMentionMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches by id alone, regardless of room. Only the two translation columns of the
        // mention change, and the rest of the row stays as stored.
        final String _query = "UPDATE arti_message SET mentionedTranslationCode = ?, mentionedTranslatedMessage = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  /**
   * Every column maps directly to a string, long or NULL, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
