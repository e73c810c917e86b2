/*
 * Shows, in a full-screen gallery fragment, the images of the album whose folder name equals the
 * camera's save location, and offers share, edit and delete for the image on screen. onCreate
 * builds the album list from a MediaStore query and finds that album. It copies the album's paths
 * into imagePaths in the same descending order the gallery gets, so the gallery's current index is
 * also an index into imagePaths. Deleting an image and returning from the editor both update
 * imagePaths, the album's folderImages and the fragment together, keeping them aligned. The share
 * submenu fades and slides in and out through toggleBottomMenuLayout.
 */
package com.garnotra.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnotra.common.utils.FileUtils;
import com.garnotra.common.utils.ShareUtils;
import com.garnotra.common.utils.StringUtils;
import com.prilano.eyecandy.R;
import com.jalbebex.AlbumsModel;
import com.jalbebex.Utils;

import java.io.File;
import java.util.ArrayList;

import net.dorremex.gammcamera.StorageUtils;

public class ImageResultActivity extends BaseActivity {
    @InjectView(R.id.panel_options)
    ViewGroup optionsContainer;
    @InjectView(R.id.top_sub_settings)
    ViewGroup topSubSettingsContainer;
    @InjectView(R.id.share_list_options)
    ViewGroup shareOptionsContainer;
    /**
     * Created once by showImageGallery; its getCurrentImage index is used directly with
     * imagePaths.
     */
    AlbumGalleryFragment albumGalleryFragment;
    private ArrayList<AlbumsModel> albumsModels;
    /**
     * Copy of the album's descendingSet, in the same order as the set handed to the gallery
     * fragment.
     */
    ArrayList<String> imagePaths;

    /**
     * Stays -1 unless an album's folder name equals the save location; onCreate then closes the
     * screen, as there is nothing to show.
     */
    int myAppAlbumIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_result);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);
        albumsModels = getGalleryAlbumImages();
        StorageUtils storageUtils = new StorageUtils(this);
        String myFolderName = storageUtils.getSaveLocation();
        // Uses the first album whose folder name equals the save location exactly, with a
        // case-sensitive comparison.
        for(int i = 0; i < albumsModels.size(); i++){
            if(myFolderName.equals(albumsModels.get(i).getFolderName())){
                myAppAlbumIndex = i;
                break;
            }
        }
        if (myAppAlbumIndex == -1) {
            finish();
            return;
        }
        // The snapshot is taken before the gallery is added, so getCurrentImageUri can index it as
        // soon as the fragment shows.
        imagePaths = new ArrayList<>(albumsModels.get(myAppAlbumIndex).folderImages.descendingSet());
        showImageGallery(myAppAlbumIndex, 0);
    }

    private ArrayList<AlbumsModel> getGalleryAlbumImages() {
        // Queries every external image's path and id, newest DATE_TAKEN first, and hands the
        // cursor to Utils.getAllDirectoriesWithImages to build the album list. managedQuery leaves
        // the cursor's lifecycle to the activity.
        String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
        Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        return Utils.getAllDirectoriesWithImages(imagecursor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    public void onBackClicked(View view){
        supportFinishAfterTransition();
    }
    public void onShareClicked(View view){
        // Opens the submenu with the share list when it is not visible and closes it otherwise;
        // each share handler calls this afterwards to close it again.
        toggleBottomMenuLayout(topSubSettingsContainer.getVisibility() != View.VISIBLE, true);
    }
    public void onShareMoreClicked(View view){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, getCurrentImageUri());
        startActivity(intent);
        onShareClicked(null);
    }
    public void onShareInstagramClicked(View view){
        ShareUtils.ShareImage(this, getCurrentImageUri(), "com.instagram.android");
        onShareClicked(null);
    }
    public void onShareFacebookClicked(View view){
        ShareUtils.ShareImage(this, getCurrentImageUri(), ShareUtils.facebookPackage(this));
        onShareClicked(null);
    }
    public void onShareTwitterClicked(View view){
        ShareUtils.ShareImage(this, getCurrentImageUri(), "com.twitter.android");
        onShareClicked(null);
    }
    public void onEditClicked(View view){
        Intent intent = new Intent(this, ImageProcessActivity.class);
        intent.setData(getCurrentImageUri());
        startActivityForResult(intent, AlbumActivity.FILTER_ACTIVITY_REQUEST_CODE);
    }
    /**
     * Maps the gallery's current index to a path and resolves it through
     * AlbumFragment.getImageContentUri. That call may insert a MediaStore row, and it returns null
     * if the file is gone.
     */
    Uri getCurrentImageUri(){
        return AlbumFragment.getImageContentUri(this, new File(imagePaths.get(albumGalleryFragment.getCurrentImage())));
    }
    public void onEditAvClicked(View view){

    }
    public void onDeleteClicked(View view){
        ShowDeletePopUp(this);
    }

    /**
     * Nothing changes unless the file delete succeeds. On success, the same index is removed from
     * imagePaths and the fragment's adapter, and the path from folderImages, keeping all three
     * aligned. When the last image is deleted, the screen closes.
     */
    public void DeleteCurrentImages(){
        int currentImage = albumGalleryFragment.getCurrentImage();
        String path = imagePaths.get(currentImage);
        if (new File(path).delete()) {
            MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
            imagePaths.remove(currentImage);
            albumsModels.get(myAppAlbumIndex).folderImages.remove(path);
            albumGalleryFragment.removeImageFromAdapter(currentImage);
            if (imagePaths.isEmpty()) {
                finish();
            }
        }
    }

    /**
     * Deletes only when DELETE is pressed; CANCEL just dismisses the dialog.
     */
    public void ShowDeletePopUp(FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Image will be deleted.")
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteCurrentImages();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void showImageGallery(int albumPosition, int position){
        // A new fragment is added only when none is attached, so repeated calls do not stack
        // galleries. The back-stack entry makes Back remove the gallery before closing the
        // activity.
        if(null == albumGalleryFragment || !albumGalleryFragment.isAdded()) {
            albumGalleryFragment = AlbumGalleryFragment.newInstance(position, albumsModels.get(albumPosition).folderImages.descendingSet());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_gallery_container, albumGalleryFragment, "AlbumGalleryFragment")
                    .addToBackStack(null).commit();
        }
    }

    public void toggleSubMenuShareLayout(boolean show){
        shareOptionsContainer.setVisibility( show ? View.VISIBLE : View.GONE);
    }
    /**
     * To show, the container is made visible at alpha 0 and animated over 200 ms up by
     * submenu_anim_offset to full opacity. To hide, it animates back to zero offset and
     * transparency, and only when the animation ends is it set GONE and the share list hidden.
     * This keeps the view on screen while it fades.
     */
    public void toggleBottomMenuLayout (final boolean show, final boolean showShare) {
        if(show){
            topSubSettingsContainer.setVisibility(View.VISIBLE);
            topSubSettingsContainer.setAlpha(0.0f);
            topSubSettingsContainer.animate().setDuration(200).translationY(-getResources().getDimension(R.dimen.submenu_anim_offset)).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            toggleSubMenuShareLayout(showShare);
        }else {
            topSubSettingsContainer.animate().setDuration(200).translationY(0).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    topSubSettingsContainer.setVisibility(View.GONE);
                    toggleSubMenuShareLayout(false);
                }
            });
        }
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // A successful edit returns the new file's path in the "path" extra. The path is added to
        // the album set, imagePaths is rebuilt in the same descending order, and the gallery is
        // refreshed and moved to its first item.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AlbumActivity.FILTER_ACTIVITY_REQUEST_CODE:
                    final String path = data.getStringExtra("path");
                    albumsModels.get(myAppAlbumIndex).folderImages.add(path);
                    imagePaths = new ArrayList<>(albumsModels.get(myAppAlbumIndex).folderImages.descendingSet());
                    if(null != albumGalleryFragment && albumGalleryFragment.isAdded()){
                        albumGalleryFragment.updateImages(myAppAlbumIndex, albumsModels.get(myAppAlbumIndex).folderImages.descendingSet());
                        albumGalleryFragment.setItem(0);
                    }
                    break;
            }
        }
    }
    /**
     * Supplies one AlbumFragment per album with a title for each page.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        protected TabPageIndicatorAdapter() {
            super(null);
        }

        @Override
        public Fragment getItem(int position) {
            return AlbumFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return albumsModels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            AlbumsModel album = albumsModels.get(position);
            // A folder equal to the system photo path, ignoring case, is titled "GamCam". Names
            // longer than 13 characters keep their first 11 plus "...", so "Screenshots_01" (14)
            // becomes "Screenshots...", while a 13-character name is shown whole.
            return StringUtils.equalsIgnoreCase(FileUtils.getInst().getSystemPhotoPath(), album.getFolderName()) ? "GamCam" : album.getFolderName().length() > 13 ? album.getFolderName().substring(0, 11) + "..." : album.getFolderName();
        }
    }
}
