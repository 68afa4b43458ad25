/*
 * Checks MessageDao's ordering, limits, hidden filtering and soft delete against an in-memory
 * FanAppDatabase. JUnit makes a new instance for each test, so each test gets its own empty
 * database, closed in close(). Three room1 messages at 1000, 2000 and 3000, the last one hidden,
 * are inserted and read back by limit and by createdAt bounds.
 */
package com.mimeza.fromm.data.datasource.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {
    /**
     * allowMainThreadQueries lets queries run on the test thread without Room's main-thread check
     * failing.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), FanAppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = DaoModule_ProvideMessageDaoFactory.provideMessageDao(db)

    /**
     * Every message is in room1 with content "hello <id>"; only id, createdAt and hidden vary.
     */
    private fun message(id: String, createdAt: Long, hidden: Boolean = false) = MessageEntity(
        id, "room1", "user1", "star", createdAt, "text", "hello $id", null, null, null, null, 0L,
        "", "", null, null, hidden, 1L, 1L, null, null,
    )

    @After
    fun close() = db.close()

    @Test
    fun storedMessagesComeBackPagedAndFiltered() = runBlocking {
        dao.insertOrReplaceMessages(listOf(message("a", 1000), message("b", 2000), message("c", 3000, hidden = true)))

        // Newest first with a limit of 2 gives c (3000) then b (2000); the hidden c is returned
        // because no filter is asked for here.
        assertEquals(listOf("c", "b"), dao.getLimitedMessagesDesc("room1", 2).map { it.id })
        // Below 3000 already excludes c by its time, leaving b then a in descending order.
        assertEquals(listOf("b", "a"), dao.getMessagesLessThan("room1", 3000, 10, filterHidden = true).map { it.id })
        // Strictly above 1000 excludes a, and results come ascending: b then c.
        assertEquals(listOf("b", "c"), dao.getMessagesGreaterThan("room1", 1000, 10).map { it.id })

        dao.updateDeletedMessage(4000L, "room1", "a")
        assertEquals(4000L, dao.getDeletedMessage("room1", "a")?.deletedAt)
        // A deleted message keeps its row, with deletedAt set and its content emptied.
        assertEquals("", dao.getDeletedMessage("room1", "a")?.content)
    }
}
