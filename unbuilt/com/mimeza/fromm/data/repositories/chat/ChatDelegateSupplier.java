/*
 * Runs one of four bodies on invoke, chosen by switchIndex, and casts payload to the type that
 * body needs. Index 0 passes payload to CoroutineExtensionsKt.resumeIfActive. Index 1 takes a
 * ChainDispatcher, reading the upper bounds of its first and the name of its second. Index 2
 * unions lookups over a set of names, and other indexes return payload as a List.
 */
package com.mimeza.fromm.data.repositories.chat;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import declaration.DeclarationName;
import app.task.ChainDispatcher;
import com.mimeza.fromm.core.async.CoroutineExtensionsKt;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

/*
 * Several lambda bodies share this class; switchIndex selects which one runs.
 */
public final class ChatDelegateSupplier implements xa.a_2 {
    public final int switchIndex;
    public final Object payload;

    public ChatDelegateSupplier(int i, Object obj) {
        this.switchIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        ChainDispatcher chainDispatcher;
        // A payload of the wrong type for the chosen index fails with ClassCastException at its
        // cast.
        switch (this.switchIndex) {
            case 0:
                CoroutineExtensionsKt.resumeIfActive((kotlinx.coroutines.k) this.payload);
                return ka.g_2.a;
            case 1:
                chainDispatcher = (ChainDispatcher) this.payload;
                String description = "Scope for type parameter " + ((DeclarationName) chainDispatcher.second).getName();
                return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2.c(
                        ((kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2) chainDispatcher.first).getUpperBounds(), description);
            case 2:
                kotlin.reflect.jvm.internal.impl.descriptors.impl.p_2 scope = (kotlin.reflect.jvm.internal.impl.descriptors.impl.p_2) this.payload;
                HashSet hashSet = new HashSet();
                Iterator it = ((Set) scope.e.i.invoke()).iterator();
                // For every name in the set, the results of both lookups are merged, and the
                // HashSet drops duplicates between them or across names.
                while (it.hasNext()) {
                    DeclarationName declarationName = (DeclarationName) it.next();
                    hashSet.addAll(scope.a(declarationName, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                    hashSet.addAll(scope.f(declarationName, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                return hashSet;
            default:
                return (List) this.payload;
        }
    }
}
