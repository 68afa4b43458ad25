/*
 * Records a view together with a map of its captured properties and the transitions that targeted
 * it. Equality and hashing use only the view and the map, and toString prints every property on
 * its own line.
 */
package ui.transition;

import android.view.View;

import androidx.compose.material3.e0_2;

import util.ToStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Holds the recorded values of a view for transitions.
public final class TransitionValues {
    
    // The values recorded for the view, keyed by property name.
    public final HashMap values = new HashMap();
    
    // The View with these values.
    public final View view;
    
    // Transitions that have targeted this view.
    public final ArrayList transitions = new ArrayList();
    
    public TransitionValues(View view) {
        this.view = view;
    }
    
    /**
     * The view is compared by reference and the maps by content; the transitions list is ignored,
     * so two records that differ only in their targeting transitions are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        } else {
            other = (TransitionValues)other;
            if (this.view == ((TransitionValues)other).view) {
                if (this.values.equals(((TransitionValues)other).values)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals because it draws on the same two parts.
        return this.view.hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String result = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        result = ToStringHelper.builder(result, "    view = ").append(this.view).append("\n").toString();
        result = e0_2.h(result, "    values:");
        HashMap values = this.values;
        Iterator iterator = values.keySet().iterator();
        while(iterator.hasNext()) {
            String propName = (String)iterator.next();
            // For example, a map holding alpha mapped to 1.0 adds the line "    alpha: 1.0", and
            // the line order follows HashMap iteration, which is unspecified.
            result = result + "    " + propName + ": " + values.get(propName) + '\n';
        }
        return result;
    }
    
}
