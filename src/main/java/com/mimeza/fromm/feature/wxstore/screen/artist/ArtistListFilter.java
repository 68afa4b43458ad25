/*
 * Zero-argument callback with two jobs, chosen by an int given at construction. With 0 it filters
 * a list of MerchArti by a search string and returns the result. With any other value it invokes a
 * stored Function1 on one MerchArti and returns Unit. The two untyped slots change meaning between
 * these cases.
 */
package com.mimeza.fromm.feature.wxstore.screen.artist;

import java.util.ArrayList;
import java.util.List;

import app.model2.MerchArti;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArtistListFilter implements Function0 {
    public final Object $query;
    public final Object $target;
    public final int $switch;

    public ArtistListFilter(int which, Object query, Object target) {
        this.$switch = which;
        this.$query = query;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.$switch) {
            case 0: {
                String query = (String) this.$query;
                List items = (List) this.$target;
                // An empty query keeps the full list; otherwise match names case-insensitively.
                if (query.length() != 0) {
                    Iterable iterable = (Iterable) items;
                    // Collects the matches into a new list, so the input list is never modified
                    // and the original order is kept.
                    ArrayList list = new ArrayList<>();
                    for (Object item : iterable) {
                        // The final true means case is ignored: the query "ab" matches the names
                        // "Abba" and "CRAB" but not "a b".
                        if (kotlin.text.StringsKt.contains(((MerchArti) item).getName(), query, true)) {
                            list.add(item);
                        }
                    }
                    items = list;
                }
                // With an empty query this returns the same list instance that was passed in;
                // otherwise it returns a new ArrayList.
                return items;
            }
            default: {
                ((Function1) this.$query).invoke(((MerchArti) this.$target));
                return Unit.INSTANCE;
            }
        }
    }
}
