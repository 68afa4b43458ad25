// Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore), not served here: an
// in-memory store for one run, shared within the JVM, with the members FirestoreService calls:
// named databases of collections and documents, where/orderBy/limit queries, and snapshot listeners
// that fire when a write adds, changes or removes a document in a query's results. In a real run the
// app's server writes the message documents; a test writes them with document(..).set(..).
// Security rules are not modelled.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    /** Document path ("chat/r1/messages/m1") -> the document as last written. */
    internal val documents = ConcurrentHashMap<String, QueryDocumentSnapshot>()

    /** Each snapshot listener's re-check, run after every write. */
    internal val watchers = CopyOnWriteArrayList<() -> Unit>()

    fun collection(path: String) = CollectionReference(this, path)

    /** Every collection named [collectionId], wherever it sits. */
    fun collectionGroup(collectionId: String) = Query(this, { it.substringBeforeLast('/').substringAfterLast('/') == collectionId })

    companion object {
        private val databases = ConcurrentHashMap<String, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(database: String): FirebaseFirestore = databases.getOrPut(database) { FirebaseFirestore() }
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    private val holds: (path: String) -> Boolean,
    private val filters: List<(QueryDocumentSnapshot) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null,
    private val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun with(filter: (QueryDocumentSnapshot) -> Boolean) = Query(firestore, holds, filters + filter, order, limit)

    fun whereIn(field: String, values: List<Any>) = with { it.get(field) in values }

    fun whereGreaterThan(field: String, value: Any) = with { (compare(it.get(field), value) ?: 0) > 0 }

    fun whereLessThan(field: String, value: Any) = with { (compare(it.get(field), value) ?: 0) < 0 }

    /** Documents without [field] drop out, as in Firestore. */
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(firestore, holds, filters + { it.get(field) != null }, field to direction, limit)

    fun limit(limit: Long) = Query(firestore, holds, filters, order, limit)

    /** The matching documents by path, in the query's order. */
    private fun run(): Map<String, QueryDocumentSnapshot> {
        var found = firestore.documents.filter { (path, doc) -> holds(path) && filters.all { it(doc) } }.toList()
        order?.let { (field, direction) ->
            found = found.sortedWith { a, b -> compare(a.second.get(field), b.second.get(field)) ?: 0 }
            if (direction == Direction.DESCENDING) found = found.reversed()
        }
        return (limit?.let { found.take(it.toInt()) } ?: found).toMap(LinkedHashMap())
    }

    fun get(): Task<QuerySnapshot> = run().values.toList().let { Tasks.forResult(QuerySnapshot(it, it.map { doc -> DocumentChange(DocumentChange.Type.ADDED, doc) })) }

    /** Fires at once with the current results, then after each write that changes them. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var seen: Map<String, QueryDocumentSnapshot>? = null
        val recheck = {
            synchronized(this) {
                val now = run()
                val changes = now.mapNotNull { (path, doc) ->
                    when (seen?.get(path)) {
                        null -> DocumentChange(DocumentChange.Type.ADDED, doc)
                        doc -> null
                        else -> DocumentChange(DocumentChange.Type.MODIFIED, doc)
                    }
                } + (seen.orEmpty() - now.keys).values.map { DocumentChange(DocumentChange.Type.REMOVED, it) }
                val first = seen == null
                seen = now
                if (changes.isNotEmpty() || first) listener.onEvent(QuerySnapshot(now.values.toList(), changes), null)
            }
        }
        firestore.watchers += recheck
        recheck()
        return ListenerRegistration { firestore.watchers -= recheck }
    }
}

/** Values of one type compare in their own order; null when they can't be compared. */
@Suppress("UNCHECKED_CAST")
private fun compare(a: Any?, b: Any?): Int? =
    if (a != null && b != null && a::class == b::class && a is Comparable<*>) (a as Comparable<Any>).compareTo(b) else null

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, { it.substringBeforeLast('/') == path }) {
    fun document(id: String) = DocumentReference(firestore, "$path/$id")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun collection(id: String) = CollectionReference(firestore, "$path/$id")

    /** Replaces the document's fields; the listeners see the write before this returns. */
    fun set(data: Map<String, Any?>): Task<Void?> {
        firestore.documents[path] = QueryDocumentSnapshot(path.substringAfterLast('/'), data.toMap())
        firestore.watchers.forEach { it() }
        return Tasks.forResult(null)
    }
}

class QuerySnapshot(val documents: List<QueryDocumentSnapshot>, val documentChanges: List<DocumentChange>) :
    Iterable<QueryDocumentSnapshot> by documents

class DocumentChange(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}
