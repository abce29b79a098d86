/*
 * Spaces the items of a RecyclerView grid. Each column gap is split between neighbouring items,
 * and every row except the first gets a gap above it.
 */
package elf.wallpaper.animation.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The view has no adapter position, for example while it is being removed, so outRect is
        // left unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Requires the RecyclerView to use a GridLayoutManager; span index, size and row come from
        // its lookup.
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        // 每列分到的左右间距之和相同，列与列之间正好是 columnSpacing
        outRect.left = column * columnSpacing / spanCount;
        // Example with spanCount 3 and columnSpacing 30: column 0 gets left 0 and right 20, column
        // 1 gets 10 and 10, column 2 gets 20 and 0, so each gap totals 30.
        outRect.right = columnSpacing - (column + spanSize) * columnSpacing / spanCount;
        // Span group 0 is the first row, so the grid's top edge gets no extra space.
        outRect.top = lookup.getSpanGroupIndex(position, spanCount) > 0 ? rowSpacing : 0;
    }
}
