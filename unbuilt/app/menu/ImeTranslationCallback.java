/*
 * Holds a view at its earlier screen position while window insets animate. k records the view's
 * on-screen Y, m measures where layout has moved it and translates it back by the difference, l
 * recomputes that translation with MathUtils.lerp from the animation whose type mask includes 8,
 * and j clears the translation.
 */
package app.menu;

import app.holder.TaggedRoleHolder;

import android.view.View;

import androidx.core.view.A0_2;
import androidx.core.view.c0_2;
import androidx.core.view.k0_2;

import java.util.Iterator;
import java.util.List;

import app.math.MathUtils;

public final class ImeTranslationCallback extends c0_2 {
    /**
     * Set by k and read by m, so k has to run before m or the offset is computed against 0.
     */
    public int initialY;

    public int targetTranslation;

    public final View view;

    public final int[] screenLocation = new int[2];

    public ImeTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void j(k0_2 animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void k() {
        this.view.getLocationOnScreen(this.screenLocation);
        this.initialY = this.screenLocation[1];
    }

    @Override
    public final A0_2 l(A0_2 insets, List list) {
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            k0_2 animation = (k0_2) it.next();
            // Type mask 8 selects the IME animation.
            if ((animation.a.c() & 8) != 0) {
                this.view.setTranslationY(MathUtils.lerp(animation.a.b(), this.targetTranslation, 0));
                break;
            }
        }
        return insets;
    }

    @Override
    public final TaggedRoleHolder m(TaggedRoleHolder taggedRoleHolder) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        int i = location[1];
        // Example: a starting Y of 1800 and a new Y of 1200 give 600, so the view shifts down 600
        // and still appears at 1800.
        this.targetTranslation = this.initialY - i;
        view.setTranslationY(this.targetTranslation);
        return taggedRoleHolder;
    }
}
