/*
 * Answers one question about a list of TermsItem entries, chosen by the variant: its size, whether
 * all items are checked, whether all required items are checked, or the list itself. Each call
 * reads the list again, so results follow changes made between calls.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TermsCheckSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which value invoke() supplies.
    public final int variant;
    public final List terms;

    public TermsCheckSupplier(List list, int i) {
        this.variant = i;
        this.terms = list;
    }

    @Override
    public final Object invoke() {
        Iterable iterable;
        switch (this.variant) {
            case 0:
                // Case 0 returns the item count, autoboxed; an empty list gives 0.
                return this.terms.size();
            case 1:
                iterable = this.terms;
                Iterator it = iterable.iterator();
                // Case 1 stops at the first unchecked item and returns false; if none is found,
                // including for an empty list, it returns true.
                while (true) {
                    if (it.hasNext()) {
                        if (!((TermsItem) it.next()).isChecked) {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
            case 2:
                // Case 2 first collects only the required items, so unchecked optional items never
                // affect the answer. Example: [required and checked, optional and unchecked] gives
                // true. With no required items at all, the answer is true.
                List list = this.terms;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (((TermsItem) obj).isRequired) {
                        arrayList.add(obj);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (true) {
                    boolean hasNext = it2.hasNext();
                    Boolean valueOf = Boolean.valueOf(true);
                    if (!hasNext) {
                        return valueOf;
                    }
                    if (!((TermsItem) it2.next()).isChecked) {
                        return false;
                    }
                }
            // Any other variant returns the stored list reference itself.
            default:
                iterable = this.terms;
                return iterable;
        }
    }
}
