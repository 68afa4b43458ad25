/*
 * Comparator whose kind selects one of nine branches over target. Kind 0 orders toggle-group
 * buttons; kinds 1 to 5 defer to a base comparator and break ties by start time or display name;
 * kind 6 moves hashtags matching a string to the front; kind 7 calls a two-argument function; any
 * other kind compares selector results as strings.
 */
package sorting

import app.chat.message.ChatRoom
import app.feed.model.Hashtag
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.chat.message.Host.Relationship
import com.mimeza.fromm.feature.fan.home.screen.home.HomeSortComparator
import friends.BestFriendEntry
import friends.NormalFriendEntry
import friends.NotFriend
import java.util.Comparator
import kotlin.reflect.jvm.internal.impl.types.u_2
import ordering.BaseComparator

class SortComparator(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            val first = a as MaterialButton
            val second = b as MaterialButton
            val group = target as MaterialButtonToggleGroup
            // Buttons compare by o first, then isPressed with false before true, then position in
            // the group; indexOfChild gives -1 for a button outside the group, which sorts it
            // ahead of every child.
            var result = first.o.compareTo(second.o)
            if (result == 0) {
                result = first.isPressed.compareTo(second.isPressed)
                if (result == 0) {
                    result = group.indexOfChild(first).compareTo(group.indexOfChild(second))
                }
            }
            result
        }

        1 -> {
            // Ties on the base comparator fall back to the smaller startAt.time first.
            val base = (target as BaseComparator).compare(a, b)
            if (base != 0) {
                base
            } else {
                val first = a as NormalFriendEntry
                val second = b as NormalFriendEntry
                compareValues(first.startAt.time, second.startAt.time)
            }
        }

        2 -> {
            var result = (target as BaseComparator).compare(a, b)
            if (result == 0) {
                val first = a as ChatRoom
                val firstHost = first.host
                // Hosts marked NOT_FRIEND are named by defaultName, others by getDisplayName();
                // compareValues puts a null name before any non-null one.
                val firstName =
                    if (firstHost.relationship == Relationship.NOT_FRIEND) firstHost.defaultName
                    else first.getDisplayName()
                val second = b as ChatRoom
                val secondHost = second.host
                val secondName =
                    if (secondHost.relationship == Relationship.NOT_FRIEND) secondHost.defaultName
                    else second.getDisplayName()
                result = compareValues(firstName, secondName)
            }
            result
        }

        3 -> {
            // Kinds 3, 4 and 5 share this shape with a HomeSortComparator, differing only in the
            // entry type cast on a tie and where startAt is read; kind 5 reads it from profile.
            val base = (target as HomeSortComparator).compare(a, b)
            if (base != 0) {
                base
            } else {
                val first = a as BestFriendEntry
                val second = b as BestFriendEntry
                compareValues(first.startAt, second.startAt)
            }
        }

        4 -> {
            val base = (target as HomeSortComparator).compare(a, b)
            if (base != 0) {
                base
            } else {
                val first = a as NormalFriendEntry
                val second = b as NormalFriendEntry
                compareValues(first.startAt, second.startAt)
            }
        }

        5 -> {
            val base = (target as HomeSortComparator).compare(a, b)
            if (base != 0) {
                base
            } else {
                val first = a as NotFriend
                val second = b as NotFriend
                compareValues(first.profile.startAt, second.profile.startAt)
            }
        }

        6 -> {
            // Entries whose tag equals the needle sort first.
            val second = b as Hashtag
            val needle = target as String
            // b is compared first, so a match in a sorts earlier: a matching and b not gives
            // compareValues(false, true), which is negative.
            compareValues(
                needle == second.tagName,
                needle == (a as Hashtag).tagName
            )
        }

        7 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (Any?, Any?) -> Int).invoke(a, b)
        }

        else -> {
            // Results are compared as strings, lexicographically, so selector values 10 and 9
            // order as "10" before "9".
            @Suppress("UNCHECKED_CAST")
            val selector = target as (u_2) -> Any
            val first = selector.invoke(a as u_2).toString()
            val second = selector.invoke(b as u_2).toString()
            compareValues(first, second)
        }
    }
}
