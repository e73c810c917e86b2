/*
 * Shows one album's images in a three-column grid and tracks a selection that share, delete and
 * edit act on. The album index comes from the fragment arguments, and its paths are read from the
 * host AlbumActivity's album list. A long press toggles an item and turns on toggle mode; while
 * any item is selected, taps toggle items instead of opening the gallery. Each selected image is
 * kept as a MediaStore content URI in mShareImages and usually also as an adapter position in
 * mRemoveIndexes. deleteSelected and updateImages reset both lists, while sharing and editing only
 * read them.
 */
package com.garnotra.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnotra.common.utils.ShareUtils;
import com.prilano.eyecandy.R;
import com.jalbebex.AlbumImages;
import com.jalbebex.AlbumsModel;
import com.jalbebex.ShowAlbumImagesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The fragment passes itself to the adapter as its click listener, so adapter taps reach
 * onItemClicked and onItemLongClicked.
 */
public class AlbumFragment extends Fragment implements ShowAlbumImagesAdapter.ViewHolder.ClickListener {
    private RecyclerView mRecyclerView;
    private ShowAlbumImagesAdapter imagesAdapter;
    private ArrayList<AlbumsModel> albumsModels;

    /**
     * Index into the host's album list; set from the "position" argument and replaced by
     * updateImages.
     */
    private int mPosition;
    /**
     * Content URIs of the selected images in selection order; shareImageWith, editImage and getUri
     * use only the last one.
     */
    public ArrayList<Uri> mShareImages = new ArrayList<>();
    /**
     * Adapter positions of the selected images; toggleSelection keeps them in step with
     * mShareImages, and deleteSelected reads the entry at each index below mShareImages' size.
     */
    public ArrayList<Integer> mRemoveIndexes = new ArrayList<>();
    /**
     * True while the adapter has at least one selected item; onItemClicked uses it to choose
     * between toggling and opening the gallery.
     */
    boolean isToggleMode;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The position is stored boxed as an Integer, and the Bundle's getInt in onCreateView reads
     * that value back.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putSerializable("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_album, null);
        mPosition = getArguments().getInt("position");
        // The host must be an AlbumActivity, or the cast throws ClassCastException.
        albumsModels = ((AlbumActivity)getActivity()).getAlbumsModels();
        int columnSize = 3;
        mRecyclerView = (RecyclerView) root.findViewById(R.id.images_recycle_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnSize));
        imagesAdapter = new ShowAlbumImagesAdapter(getActivity(), getAlbumImages(), this);
        mRecyclerView.setAdapter(imagesAdapter);
        return root;
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and builds a
     * URI from its _ID (id 42 gives ".../images/media/42"). With no row but an existing file, it
     * inserts a row holding only the path and returns the new URI. It returns null when the file
     * does not exist. The cursor is closed on every path.
     */
    static Uri getImageContentUri(Context context, File imageFile) {
        Uri uri = null;
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Walks folderImages with descendingIterator, so the grid lists paths in reverse of the set's
     * order, and wraps each path string in an AlbumImages.
     */
    private ArrayList<AlbumImages> getAlbumImages() {
        ArrayList<AlbumImages> paths = new ArrayList<>();
        for (Iterator<String> ite = albumsModels.get(mPosition).folderImages.descendingIterator(); ite.hasNext(); ) {
            String path = ite.next();
            AlbumImages albumImages = new AlbumImages();
            albumImages.setAlbumImages(path);
            paths.add(albumImages);
        }
        return paths;
    }

    @Override
    public void onItemClicked(int position) {
        // In toggle mode a tap toggles the item; otherwise the host opens the gallery at this
        // album and image.
        if (isToggleMode) {
            toggleSelection(position);
        } else {
            ((AlbumActivity)getActivity()).showImageGallery(mPosition, position, true);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // A long press always toggles and returns true, which consumes the event.
        toggleSelection(position);
        return true;
    }

    private void toggleSelection(int position) {
        imagesAdapter.toggleSelection(position);
        int count = imagesAdapter.getSelectedItemCount();
        Log.i("string path", "" + imagesAdapter.getAlbumImagesList().get(position).getAlbumImages());
        Uri uriPath = Uri.parse(imagesAdapter.getAlbumImagesList().get(position).getAlbumImages());
        String path = uriPath.getPath();
        File imageFile = new File(path);
        Uri uri = getImageContentUri(getActivity(), imageFile);
        if (imagesAdapter.isSelected(position)) {
            mShareImages.add(uri);
            mRemoveIndexes.add(position);
        } else {
            mShareImages.remove(uri);
            // Boxing forces List.remove(Object); a bare int would call remove(int) and drop the
            // element at index position instead of the value.
            mRemoveIndexes.remove(new Integer(position));
        }
        isToggleMode = count != 0;
        Log.i("uri path", "" + mShareImages);
    }

    /**
     * Replaces any selection with this one image as the only share or edit target. When delete is
     * true, it also records the position and marks the item selected. After clearSelection,
     * mRemoveIndexes.get(0) is this position.
     */
    public void selectImage(int position, boolean delete) {
        clearSelection();
        Uri uriPath = Uri.parse(imagesAdapter.getAlbumImagesList().get(position).getAlbumImages());
        String path = uriPath.getPath();
        File imageFile = new File(path);
        Uri uri = getImageContentUri(getActivity(), imageFile);
        mShareImages.add(uri);
        if (delete) {
            mRemoveIndexes.add(position);
            imagesAdapter.toggleSelection(mRemoveIndexes.get(0));
        }
    }
    /**
     * Empties both lists, then toggles off every position the adapter reports as selected.
     */
    public void clearSelection() {
        mRemoveIndexes.clear();
        mShareImages.clear();
        for (Integer position : imagesAdapter.getSelectedItems()) {
            imagesAdapter.toggleSelection(position);
        }
    }
    /**
     * The first loop deletes each selected file and asks the media scanner to update its entry.
     * Each successfully deleted image is also unselected and collected. Actual removal waits for
     * the second loop, because removing during the first would shift the positions that later
     * entries of mRemoveIndexes still point to. For example, with positions [2, 5], both objects
     * are collected first and then removed by identity. A file whose delete fails stays in the
     * list. Both selection lists are cleared either way.
     */
    public void deleteSelected() {
        if (mShareImages.size() > 0 && imagesAdapter.getAlbumImagesList().size() > 0) {
            ArrayList<AlbumImages> albumImagesToRemove = new ArrayList<>();
            int i = 0;
            for (i = 0; i < mShareImages.size(); i++) {
                Uri uriPath = Uri.parse(imagesAdapter.getAlbumImagesList().get(mRemoveIndexes.get(i)).getAlbumImages());
                String path = uriPath.getPath();
                File imageFile = new File(path);
                boolean success = imageFile.delete();
                if (success) {
                    MediaScannerConnection.scanFile(getActivity(), new String[]{imageFile.getPath()}, new String[]{"image/jpeg"}, null);
                    imagesAdapter.toggleSelection(mRemoveIndexes.get(i));
                    albumImagesToRemove.add(imagesAdapter.getAlbumImagesList().get(mRemoveIndexes.get(i)));
                }
            }
            for(i = 0; i < albumImagesToRemove.size(); i++) {
                imagesAdapter.getAlbumImagesList().remove(albumImagesToRemove.get(i));
                // Removes the path string from the album's set, so the host's album data matches
                // the grid.
                albumsModels.get(mPosition).folderImages.remove(albumImagesToRemove.get(i).getAlbumImages());

            }
        }
        mRemoveIndexes.clear();
        mShareImages.clear();
        imagesAdapter.notifyDataSetChanged();
        isToggleMode = false;
    }

    /**
     * Switches the fragment to another album. It edits the adapter's own list in place, then calls
     * notifyDataSetChanged, so the adapter keeps the same list object.
     */
    public void updateImages(int pos){
        clearSelection();
        mRemoveIndexes.clear();
        mShareImages.clear();
        mPosition = pos;
        imagesAdapter.getAlbumImagesList().clear();
        imagesAdapter.getAlbumImagesList().addAll(getAlbumImages());
        imagesAdapter.notifyDataSetChanged();
        isToggleMode = false;
    }

    /**
     * Two or more URIs go out as ACTION_SEND_MULTIPLE with the whole list as EXTRA_STREAM, and
     * exactly one goes out as ACTION_SEND. With none selected, nothing is sent. The selection is
     * left intact.
     */
    public void shareSelected() {
        if (mShareImages.size() > 0) {
            Intent intent = new Intent();
            if (mShareImages.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                intent.setType("image/jpeg");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mShareImages);
            } else {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, mShareImages.get(0));
            }
            startActivity(intent);
        }
    }

    /**
     * Uses only the most recently selected URI and passes `with` unchanged to
     * ShareUtils.ShareImage.
     */
    public void shareImageWith(String with) {
        if (mShareImages.size() > 0) {
            Uri picUri = mShareImages.get(mShareImages.size() - 1);
            ShareUtils.ShareImage(getActivity(), picUri, with);
        }
    }
    /**
     * Opens ImageProcessActivity on the most recently selected URI.
     */
    public void editImage() {
        if (mShareImages.size() > 0) {
            Uri picUri = mShareImages.get(mShareImages.size() - 1);
            Intent newIntent = new Intent(getActivity(), ImageProcessActivity.class);
            newIntent.setData(picUri);
            // Started through the activity, so the result reaches the host's onActivityResult with
            // request code FILTER_ACTIVITY_REQUEST_CODE.
            getActivity().startActivityForResult(newIntent, AlbumActivity.FILTER_ACTIVITY_REQUEST_CODE);
        }
    }
    /**
     * Returns null when nothing is selected.
     */
    public Uri getUri() {
        return mShareImages.size() > 0 ? mShareImages.get(mShareImages.size() - 1) : null;
    }
    /**
     * Returns the live list rather than a copy, so callers that change it change the selection.
     */
    public ArrayList<Uri> getShareImages() { return mShareImages; }
}
