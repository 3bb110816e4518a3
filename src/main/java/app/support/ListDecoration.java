package app.support;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the rows of the seeker and provider lists: 4 dp on each side.
 */
public final class ListDecoration extends RecyclerView.ItemDecoration {

    public final int offset;

    public ListDecoration(Context context) {
        // Converts dp to px, rounded once. At a density of 2.75, 4 dp gives 11 px; at 1.5 it gives
        // 6 px.
        this.offset = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same offset is set on all four sides, so neighbouring rows end up two offsets (8 dp)
        // apart.
        outRect.set(offset, offset, offset, offset);
    }
}
