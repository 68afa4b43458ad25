/*
 * Compose restart lambda: when invoked with a Composer and a changed-flags Integer, it re-runs
 * IndexedItem with the index, modifier and flag captured at construction.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.widget.IndexedItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRenderLambda
    implements Function2
{
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;
    public final int index;

    public ModifierRenderLambda(int changedFlags, int index, Modifier modifier, boolean flag)
    {
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged)
    {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // changedFlags | 1 sets bit 0 before updateChangedFlags adjusts the flags, e.g. 4 becomes
        // 5. The Integer argument is only null-checked by getClass, and its value is unused.
        IndexedItemKt.IndexedItem(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index, composer, modifier, flag);
        return Unit.INSTANCE;
    }
}
