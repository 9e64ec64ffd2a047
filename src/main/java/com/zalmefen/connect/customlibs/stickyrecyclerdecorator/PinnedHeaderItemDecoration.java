/*
 * Draws after the list's rows. It finds the adapter position of the topmost row, walks back to the
 * nearest header position, and paints a private copy of that header at the top padding edge. The
 * copy uses its own ViewHolder, created and bound through the adapter outside the list's
 * recycling, and is cached with the position it was bound for. A data observer on the current
 * adapter clears that position on any change, so the next draw rebinds the copy. Switching
 * adapters moves the observer and drops the cached holder.
 */
package com.zalmefen.connect.customlibs.stickyrecyclerdecorator;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the section at the top of a vertical list drawn over the list's top
 * edge while that section scrolls under it; the next header pushes it up and out. Header rows are
 * the rows whose view type the adapter (a PinnedHeaderAdapter) calls pinned. The pinned copy is
 * only drawn: taps on it reach the rows underneath.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter the data observer is registered with. It is compared by identity on each draw,
     * so only one adapter is observed at a time.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> observedAdapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Keeps the holder but forgets its position, so getHeaderView rebinds it instead of
            // reusing stale content.
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        observe(adapter);
        PinnedHeaderAdapter pinnedHeaderAdapter = (PinnedHeaderAdapter) adapter;

        View firstChild = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int sectionHeader = RecyclerView.NO_POSITION;
        // Scans back one position at a time to the nearest header at or above the first visible
        // row, asking the adapter for each view type. The cost grows with the length of the
        // section.
        for (int position = firstPosition; position >= 0; position--) {
            if (pinnedHeaderAdapter.isPinnedViewType(adapter.getItemViewType(position))) {
                sectionHeader = position;
                break;
            }
        }
        // nothing to pin before the first header, nor while the header row itself is fully in view
        if (sectionHeader == RecyclerView.NO_POSITION
                || (sectionHeader == firstPosition && firstChild.getTop() >= parent.getPaddingTop())) {
            return;
        }

        View header = getHeaderView(parent, adapter, sectionHeader);
        int top = parent.getPaddingTop();
        // Looks for the next header among the rows on screen. Once its top comes within one header
        // height of the pinned copy, the copy moves up with it. For example, with top padding 0, a
        // 48px header and the next header's top at 30, the copy is drawn at -18.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > sectionHeader && pinnedHeaderAdapter.isPinnedViewType(adapter.getItemViewType(position))) {
                top = Math.min(top, child.getTop() - header.getHeight());
                break;
            }
        }

        int save = canvas.save();
        // Clipping to the padded area keeps a copy that has been pushed above the top padding from
        // drawing over that padding.
        canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void observe(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (observedAdapter != adapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerHolder = null;
            headerPosition = RecyclerView.NO_POSITION;
        }
    }

    /**
     * The header row of the given position, made (or rebound) only when the pinned section or the
     * adapter's data changes, and laid out at the list's width.
     */
    private View getHeaderView(RecyclerView parent, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        // Reuses the holder without rebinding only when the section and view type both match and
        // no data change has cleared headerPosition.
        if (headerHolder != null && headerPosition == position && headerHolder.getItemViewType() == viewType) {
            return headerHolder.itemView;
        }
        if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
            headerHolder = adapter.createViewHolder(parent, viewType);
        }
        adapter.bindViewHolder(headerHolder, position);
        headerPosition = position;

        View header = headerHolder.itemView;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Width is forced to the list's inner width. Height is the layout height when that is a
        // fixed positive size; otherwise the header measures itself, since MATCH_PARENT and
        // WRAP_CONTENT are negative constants.
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /**
     * The adapter of a list that pins its section headers.
     */
    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }
}
