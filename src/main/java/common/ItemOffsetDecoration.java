package common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between list items: 8 dp below each item and above the first one.
 */
public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public final int offset;

    public ItemOffsetDecoration(Context context) {
        // 8 dp turned into pixels for this screen, e.g. 16 px at density 2.0.
        this.offset = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item gets a top gap; later items sit under the bottom gap of the item
        // above.
        int top = parent.getChildAdapterPosition(view) == 0 ? offset : 0;
        outRect.set(offset, top, offset, offset);
    }
}
