/*
 * Keeps P_2 nodes in an array-backed binary min-heap, with the smallest node at index 0. addLast
 * appends a node and sifts it up. removeAtIndex moves the last node into the hole and sifts it up
 * or down. Every move writes the node's new index into b. The count is read and written only
 * through sizeUpdater.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.P_2
import kotlinx.coroutines.Q_2

/**
 * 스레드 안전 이진 힙 구현입니다.
 */
open class ThreadSafeHeap {
    /**
     * Slots at or past this count are null.
     */
    @Volatile
    private var `_size$volatile` = 0 // 힙 크기 - sizeUpdater로만 읽고 씀

    /**
     * Stays null until the first addLast, which allocates four slots. The children of slot i are
     * at 2i+1 and 2i+2.
     */
    @JvmField
    var array: Array<P_2?>? = null // 배열 기반 이진 힙

    /**
     * 힙에 노드를 추가합니다.
     */
    fun addLast(node: P_2) {
        node.d(this as Q_2)
        var array = this.array
        if (array == null) {
            array = arrayOfNulls<P_2>(4)
            this.array = array
        } else if (sizeUpdater.get(this) >= array.size) {
            array = array.copyOf(sizeUpdater.get(this) * 2)
            this.array = array
        }
        val s = sizeUpdater.get(this)
        sizeUpdater.set(this, s + 1)
        array[s] = node
        node.b = s
        siftUp(s)
    }

    /**
     * 주어진 인덱스의 노드를 힙에서 제거합니다.
     */
    fun removeAtIndex(index: Int): P_2 {
        var i = index
        val array = this.array!!
        // After the decrement, size indexes the last node. If index was that last slot, nothing
        // needs reordering.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this))
            val j = (i - 1) / 2
            // The moved node may be smaller than its new parent, and then it only needs to go up.
            if (i > 0 && array[i]!! < array[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                // 아래로 내려가며 힙 속성 복구
                while (true) {
                    var minIndex = 2 * i
                    val left = minIndex + 1
                    if (left >= sizeUpdater.get(this)) break
                    val current = this.array!!
                    // minIndex is now the right child, 2i+2. The smaller child wins, and left wins
                    // ties or when there is no right child.
                    minIndex += 2
                    if (minIndex < sizeUpdater.get(this)) {
                        if (current[minIndex]!! >= current[left]!!) minIndex = left
                    } else {
                        minIndex = left
                    }
                    if (current[i]!! <= current[minIndex]!!) break
                    swap(i, minIndex)
                    i = minIndex
                }
            }
        }
        // 제거된 노드 반환
        val result = array[sizeUpdater.get(this)]!!
        // The removed node now sits in the old last slot. Unlink it from this heap and set its
        // index to -1.
        result.d(null)
        result.b = -1
        array[sizeUpdater.get(this)] = null // 배열에서 참조 제거
        return result
    }

    /**
     * Swaps upward while the parent compares greater. From i=5 it checks slot 2, then slot 0.
     */
    fun siftUp(i: Int) {
        var i = i
        while (i > 0) {
            val array = this.array!!
            val j = (i - 1) / 2
            val parent = array[j]!!
            val child = array[i]!!
            if (parent <= child) break
            swap(i, j)
            i = j
        }
    }

    /**
     * After the exchange, b is rewritten so each node matches its new slot.
     */
    fun swap(i: Int, j: Int) {
        val array = this.array!!
        val ai = array[j]!!
        val aj = array[i]!!
        array[i] = ai
        array[j] = aj
        ai.b = i
        aj.b = j
    }

    companion object {
        /**
         * Bound to the field by its name string, so renaming the field makes creating the updater
         * fail.
         */
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ThreadSafeHeap> =
            AtomicIntegerFieldUpdater.newUpdater(
                ThreadSafeHeap::class.java,
                "_size\$volatile"
            )
    }
}
