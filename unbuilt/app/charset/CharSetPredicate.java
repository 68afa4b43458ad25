package app.charset;

import app.charfilter.CharacterFilter;
import app.charfilter.CharacterSets;

import android.icu.text.UnicodeSet;

import java.util.function.IntPredicate;

/**
 * All instances test against one shared set, so any two predicates always agree on every code
 * point.
 */
public final class CharSetPredicate implements IntPredicate {

    public CharSetPredicate(CharacterFilter characterFilter) {
    }

    // Accepts a code point when it is contained in the shared, lazily built set.
    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        return ((UnicodeSet) CharacterSets.lazyUnicodeSet.getValue()).contains(i);
    }
}
