/*
 * Routes view layout and visibility changes to a platform-specific helper chosen once at class
 * load, and defines compat properties for translationAlpha and clipBounds.
 */
package ui.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    
    public static ViewUtilsBase viewUtilsImpl;
    
    public static final CompatProperty translationAlphaProperty;
    
    static {
        // API 29 and above get ViewUtilsApi29 and older releases fall back to ViewUtilsBase; both
        // static methods forward to whichever was picked.
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtilsImpl = new ViewUtilsApi29();
        } else {
            viewUtilsImpl = new ViewUtilsBase();
        }
        translationAlphaProperty = new CompatProperty(Float.class, "translationAlpha", 5);
        new CompatProperty(Rect.class, "clipBounds", 6);
    }
    
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        viewUtilsImpl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
    
    public static void setTransitionVisibility(View view, int visibility) {
        viewUtilsImpl.setTransitionVisibility(view, visibility);
    }
}
