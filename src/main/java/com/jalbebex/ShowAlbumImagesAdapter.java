/*
 * Binds each album picture, by its file path, to a grid cell and keeps a position-keyed set of
 * selected cells. Clicks and long clicks reach the ClickListener given at construction as layout
 * positions. toggleSelection records a change and rebinds that cell so its overlay updates.
 */
package com.jalbebex;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album as grid cells; selected cells show the selection overlay.
 */
public class ShowAlbumImagesAdapter extends RecyclerView.Adapter<ShowAlbumImagesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<AlbumImages> albumImagesList;
    private final ViewHolder.ClickListener clickListener;
    /**
     * Keyed by position, not by picture, so if the list changes the marks stay on whatever now
     * sits at those positions. Only true values are stored, so size counts exactly the selected
     * cells.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public ShowAlbumImagesAdapter(Context context, ArrayList<AlbumImages> albumImagesList, ViewHolder.ClickListener clickListener) {
        this.context = context;
        this.albumImagesList = albumImagesList;
        this.clickListener = clickListener;
    }

    public ArrayList<AlbumImages> getAlbumImagesList() {
        // Returns the adapter's own list, not a copy. Changes to it show only after a notify call.
        return albumImagesList;
    }

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        if (isSelected(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * A new list, so the caller may toggle while walking it.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            // keyAt walks the keys in ascending order, so the positions come out sorted.
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return albumImagesList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_show_gallery_images, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageURI(Uri.fromFile(new File(albumImagesList.get(position).getAlbumImages())));
        // INVISIBLE keeps the overlay's space in the cell, and setting both branches resets
        // recycled cells.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }

        final ImageView image;
        final View selectedOverlay;
        private final ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            image = (ImageView) itemView.findViewById(R.id.img_album);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClicked(getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no click follows it.
            return listener.onItemLongClicked(getLayoutPosition());
        }
    }
}
