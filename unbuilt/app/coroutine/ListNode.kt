/*
 * Doubly linked node whose two volatile links are read and swapped through field updaters;
 * remove() bridges the node's nearest non-removed neighbours around it and repeats while either
 * neighbour becomes removed mid-operation.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// Linked list node
abstract class ListNode(_prev: EditBirthdayState?) {
    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any? = _prev

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<ListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_next\$volatile",
            ) as AtomicReferenceFieldUpdater<ListNode, Any?>

        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<ListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java, Any::class.java, "_prev\$volatile",
            ) as AtomicReferenceFieldUpdater<ListNode, Any?>
    }

    /**
     * Supplied by subclasses; remove() skips nodes reporting true when it searches for neighbours.
     */
    abstract val isRemoved: Boolean

    val next: ListNode?
        get() {
            val next = nextUpdater[this]
            // A REMOVED marker in the next slot reads as having no successor, the same as the
            // tail.
            if (next === RemovedMarker.REMOVED) return null
            return next as ListNode?
        }

    fun clearPrev() {
        prevUpdater[this] = null
    }

    fun remove() {
        if (next == null) return // the last node stays in place

        while (true) {
            // nearest previous node that is not removed
            var prev = prevUpdater[this] as ListNode?
            while (prev != null && prev.isRemoved) prev = prevUpdater[prev] as ListNode?

            // nearest next node that is not removed, or the last one
            var next: ListNode = this.next!!
            // Stops at the tail even if it is removed, so next always ends non-null.
            while (next.isRemoved) next = next.next ?: break

            while (true) {
                val current = prevUpdater[next]
                // Keeps a cleared prev link null; otherwise points it back at the live
                // predecessor, retrying if another thread changed it first.
                if (prevUpdater.compareAndSet(next, current, if (current == null) null else prev)) break
            }

            prev?.let { nextUpdater[it] = next }

            // retry while a neighbour got removed meanwhile
            if (next.isRemoved && next.next != null || prev != null && prev.isRemoved) continue
            return
        }
    }
}
