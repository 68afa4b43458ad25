/*
 * Runs many small two-argument functions through one class. The id fixed at construction picks a
 * branch in invoke, and each branch casts its arguments to the types it expects, so a wrong type
 * for that id fails with ClassCastException. Branches consume a pointer change, save navigation
 * controller state to a Bundle, and re-run composables. Others return an argument or one of its
 * fields, give a grid span, or fold over coroutine context elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.os.Bundle
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.os.bundleOf
import app.chat.forwardLongClickToChatInput
import app.compose.ComposeContent
import app.feed.model.Media
import app.model2.MerchProduct
import com.mimeza.fromm.common.compose.components.dialog.handleError
import com.mimeza.fromm.common.compose.components.dialog.requestSave
import com.mimeza.fromm.core.platform.media.NetworkException
import com.mimeza.fromm.fan.alipay.screen.result.processAndShowInstallProgress
import com.mimeza.fromm.fan.wxpay.screen.result.ProvideBuildConfig
import com.mimeza.fromm.feature.inappweb.component.InAppWebComponent
import app.navigation3.K_2
import app.navigation3.z_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.coroutine.s_2
import app.coroutine.v_2

/**
 * Any id outside 0 to 23 falls into the last branch, which expects a v_2 as its first argument.
 */
class MultiLambda(val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * arity is accepted and dropped; only id affects behaviour.
     */
    constructor(arity: Int, id: Int) : this(id)

    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                // Marks the change consumed; the Float is only type-checked and otherwise unused.
                val change = first as PointerInputChange
                second as Float
                change.consume()
                Unit
            }
            1 -> {
                // Writes the navigation controller state into a bundle, or null when there is nothing to save
                first as SaverScope
                val navController = second as z_2
                val impl = navController.b
                val backStackStates = impl.m
                val backQueue = impl.f
                val backStackMap = impl.l
                val navigatorNames = ArrayList<String>()
                // Bundles from navigators that have state are gathered here and attached to the
                // result only if at least one navigator returned one.
                val navigatorState = bundleOf()
                for ((name, navigator) in impl.s.a.toMap()) {
                    name as String
                    navigator as K_2
                    // Only navigators that have state to save are listed.
                    val navigatorSavedState = navigator.onSaveState()
                    if (navigatorSavedState != null) {
                        navigatorNames.add(name)
                        navigatorState.putBundle(name, navigatorSavedState)
                    }
                }
                // Each section below creates savedState with the same null check, so the bundle
                // exists only once some section has data to write.
                var savedState: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    savedState = bundleOf()
                    // The names list is stored inside navigatorState, next to the bundles keyed by
                    // those same names.
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames)
                    savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                }
                if (backQueue.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStack = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        val destinationId = entry.b.b.a
                        val entryId = entry.f
                        val stateHolder = entry.h
                        var args = stateHolder.a()
                        val entrySavedState = bundleOf()
                        // entrySavedState is passed to stateHolder.h.c and then stored as is, so
                        // whatever that call writes into it is what gets saved.
                        stateHolder.h.c(entrySavedState)
                        val entryState = bundleOf()
                        entryState.putString("nav-entry-state:id", entryId)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // Missing arguments are stored as an empty bundle, so every entry bundle
                        // carries the args key.
                        if (args == null) {
                            args = bundleOf()
                        }
                        entryState.putBundle("nav-entry-state:args", args)
                        entryState.putBundle("nav-entry-state:saved-state", entrySavedState)
                        backStack.add(entryState)
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                if (backStackMap.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    // The map is flattened into two lists that share an index. For example, {3 ->
                    // "a", 7 -> "b"} gives destIds [3, 7] and ids ["a", "b"]. A null id still adds
                    // a string, which keeps both lists the same length.
                    val backStackDestIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destId, stackId) in backStackMap) {
                        backStackDestIds[index] = destId
                        backStackIds.add(stackId ?: "")
                        index++
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    savedState.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds)
                }
                if (backStackStates.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStackStateIds = ArrayList<String>()
                    // Each saved stack goes under its own key, the backStackStates prefix plus ":"
                    // and the stateId; the id list written after the loop names those keys.
                    for ((stateId, states) in backStackStates) {
                        backStackStateIds.add(stateId)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states) {
                            val entryState = state.a
                            val bundle = bundleOf()
                            // These bundles use the same keys as the back-queue entries above, so
                            // both kinds share one format; missing args again become an empty
                            // bundle.
                            bundle.putString("nav-entry-state:id", entryState.c as String)
                            bundle.putInt("nav-entry-state:destination-id", entryState.b)
                            var args = entryState.d as Bundle?
                            if (args == null) {
                                args = bundleOf()
                            }
                            bundle.putBundle("nav-entry-state:args", args)
                            bundle.putBundle("nav-entry-state:saved-state", entryState.a as Bundle)
                            stateBundles.add(bundle)
                        }
                        savedState.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, stateBundles)
                    }
                    savedState.putStringArrayList("android-support-nav:controller:backStackStates", backStackStateIds)
                }
                // The flag is written only when true, so a false flag leaves no key and on its own
                // creates no bundle.
                if (navController.e) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.e)
                }
                savedState
            }
            2 -> {
                // This branch and the other Composer branches re-run one composable, always
                // passing updateChangedFlags(1) as its changed flags; the Int given by the caller
                // is only type-checked.
                val composer = first as Composer
                second as Int
                requestSave(updateChangedFlags(1), composer)
                Unit
            }
            3 -> {
                val composer = first as Composer
                second as Int
                handleError(updateChangedFlags(1), composer)
                Unit
            }
            4 -> {
                // Branches 4 and 5 only check their argument types and return Unit.
                first as String
                second as Throwable
                Unit
            }
            5 -> {
                first as NetworkException
                second as String
                Unit
            }
            6 -> {
                val composer = first as Composer
                second as Int
                processAndShowInstallProgress(updateChangedFlags(1), composer)
                Unit
            }
            7 -> {
                val composer = first as Composer
                second as Int
                coil3.network.g_2.d(updateChangedFlags(1), composer)
                Unit
            }
            8 -> {
                val composer = first as Composer
                second as Int
                ProvideBuildConfig(updateChangedFlags(1), composer)
                Unit
            }
            9 -> {
                // Branches 9 and 11 ignore the Int and return a value from the second argument:
                // either the path string itself or the media id.
                first as Int
                val filePath = second as String
                filePath
            }
            10 -> {
                val composer = first as Composer
                second as Int
                InAppWebComponent(updateChangedFlags(1), composer)
                Unit
            }
            11 -> {
                first as Int
                val media = second as Media
                media.id
            }
            12 -> {
                val composer = first as Composer
                second as Int
                ComposeContent(updateChangedFlags(1), composer)
                Unit
            }
            13 -> {
                // Repeats branch 12 exactly.
                val composer = first as Composer
                second as Int
                ComposeContent(updateChangedFlags(1), composer)
                Unit
            }
            14 -> {
                // Every product takes a span of one grid cell.
                first as LazyGridItemSpanScope
                second as MerchProduct
                GridItemSpan(1)
            }
            15 -> {
                val composer = first as Composer
                second as Int
                forwardLongClickToChatInput(updateChangedFlags(1), composer)
                Unit
            }
            16 -> {
                // Branches from here on take an accumulator first and a coroutine context element
                // second; this one returns the accumulator unchanged.
                val result = first as Boolean
                second as CoroutineContext.Element
                result
            }
            // Branches 17 and 18 both add the element to the accumulated context.
            17 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            18 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            19 -> {
                // Counts elements: folding from 0 over a context holding a Job and a dispatcher
                // gives 2.
                val count = first as Int
                second as CoroutineContext.Element
                count + 1
            }
            20 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element is written alone and later ones follow after ", ", so elements
                // A then B give "A, B".
                if (acc.isEmpty()) {
                    element.toString()
                } else {
                    acc + ", " + element
                }
            }
            21 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key from acc first means an element with the same key
                // replaces the old one instead of appearing twice; if nothing else is left, the
                // element alone is the result.
                var result: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // Keeps the continuation interceptor last in the combined context
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // For example, with acc = Job + Dispatchers.Default and element =
                        // CoroutineName, the result is ((Job, CoroutineName),
                        // Dispatchers.Default), since the dispatcher is the interceptor.
                        val left = removed.minusKey(ContinuationInterceptor)
                        // When the interceptor was the only other element, the result is just the
                        // element followed by the interceptor.
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
            22 -> {
                val element = second as CoroutineContext.Element
                // Counts s_2 elements and leaves the accumulator unchanged for any other element.
                // An accumulator of 0 is replaced by the first s_2 element itself, and a non-Int
                // accumulator then counts as 1. So folding from 0 over two s_2 elements gives that
                // element, then 2.
                var result = first
                if (element is s_2<*>) {
                    val count = first as? Int ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            23 -> {
                var found = first as s_2<*>?
                val element = second as CoroutineContext.Element
                // Keeps the first s_2 element met; once found is set, later elements leave it as
                // it is.
                if (found == null) {
                    found = element as? s_2<*>
                }
                found
            }
            else -> {
                // Records each s_2 element into the v_2 state. The value from element.e(state.a)
                // goes into state.b and the element into state.c, both at index d, and then d
                // moves on. So d must stay below both arrays' sizes; for example, with d = 0, slot
                // 0 of each array is filled and d becomes 1.
                val state = first as v_2
                val element = second as CoroutineContext.Element
                if (element is s_2<*>) {
                    val oldValue = element.e(state.a)
                    val values = state.b
                    val index = state.d
                    values[index] = oldValue
                    val elements = state.c
                    state.d = index + 1
                    @Suppress("UNCHECKED_CAST")
                    elements[index] = element as s_2<Any?>
                }
                state
            }
        }
    }
}
