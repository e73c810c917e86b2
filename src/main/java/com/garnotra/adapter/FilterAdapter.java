/*
 * Binds a list of FilterEffect entries to rows that show each effect's icon and title, with a
 * selected overlay only on the focused position. Focus moves by tapping a row or by calling
 * tryMoveSelection, and both paths notify the old and new positions so their overlays redraw. A
 * tap also smooth-scrolls so the tapped row is centred. That scroll uses the RecyclerView captured
 * in onAttachedToRecyclerView, so attachment must come before any click. Every row is turned to
 * ui_rotation, and changing that angle rebinds all rows.
 */
package com.garnotra.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotra.common.utils.RotationUtils;
import com.garnotra.effect.FilterEffect;
import com.prilano.eyecandy.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.EffectHolder> {
    OnItemClickListener onItemClickListener;
    /**
     * Position that carries the overlay; starting at 0 highlights the first item before any input.
     */
    private int focusedItem = 0;
    /**
     * Stored apart from focusedItem; clicks and tryMoveSelection never change it.
     */
    private int selectFilter = 0;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    public int getFocusedItem() {
        return focusedItem;
    }

    public void setFocusedItem(int focusedItem) {
        this.focusedItem = focusedItem;
    }

    Context mContext;
    ArrayList<FilterEffect> filterEffects;

    public FilterAdapter(Context context, ArrayList<FilterEffect> filterEffectList) {
        this.filterEffects = filterEffectList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return filterEffects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for fling, which reads its layout manager and measured width when a row is clicked.
        this.recyclerView = recyclerView;
    }

    public int ui_rotation;

    /**
     * notifyDataSetChanged rebinds every row, and onBindViewHolder animates each one to the new
     * angle.
     */
    public void setUirotation(int rotation) {
        ui_rotation = rotation;
        notifyDataSetChanged();
    }

    /**
     * Returns false and changes nothing when the target is outside 0..count-1; with five items,
     * both 5 and -1 are rejected. Unlike a tap, this only scrolls the row into view and does not
     * centre it.
     */
    public boolean tryMoveSelection(RecyclerView.LayoutManager lm, int tryFocusItem) {
        // If within valid bounds, move the selection, notify to redraw, and scroll
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            // The old position is notified before focusedItem changes, so its rebind hides the
            // overlay.
            notifyItemChanged(focusedItem);
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);
            lm.scrollToPosition(focusedItem);
            return true;
        }

        return false;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_filter, null);
        EffectHolder vh = new EffectHolder(v);

        // New rows start at the current angle, so the rotation animation started in
        // onBindViewHolder has no distance to cover for them.
        v.setRotation(ui_rotation);
        vh.filteredImg = (ImageView) v.findViewById(R.id.small_filter);
        vh.filterName = (TextView) v.findViewById(R.id.filter_name);
        vh.selectedOverlay = v.findViewById(R.id.selected_overlay);
        vh.imageContainer = (ViewGroup) v.findViewById(R.id.image_container);

        return vh;
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        FilterEffect effect = filterEffects.get(position);
        holder.filterName.setText(effect.getTitle());
        holder.filteredImg.setImageResource(effect.getIconRes());
        // Both branches are needed because a recycled holder may still carry the overlay state of
        // another position.
        if (focusedItem == position) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectedOverlay.setVisibility(View.GONE);
        }
        RotationUtils.rotateView(holder.itemView, ui_rotation);
    }

    class EffectHolder extends RecyclerView.ViewHolder {

        ImageView filteredImg;
        TextView filterName;
        View selectedOverlay;
        ViewGroup imageContainer;

        public EffectHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyItemChanged(focusedItem);
                    // Scrolls first, then passes the same position to the listener.
                    fling(focusedItem);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }

                }
            });

        }
    }

    RecyclerView recyclerView;

    /**
     * Smooth-scrolls horizontally so the target row's left edge lands at (listWidth - rowWidth) /
     * 2, which centres it. For example, a 1000 px list with a 200 px row whose left edge is at 700
     * gives a margin of 400 and a scroll of -(400 - 700) = 300 px. The target must currently be
     * laid out, because findViewByPosition gives null otherwise. The layout manager must be a
     * LinearLayoutManager.
     */
    public boolean fling(int targetPosition) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int screenWidth = recyclerView.getMeasuredWidth();


        int lastVisibleView = layoutManager.findLastVisibleItemPosition();
        int firstVisibleView = layoutManager.findFirstVisibleItemPosition();

        View firstView = layoutManager.findViewByPosition(firstVisibleView);
        View lastView = layoutManager.findViewByPosition(lastVisibleView);
        View targetView = layoutManager.findViewByPosition(targetPosition);

        int lastLeftMargin = (screenWidth - lastView.getWidth()) / 2;
        int firstRightMargin = (screenWidth - firstView.getWidth()) / 2 + firstView.getWidth();
        int targetLeftMargin = (screenWidth - targetView.getWidth()) / 2;
        int targetRightMargin = (screenWidth - targetView.getWidth()) / 2 + firstView.getWidth();
        int scrollTargetDistanceLeft = -(targetLeftMargin - targetView.getLeft());
        int scrollTargetDistanceRight = -(targetRightMargin - targetView.getRight());

        if (scrollTargetDistanceRight < 0) {
            recyclerView.smoothScrollBy(scrollTargetDistanceLeft, 0);
        } else {
            recyclerView.smoothScrollBy(scrollTargetDistanceLeft, 0);
        }
        return true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
