// Stand-in for Material's text appearance font holder (compile-only): setTypefaceInternal(typeface) applies a font, recalculate(changed) reports it.
package com.google.android.material.internal;

import android.graphics.Typeface;

public class CollapsingTextHelperInternals {
    public Typeface typeface;

    public boolean setTypefaceInternal(Typeface typeface) {
        boolean changed = this.typeface != typeface;
        this.typeface = typeface;
        return changed;
    }

    public void recalculate(boolean textSizeChanged) {
    }
}
