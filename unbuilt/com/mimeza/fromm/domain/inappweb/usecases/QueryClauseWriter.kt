/*
 * Writes SQL text into a da.A builder, and the integer kind picks which clause or element an
 * instance produces. The kind-driven entry points are a, g and q. g takes a write context plus
 * either a query state or a column-to-value map, and emits INSERT, SELECT, UPDATE, WHERE, ORDER
 * BY, LIMIT or MERGE text. q emits one list element. Several g branches create new instances with
 * kinds 13, 8, 27 or 20 and pass them to builder.f as the per-element writer, and writeValues,
 * writeMerge and kind 20 all share the "val" alias. The companion adds a piecewise-linear lookup
 * and a subtype-preserving copy of browser UI state.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import android.net.Uri
import com.mimeza.fromm.feature.inappweb.browser.BrowserPage
import com.mimeza.fromm.feature.inappweb.browser.ContentStateA
import com.mimeza.fromm.feature.inappweb.browser.ContentStateB
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState.Post.AccessLevel
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState
import app.feed.model.FeedBoard
import io.requery.query.ExpressionType
import io.requery.query.Operator
import io.requery.query.Order
import io.requery.query.element.InsertType
import io.requery.sql.Keyword
import repositories.ChannelRepository
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.LinkedHashSet
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Groups several query-building callbacks; [kind] selects the one that runs.
 */
class QueryClauseWriter(val kind: Int) : ia.b_2<Any?>,
    da.r_2<Any?>,
    da.z_2,
    da.J_2,
    e4.l_2<Any?>,
    ea.d_2<Any?>,
    u4.G_2 {

    /**
     * Fixes kind 0 and does not store the repository, so every kind-driven method takes its
     * default branch.
     */
    constructor(channelRepository: ChannelRepository) : this(0)

    /**
     * Fixes kind 5 without keeping the source, which also leads to the default branches.
     */
    constructor(source: Y9.c_2) : this(5)

    /**
     * Kind 6 passes the builder an identity definition, GENERATED ALWAYS AS IDENTITY with START
     * WITH 1 and INCREMENT BY 1. Every other kind writes the literal "serial".
     */
    override fun a(builder: da.A) {
        when (kind) {
            6 -> {
                builder.i(Keyword.GENERATED, Keyword.ALWAYS, Keyword.AS, Keyword.IDENTITY)
                builder.j()
                builder.i(Keyword.START, Keyword.WITH)
                builder.b(1, true)
                builder.e()
                builder.i(Keyword.INCREMENT, Keyword.BY)
                builder.b(1, true)
                builder.d()
                builder.k()
            }

            else -> builder.b("serial", false)
        }
    }

    /**
     * b and c have no value for any kind and always throw NoSuchElementException.
     */
    override fun b(): Long {
        throw NoSuchElementException()
    }

    override fun c(): Long {
        throw NoSuchElementException()
    }

    override fun columnName(): String? {
        return null
    }

    /**
     * Writes a VALUES row over the map's keys, built by an ea.f_2 callback with argument 0, and
     * aliases it AS "val" with the keys as its column list. writeMerge uses this as its USING
     * source, so the "val" prefix it writes must match this alias.
     */
    fun writeValues(
        context: ea.c_2,
        map: Map<*, *>
    ) {
        val sqlBuilder = context.j as da.A
        sqlBuilder.j()
        sqlBuilder.i(Keyword.VALUES)
        sqlBuilder.j()
        sqlBuilder.f(map.keys, ea.f_2(context, map, 0))
        sqlBuilder.d()
        sqlBuilder.d()
        sqlBuilder.k()
        sqlBuilder.i(Keyword.AS)
        sqlBuilder.b("val", false)
        sqlBuilder.j()
        sqlBuilder.h(map.keys)
        sqlBuilder.d()
        sqlBuilder.k()
    }

    /**
     * The value is a query state (aa.d_2) for kinds 12, 14, 15, 16, 17, 18 and 22, and a map for
     * 19, 21, 26 and the default branch. A value of the other type fails its cast with
     * ClassCastException.
     */
    override fun g(writeContext: ea.c_2, value: Any?) {
        when (kind) {
            12 -> {
                value as aa.d_2<*>
            }

            14 -> {
                val queryState = value as aa.d_2<*>
                // A missing value map counts as empty: a VALUES insert then writes DEFAULT VALUES,
                // and any other insert type writes nothing after the table.
                val entry = queryState.h ?: emptyMap<Any?, Any?>()
                val insertType = queryState.m
                val builder = writeContext.j as da.A
                builder.i(Keyword.INSERT, Keyword.INTO)
                writeContext.j()
                if (entry.isEmpty()) {
                    if (insertType === InsertType.VALUES) {
                        builder.i(Keyword.DEFAULT, Keyword.VALUES)
                    }
                } else {
                    builder.j()
                    // Kind 13 writes each entry's key and throws IllegalStateException for an
                    // attribute whose k flag is set.
                    builder.f(entry.entries, QueryClauseWriter(13))
                    builder.d()
                    builder.k()
                    if (insertType === InsertType.VALUES) {
                        builder.i(Keyword.VALUES)
                        builder.j()
                        builder.f(entry.entries, ea.a_2(writeContext, 1))
                        builder.d()
                    } else {
                        writeContext.i(null)
                        throw NullPointerException()
                    }
                }
            }

            15 -> {
                writeLimitOrderBy(writeContext, value as aa.d_2<*>)
            }

            16 -> {
                writeLimitOrderBy(writeContext, value as aa.d_2<*>)
            }

            // Writes SELECT, then DISTINCT when the state's d flag is set, then the selected
            // expressions, then FROM. A null or empty selection becomes "*".
            17 -> {
                val queryState = value as aa.d_2<*>
                val builder = writeContext.j as da.A
                val attributes = queryState.j
                builder.i(Keyword.SELECT)
                if (queryState.d) {
                    builder.i(Keyword.DISTINCT)
                }
                // i counts the expressions already written, so builder.e runs only between items.
                // Three expressions give two calls.
                var i = 0
                if (attributes != null && !attributes.isEmpty()) {
                    for (expression in attributes) {
                        if (i > 0) {
                            builder.e()
                        }
                        writeContext.c(expression as Z9.c_2<*>)
                        i++
                    }
                } else {
                    builder.b("*", false)
                }
                builder.i(Keyword.FROM)
                writeContext.j()
            }

            18 -> {
                value as aa.d_2<*>
            }

            // Writes UPDATE and SET, then for each entry the key, the EQUAL operator, and the key
            // with its value. A "," string goes before every entry except the first, so {A, B}
            // gets one comma, before B.
            19 -> {
                val entry = value as Map<*, *>
                val builder = writeContext.j as da.A
                val iterator: Iterator<Map.Entry<*, *>>
                builder.i(Keyword.UPDATE)
                writeContext.j()
                builder.i(Keyword.SET)
                val entries = entry.entries
                var i = 0
                iterator = entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (i > 0) {
                        builder.b(",", false)
                    }
                    writeContext.b(next.key as Z9.c_2<*>)
                    writeContext.h(Operator.EQUAL)
                    writeContext.d(next.key as Z9.c_2<*>, next.value)
                    i++
                }
            }

            21 -> {
                writeMerge(writeContext, value as Map<*, *>)
            }

            22 -> {
                val queryState = value as aa.d_2<*>
                val builder = writeContext.j as da.A
                val conditions = queryState.e
                // WHERE is written only when there is at least one condition. Each condition goes
                // to writeContext.e in iteration order.
                if (conditions != null && conditions.size > 0) {
                    builder.i(Keyword.WHERE)
                    val iterator = queryState.e.iterator()
                    while (iterator.hasNext()) {
                        writeContext.e(iterator.next() as aa.g_2<*, *>)
                    }
                }
            }

            // The map must be non-empty and its first key an X9.b_2 attribute. An empty map throws
            // NoSuchElementException and any other key type throws ClassCastException.
            26 -> {
                val map = value as Map<*, *>
                val builder = writeContext.j as da.A
                val attribute = map.keys.iterator().next() as X9.a_2<*, *>
                val entityType = (attribute as X9.b_2<*, *>).e
                val baseAttributes = entityType.h
                // Key columns are the entity type's h set, or its d set when h is empty;
                // writeMerge makes the same choice.
                val attributes = if (baseAttributes.isEmpty()) entityType.d else baseAttributes
                builder.i(Keyword.MERGE)
                builder.i(Keyword.INTO)
                builder.m(map.keys)
                builder.j()
                builder.h(map.keys)
                builder.d()
                builder.k()
                builder.i(Keyword.KEY)
                builder.j()
                builder.f(attributes, QueryClauseWriter(8))
                builder.d()
                builder.k()
                builder.i(Keyword.SELECT)
                builder.f(map.keys, fa.c_2(writeContext, map, 0))
                builder.k()
                builder.i(Keyword.FROM)
                builder.b("DUAL", false)
            }

            else -> {
                // Default branch, reached by kinds 0, 5 and any kind not listed above. It writes
                // INSERT INTO … VALUES … ON DUPLICATE KEY UPDATE over the map's keys, with the
                // value row from an ea.f_2 callback with argument 1 and each update item written
                // by kind 27.
                val map = value as Map<*, *>
                val builder = writeContext.j as da.A
                builder.i(Keyword.INSERT, Keyword.INTO)
                builder.m(map.keys)
                builder.j()
                builder.h(map.keys)
                builder.d()
                builder.k()
                builder.i(Keyword.VALUES)
                builder.j()
                builder.f(map.keys, ea.f_2(writeContext, map, 1))
                builder.d()
                builder.k()
                builder.i(Keyword.ON, Keyword.DUPLICATE, Keyword.KEY, Keyword.UPDATE)
                builder.f(map.keys, QueryClauseWriter(27))
            }
        }
    }

    override fun h(): Boolean {
        when (kind) {
            6 -> return false
        }
        return false
    }

    /**
     * g calls this only for kinds 15 and 16. Kind 15 writes LIMIT and any other kind writes ORDER
     * BY.
     */
    fun writeLimitOrderBy(writeContext: ea.c_2, queryState: aa.d_2<*>) {
        when (kind) {
            15 -> {
                val sqlBuilder = writeContext.j as da.A
                val limit = queryState.k
                // A null, zero or negative limit writes nothing. A limit of 10 writes LIMIT
                // followed by 10.
                if (limit != null && limit > 0) {
                    sqlBuilder.i(Keyword.LIMIT)
                    sqlBuilder.b(limit, true)
                }
            }

            else -> {
                val orderings = queryState.g
                if (orderings != null && orderings.size > 0) {
                    val sqlBuilder = writeContext.j as da.A
                    sqlBuilder.i(Keyword.ORDER, Keyword.BY)
                    val size = orderings.size
                    var i = 0
                    for (element in orderings) {
                        val expression = element as Z9.c_2<*>
                        // An ORDERING expression writes its inner expression, then ASC when its
                        // order is Order.ASC and DESC for any other order. Other expressions are
                        // written as they are, with no direction.
                        if (expression.b() === ExpressionType.ORDERING) {
                            val orderingExpression = expression as Z9.e_2<*>
                            writeContext.b(orderingExpression.a)
                            sqlBuilder.i(if (orderingExpression.b == Order.ASC) Keyword.ASC else Keyword.DESC)
                        } else {
                            writeContext.b(expression)
                        }
                        // A "," follows every item except the last, so three orderings get two
                        // commas.
                        if (i < size - 1) {
                            sqlBuilder.b(",", false)
                        }
                        i++
                    }
                }
            }
        }
    }

    override fun j(): Boolean {
        return true
    }

    /**
     * k is false only for kind 6, while j is true for every kind.
     */
    override fun k(): Boolean {
        when (kind) {
            6 -> return false
        }
        return true
    }

    /**
     * Builds MERGE INTO … USING … ON … WHEN MATCHED THEN UPDATE SET … WHEN NOT MATCHED THEN INSERT
     * … VALUES. The entity type comes from the first map key of type ATTRIBUTE; if no key has that
     * type, it throws IllegalStateException before writing anything.
     */
    fun writeMerge(
        context: ea.c_2,
        map: Map<*, *>
    ) {
        val builder = context.j as da.A
        val tableSource = map.keys.iterator()
        var entityType: X9.f_2<*>? = null
        while (true) {
            if (!tableSource.hasNext()) break
            val expression = tableSource.next() as Z9.c_2<*>
            if (expression.b() === ExpressionType.ATTRIBUTE) {
                entityType = (expression as X9.a_2<*, *> as X9.b_2<*, *>).e
                break
            }
        }
        if (entityType == null) {
            throw IllegalStateException()
        }
        builder.i(Keyword.MERGE)
        builder.i(Keyword.INTO)
        builder.l(entityType.c)
        builder.i(Keyword.USING)
        writeValues(context, map)
        builder.i(Keyword.ON)
        builder.j()
        // Keys come from h, or from d when h is empty. AND goes before every key except the first,
        // so one key gives no AND and two keys give one.
        val baseKeys = entityType.h
        val keys = if (baseKeys.isEmpty()) entityType.d else baseKeys
        var i = 0
        for (key in keys) {
            val keyAttribute = key as X9.a_2<*, *>
            if (i > 0) {
                builder.i(Keyword.AND)
            }
            builder.a(entityType.c, keyAttribute)
            builder.b(" = ", false)
            builder.a("val", keyAttribute)
            i++
        }
        builder.d()
        builder.k()
        // Collects the attribute keys whose j flag is false, in map order and without duplicates.
        // Only these get an update item, so if every attribute has j set, nothing follows UPDATE
        // SET.
        val first = LinkedHashSet<X9.a_2<*, *>>()
        for (key in map.keys) {
            val expression = key as Z9.c_2<*>
            if (expression.b() === ExpressionType.ATTRIBUTE) {
                val attribute = expression as X9.a_2<*, *>
                if (!(attribute as X9.b_2<*, *>).j) {
                    first.add(attribute)
                }
            }
        }
        builder.i(Keyword.WHEN, Keyword.MATCHED, Keyword.THEN, Keyword.UPDATE, Keyword.SET)
        var index = 0

        val conflictAttributes: Iterator<X9.a_2<*, *>> = first.iterator()
        while (conflictAttributes.hasNext()) {
            val attribute2 = conflictAttributes.next()
            if (index > 0) {
                builder.e()
            }
            builder.c(attribute2)
            // Each column is set to the attribute's q property prefixed with "val.".
            builder.b(" = " + "val." + (attribute2 as X9.b_2<*, *>).q, false)
            index++
        }
        builder.k()
        builder.i(Keyword.WHEN, Keyword.NOT, Keyword.MATCHED, Keyword.THEN, Keyword.INSERT)
        builder.j()
        builder.h(map.keys)
        builder.d()
        builder.k()
        builder.i(Keyword.VALUES)
        builder.j()
        builder.f(map.keys, QueryClauseWriter(20))
        builder.d()
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * Reads only the first line of the stream and hands it to v4.w_2.M. For an empty stream,
     * readLine yields null, which is passed on.
     */
    override fun parse(uri: Uri, inputStream: InputStream): Any? {
        return v4.w_2.M(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    override fun q(sqlBuilder: da.A, value: Any?) {
        when (kind) {
            7 -> {
                value as Z9.c_2<*>
                // For kinds 7 and 13, an expression whose type ordinal is not 3 is written by name
                // followed by builder.k; otherwise it is written as an attribute.
                if (value.b().ordinal != 3) {
                    sqlBuilder.b(value.getName(), false)
                    sqlBuilder.k()
                    return
                }
                sqlBuilder.c(value as X9.a_2<*, *>)
                return
            }

            8 -> {
                sqlBuilder.c(value as X9.a_2<*, *>)
                return
            }

            9 -> {
                sqlBuilder.c(value as X9.a_2<*, *>)
                return
            }

            13 -> {
                value as Map.Entry<*, *>
                val key = value.key as Z9.c_2<*>
                if (key.b().ordinal != 3) {
                    sqlBuilder.b(key.getName(), false)
                    sqlBuilder.k()
                    return
                }
                val attribute = key as X9.a_2<*, *>
                if ((attribute as X9.b_2<*, *>).k) {
                    throw IllegalStateException()
                } else {
                    sqlBuilder.c(attribute)
                    return
                }
            }

            20 -> {
                sqlBuilder.a("val", value as X9.a_2<*, *>)
            }

            else -> {
                // Default branch, used by kind 27 after ON DUPLICATE KEY UPDATE and by kinds 0 and
                // 5. It writes the attribute, the "=" and "values" strings, and then the attribute
                // again between builder.j and builder.d.
                val attribute = value as X9.a_2<*, *>
                sqlBuilder.c(attribute)
                sqlBuilder.b("=", false)
                sqlBuilder.b("values", false)
                sqlBuilder.j()
                sqlBuilder.c(attribute)
                sqlBuilder.d()
                sqlBuilder.k()
            }
        }

    }

    /**
     * Returns true for every X9.b_2 attribute; any other value throws ClassCastException instead
     * of returning false.
     */
    override fun test(attribute: Any?): Boolean {
        attribute as X9.a_2<*, *> as X9.b_2<*, *>
        return true
    }


    companion object {
        /**
         * Reads the piecewise-linear curve through the points (x[i], y[i]) at |value| and gives
         * the result the sign of value. x must be non-empty and sorted ascending for the binary
         * search, and y must be at least as long.
         */
        @JvmStatic
        fun interpolate(value: Float, x: FloatArray, y: FloatArray): Float {
            val absValue = abs(value)
            val signum = sign(value)
            val index = Arrays.binarySearch(x, absValue)
            // An exact hit returns y at that index: with x = [1, 2], y = [10, 30], the value -2
            // gives -30.
            if (index >= 0) {
                return signum * y[index]
            }
            val insertionPoint = -index - 1
            // Past the last x, the line from the origin through the last point is extended, so 3
            // gives 30 / 2 * 3 = 45. Multiplying by value keeps its sign, and a last x of 0 yields
            // 0.
            if (insertionPoint - 1 >= x.size - 1) {
                val lastIndex = x.size - 1
                val lastY = y[lastIndex]
                return if (x[lastIndex] == 0.0f) 0.0f else (lastY / x[lastIndex]) * value
            }
            val x1: Float
            val x2: Float
            val y1: Float
            val y2: Float
            val localSegmentIndex = insertionPoint - 1
            // Below x[0], the segment starts at (0, 0), so 0.5 gives 5. The value -1.5 has
            // insertion point 1, segment [1, 2] and fraction 0.5, giving -20.
            if (localSegmentIndex == -1) {
                x2 = x[0]
                y2 = y[0]
                x1 = 0.0f
                y1 = 0.0f
            } else {
                x1 = x[localSegmentIndex]
                x2 = x[insertionPoint]
                y1 = y[localSegmentIndex]
                y2 = y[insertionPoint]
            }
            // The fraction is clamped to [0, 1] and is 0 when the two x values are equal, which
            // avoids dividing by zero.
            return signum * (y1 + (y2 - y1) * max(0.0f, min(1.0f, (if (x1 == x2) 0.0f else (absValue - x1) / (x2 - x1)))))
        }

        /**
         * Returns a new state of the same concrete type as c, ContentStateA or ContentStateB,
         * built with that type's copy. Any argument left out keeps c's value.
         */
        @JvmStatic
        fun copy(
            c: InAppBrowserUiState,
            content: String = c.content,
            forbiddenWord: String = c.forbiddenWord,
            postCount: Int = c.postCount,
            selectedIndex: Int = c.selectedIndex,
            accessLevel: AccessLevel = c.accessLevel,
            hashtagSearchStatus: BrowserPage = c.hashtagSearchStatus,
            feedBoards: List<*> = c.feedBoards,
            boardState: FeedBoard? = c.boardState,
            payload: Any? = c.payload
        ): InAppBrowserUiState {
            return when (c) {
                is ContentStateA -> c.copy(
                    content = content,
                    forbiddenWord = forbiddenWord,
                    postCount = postCount,
                    selectedIndex = selectedIndex,
                    accessLevel = accessLevel,
                    hashtagSearchStatus = hashtagSearchStatus,
                    feedBoards = feedBoards,
                    boardState = boardState,
                    payload = payload
                )
                is ContentStateB -> c.copy(
                    content = content,
                    forbiddenWord = forbiddenWord,
                    postCount = postCount,
                    selectedIndex = selectedIndex,
                    accessLevel = accessLevel,
                    hashtagSearchStatus = hashtagSearchStatus,
                    feedBoards = feedBoards,
                    boardState = boardState,
                    payload = payload
                )
            }
        }
    }

}
