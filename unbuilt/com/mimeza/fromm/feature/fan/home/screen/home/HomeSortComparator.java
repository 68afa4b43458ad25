/*
 * Comparator whose mode, fixed at construction, selects both the element type it casts to and the
 * ordering rule. One instance must only be given elements of the type its mode expects, since
 * casting anything else raises ClassCastException. Modes 0 to 7, 10 and 11 defer to h_2.b on a
 * key, mode 8 orders files, mode 9 orders ranked items, mode 12 orders views, and every other mode
 * orders PrefetchTask entries.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.misc.Country;
import app.model.misc.PhoneCountry;

import friends.BestFriendEntry;
import friends.NormalFriendEntry;
import friends.NotFriend;
import friends.ReservedBestFriend;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;

import prefetch.PrefetchTask;

import ranking.RankedItem;

public final class HomeSortComparator implements Comparator {
    public final int mode;

    public HomeSortComparator(int mode) {
        this.mode = mode;
    }

    // mode selects which kind of element is being ordered.
    @Override
    public final int compare(Object o, Object o1) {
        int mode = this.mode;
        // Starts at 1 so mode 12 and the default branch can return it directly when the first
        // element sorts after the second.
        int result = 1;
        switch (mode) {
            case 0:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((BestFriendEntry) o).sortKey,
                        ((BestFriendEntry) o1).sortKey);
            // Modes 1 to 3 pass o1's key first, the reverse of the argument order used by modes 0
            // and 4 to 7.
            case 1:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((NormalFriendEntry) o1).sortKey,
                        ((NormalFriendEntry) o).sortKey);
            case 2:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((NotFriend) o1).sortKey,
                        ((NotFriend) o).sortKey);
            case 3:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((ReservedBestFriend) o1).sortKey,
                        ((ReservedBestFriend) o).sortKey);
            case 4:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((Country) o).sortKey,
                        ((Country) o1).sortKey);
            case 5:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((PhoneCountry) o).sortKey,
                        ((PhoneCountry) o1).sortKey);
            case 6:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((PhoneCountry) o).sortKey,
                        ((PhoneCountry) o1).sortKey);
            case 7:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((Country) o).sortKey,
                        ((Country) o1).sortKey);
            // Newest file first: if o was modified at 200 and o1 at 100, Long.compare(100, 200) is
            // -1, so o sorts ahead.
            case 8:
                {
                    File file = (File) o;
                    return Long.compare(((File) o1).lastModified(), file.lastModified());
                }
            case 9:
                {
                    RankedItem item = (RankedItem) o;
                    RankedItem otherItem = (RankedItem) o1;
                    // Lower rank first: ranks 3 and 5 give -2, placing the rank 3 item ahead.
                    return item.rank - otherItem.rank;
                }
            case 10:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((Method) o).getName(),
                        ((Method) o1).getName());
            case 11:
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.b(((kotlin.reflect.jvm.internal.E_2) o)
                        .getName(), ((kotlin.reflect.jvm.internal.E_2) o1).getName());
            case 12:
                {
                    View view = (View) o;
                    View otherView = (View) o1;
                    WeakHashMap viewMap = androidx.core.view.W_2.a;
                    float depth = androidx.core.view.N_2.g(view);
                    float otherDepth = androidx.core.view.N_2.g(otherView);
                    // The view whose N_2.g value is larger sorts first; equal values, or a NaN on
                    // either side where both tests fail, give 0.
                    if (depth > otherDepth) {
                        result = -1;
                    } else if (!(depth < otherDepth)) {
                        result = 0;
                    }
                    return result;
                }
            default:
                {
                    PrefetchTask task = (PrefetchTask) o;
                    PrefetchTask otherTask = (PrefetchTask) o1;
                    RecyclerView recyclerView = task.recyclerView;
                    // When exactly one task lacks a recyclerView, the one that has it sorts first:
                    // a null on task returns 1, and a null on otherTask falls through to -1.
                    if ((recyclerView == null ? 1 : 0) != (otherTask.recyclerView == null ? 1 : 0)) {
                        if (recyclerView == null) {
                            return result;
                        }
                    } else {
                        boolean immediate = task.immediate;
                        // With matching immediate flags, higher priority comes first, then smaller
                        // distance; for example, priorities 5 and 2 give 2 - 5 = -3, putting task
                        // ahead.
                        if (immediate == otherTask.immediate) {
                            result = otherTask.priority - task.priority;
                            if (result != 0) {
                                return result;
                            }
                            result = task.distance - otherTask.distance;
                            if (result != 0) {
                                return result;
                            }
                            return 0;
                        }
                        // With differing immediate flags, the immediate task sorts first, so a
                        // non-immediate task returns 1.
                        if (!immediate) {
                            return result;
                        }
                    }
                    return -1;
                }
        }
    }
}
