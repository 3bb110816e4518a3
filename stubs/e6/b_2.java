// Stand-in for Material's text appearance font holder (compile-only): o(typeface) applies a font, i(changed) reports it.
package e6;

import android.graphics.Typeface;

public class b_2 {
    public Typeface typeface;

    public boolean o(Typeface typeface) {
        boolean changed = this.typeface != typeface;
        this.typeface = typeface;
        return changed;
    }

    public void i(boolean textSizeChanged) {
    }
}
