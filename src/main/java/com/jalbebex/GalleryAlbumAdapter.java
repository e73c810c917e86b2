/*
 * Binds each album to a row showing its cover, its name and a selection overlay, and tracks one
 * selected row in focusedItem. A click moves the selection with tryMoveSelection and then tells
 * the registered listener. fling centres a row in the strip. Click handling and fling both use the
 * RecyclerView saved in onAttachedToRecyclerView, so the adapter must be attached before either
 * runs.
 */
package com.jalbebex;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * The album tab strip: one cover and folder name per album. Exactly one row, focusedItem, shows
 * the selection overlay.
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.AlbumHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int layoutPosition);
    }

    private final Context context;
    private final ArrayList<AlbumsModel> albums;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    /**
     * Starts at the first album. setFocusedItem changes it without refreshing any rows, so the
     * caller must rebind them, whereas tryMoveSelection refreshes the old and new rows itself.
     */
    private int focusedItem = 0;

    public GalleryAlbumAdapter(Context context, ArrayList<AlbumsModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void SetOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getFocusedItem() {
        return focusedItem;
    }

    public void setFocusedItem(int focusedItem) {
        this.focusedItem = focusedItem;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.row_gallery_albums, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        AlbumsModel album = albums.get(position);
        holder.name.setText(album.getFolderName());
        String cover = album.getFolderImagePath();
        // A null cover clears the image, so a recycled row does not keep the previous album's
        // picture.
        holder.cover.setImageURI(cover == null ? null : Uri.fromFile(new File(cover)));
        // Both branches set the visibility, so a recycled row never keeps a stale overlay.
        holder.selectedOverlay.setVisibility(focusedItem == position ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the selection to tryFocusItem and scrolls to it; an index outside the list changes
     * nothing and gives false.
     */
    public boolean tryMoveSelection(RecyclerView.LayoutManager lm, int tryFocusItem) {
        if (tryFocusItem < 0 || tryFocusItem >= getItemCount()) {
            return false;
        }
        // The old row is refreshed before focusedItem changes so that it rebinds without the
        // overlay; the new row is then refreshed so that it rebinds with it.
        notifyItemChanged(focusedItem);
        focusedItem = tryFocusItem;
        notifyItemChanged(focusedItem);
        lm.scrollToPosition(focusedItem);
        return true;
    }

    /**
     * Scrolls the strip so that the target row stands in its middle, along the strip's
     * orientation; a row that is not laid out is only scrolled to.
     */
    public boolean fling(int targetPosition) {
        // The cast throws ClassCastException if the strip uses any layout manager other than
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View target = layoutManager.findViewByPosition(targetPosition);
        if (target == null) {
            layoutManager.scrollToPosition(targetPosition);
        } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Scrolls by the distance from the row's left edge to where that edge would sit if the
            // row were centred. Example: a strip 1000 wide and a row 200 wide at left 600 give 600
            // - (1000 - 200) / 2 = 200. That brings the row's left edge to 400 and its centre to
            // 500.
            recyclerView.smoothScrollBy(target.getLeft() - (recyclerView.getWidth() - target.getWidth()) / 2, 0);
        } else {
            recyclerView.smoothScrollBy(0, target.getTop() - (recyclerView.getHeight() - target.getHeight()) / 2);
        }
        // Returns true whichever branch ran.
        return true;
    }

    class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final View selectedOverlay;

        AlbumHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.img_album);
            name = (TextView) itemView.findViewById(R.id.tvName);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection moves before the listener runs, so a listener that reads
                    // getFocusedItem already sees the clicked row.
                    tryMoveSelection(recyclerView.getLayoutManager(), getLayoutPosition());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
