/*
 * Shows the device's image folders as pages of a ViewPager, with a RecyclerView strip of folder
 * tabs, a full-screen gallery fragment, share, edit and delete menus, and a banner ad. onCreate
 * queries MediaStore, groups the images into albums, makes sure the app's save folder is in the
 * list, and builds the tab and page adapters that keep each other in sync. Every action handler
 * first fetches the current page's AlbumFragment and, when the gallery fragment is attached,
 * passes it the gallery's current image; the fragment then shares, edits or deletes. Results from
 * the filter and editor screens add the new image to the app's album and refresh both views.
 * albumsModels, myAppAlbumIndex, albumGalleryFragment and fromCamera are the state that these
 * paths share.
 */
package com.garnotra.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.alex.games.utils.AdmobLoader;
import com.appturbo.AppPromoManager;
import com.garnotra.App;
import com.garnotra.common.utils.DeleteDialogFragment;
import com.garnotra.common.utils.FileUtils;
import com.garnotra.common.utils.ShareUtils;
import com.garnotra.common.utils.StringUtils;
import com.prilano.eyecandy.R;
import com.google.android.gms.ads.AdView;
import com.jalbebex.AlbumsModel;
import com.jalbebex.GalleryAlbumAdapter;
import com.jalbebex.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.dorremex.gammcamera.MainActivity;
import net.dorremex.gammcamera.StorageUtils;

/**
 * Receives OnOk and OnCancel from the delete dialog that ShowDeletePopUp opens with this activity
 * as listener.
 */
public class AlbumActivity extends BaseActivity implements DeleteDialogFragment.OnActionListener {

    /**
     * A result for this code must carry the new image's path in the "path" extra, which
     * onActivityResult reads.
     */
    static final int FILTER_ACTIVITY_REQUEST_CODE = 1014;
    /**
     * A result for this code is read from targetFile, which editImage set before launching, not
     * from the returned intent.
     */
    private static final int AVIARY_EDIT_ACTIVITY_REQUEST_CODE = 1015;

    /**
     * These views are bound by the generated injector during onCreate. Every id comes from the
     * app's own R except titleView's.
     */
    @InjectView(R.id.indicator)
    RecyclerView galleriesTabs;

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.gallery_area_container)
    ViewGroup galleryListContainer;

    @InjectView(R.id.panel_options)
    ViewGroup optionsContainer;

    @InjectView(R.id.image_gallery_container)
    ViewGroup imageGalleryContainer;

    @InjectView(R.id.top_settings)
    ViewGroup topSettings;

    @InjectView(R.id.top_sub_settings)
    ViewGroup topSubSettingsContainer;

    @InjectView(R.id.share_list_options)
    ViewGroup shareOptionsContainer;

    @InjectView(R.id.show_gallery_list)
    ImageView ivToggleGallery;

    @InjectView(com.alertdialogpro.R.id.title)
    TextView titleView;


    /**
     * Made GONE by hideAdViews when no banner is to be shown.
     */
    @InjectView(R.id.ad_container)
    View adContainer;

    @InjectView(R.id.pager_container)
    View pagerContainer;

    private OrientationEventListener orientationEventListener = null;
    /**
     * Set either by showImageGallery or, after recreation, from the fragment found under the tag
     * "AlbumGalleryFragment". Callers check isAdded() because the reference outlives the fragment
     * being popped.
     */
    AlbumGalleryFragment albumGalleryFragment;
    private GalleryAlbumAdapter albumsAdapter;
    AdmobLoader admobLoader;
    private ArrayList<AlbumsModel> albumsModels;

    /**
     * True only when the activity was opened with image data and the gallery was opened
     * automatically. It makes back finish the activity instead of popping to the album pages, and
     * an animated showImageGallery call clears it.
     */
    boolean fromCamera;
    StorageUtils storageUtils;
    /**
     * The output file handed to the image editor. The editor result handler reads it back.
     */
    File targetFile;

    /**
     * Returns the live list itself, so changes made here are seen by callers and vice versa.
     */
    public ArrayList<AlbumsModel> getAlbumsModels() {
        return albumsModels;
    }

    /**
     * Stays -1 only until onCreate finishes. After that it always points at the app's own save
     * folder, which is inserted at position 0 if the media query did not return it. onCreate and
     * onActivityResult index albumsModels with it and rely on this.
     */
    int myAppAlbumIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_album);

        // Must run before any injected field is used below.
        ButterKnife.inject(this);

        // The result may be null; the check below replaces it with an empty list.
        albumsModels = getGalleryAlbumImages();
        storageUtils = new StorageUtils(this);


        String myFolderName = storageUtils.getSaveLocation();

        if (albumsModels == null) {
            albumsModels = new ArrayList<>();
        }

        // Uses exact, case-sensitive equals on the folder name, and the first match wins.
        for (int i = 0; i < albumsModels.size(); i++) {
            if (myFolderName.equals(albumsModels.get(i).getFolderName())) {
                myAppAlbumIndex = i;
                break;
            }
        }

        // the app's own album was not found, add it at the front
        if (myAppAlbumIndex == -1) {
            String mediaStorageDir = storageUtils.getSaveLocation();
            AlbumsModel model = new AlbumsModel();
            model.setFolderName(mediaStorageDir);

            // The image path is taken from the "path" extra, not from the data URI itself.
            if (getIntent().getData() != null) {
                model.setFolderImagePath(getIntent().getStringExtra("path"));
            }

            // Inserting at 0 shifts every other album one position to the right.
            albumsModels.add(0, model);
            myAppAlbumIndex = 0;
        }


        albumsAdapter = new GalleryAlbumAdapter(this, albumsModels);
        galleriesTabs.setAdapter(albumsAdapter);
        galleriesTabs.setHasFixedSize(true);


        // A tab tap only moves the pager. onPageSelected then updates the strip and the title.
        albumsAdapter.SetOnItemClickListener(new GalleryAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {

                pager.setCurrentItem(layoutPosition);
            }
        });



        // Portrait lays the tab strip out horizontally; landscape lays it out vertically.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(App.getApp());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            galleriesTabs.setLayoutManager(layoutManager);
        } else {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(App.getApp());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            galleriesTabs.setLayoutManager(layoutManager);
        }


        final TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Index 0 is the pager's default page, so only a later index needs an explicit jump.
        if (myAppAlbumIndex > 0) {
            pager.setCurrentItem(myAppAlbumIndex);
        }

        // Registered after the jump above, so that first selection triggers no callback; the title
        // is set below from the page the pager opens on.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(final int i) {
                // When the strip is on screen, the selection is moved right away and the fling is
                // posted to the next message so it runs after the layout manager has moved. When
                // the strip is hidden, only the focused item is stored, and slideView scrolls to
                // it when the strip is shown.
                if (galleryListContainer.getVisibility() == View.VISIBLE) {
                    albumsAdapter.tryMoveSelection(galleriesTabs.getLayoutManager(), i);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            albumsAdapter.fling(albumsAdapter.getFocusedItem());
                        }
                    });
                } else {
                    albumsAdapter.setFocusedItem(i);

                }
                titleView.setText(adapter.getPageTitle(i));

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        fromCamera = false;
        titleView.setText(adapter.getPageTitle(pager.getCurrentItem()));

        // After recreation the fragment manager restores the gallery fragment under this tag, so a
        // non-null result means it already exists.
        Fragment addedFragment = getSupportFragmentManager().findFragmentByTag("AlbumGalleryFragment");


        if (getIntent().getData() != null) {

            // Adds the received image path to the app's album so its page and gallery include it.
            albumsModels.get(myAppAlbumIndex).folderImages.add(getIntent().getStringExtra("path"));


            // The gallery opens automatically only when no gallery fragment exists yet. Clearing
            // the data stops the intent from reporting it again, and animate=false keeps
            // fromCamera true.
            if (addedFragment == null) {
                fromCamera = true;
                getIntent().setData(null);
                showImageGallery(myAppAlbumIndex, 0, false);

            }
        }


        if (addedFragment != null) {
            albumGalleryFragment = (AlbumGalleryFragment) addedFragment;
        }

        loadAds();

    }


    /**
     * A banner loads only when there is no promo and the app is not pro. Otherwise hideAdViews
     * re-anchors the layout and removes the ad space.
     */
    public void loadAds() {

        if (!(AppPromoManager.getInstance().hasPromo()) && !MainActivity.HAS_PRO) {
            AdView adView = (AdView) findViewById(R.id.ad);
            admobLoader = new AdmobLoader(adView, this);
            admobLoader.loadBanner();
        } else {
            hideAdViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * Asks MediaStore for the path and id of every external image, newest DATE_TAKEN first, and
     * lets Utils group the rows into albums.
     */
    private ArrayList<AlbumsModel> getGalleryAlbumImages() {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID};

        Cursor imagecursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        return Utils.getAllDirectoriesWithImages(imagecursor);
    }


    /**
     * There are three cases. An open tab strip is closed first. When the activity was not opened
     * from the camera, or no gallery fragment is attached, the default handling runs, which pops
     * the gallery back-stack entry if one exists. A gallery opened automatically from camera input
     * finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (galleryListContainer.getVisibility() == View.VISIBLE) {
            toggleGalleryView(false);
        } else if (!fromCamera || (albumGalleryFragment == null || !albumGalleryFragment.isAdded() || albumGalleryFragment.isDetached())) {
            super.onBackPressed();
        } else {
            supportFinishAfterTransition();
        }
    }

    public void onBackClicked(View view) {
        supportFinishAfterTransition();
    }

    public void onGalleryListClicked(View view) {
        // Shows the strip when it is not VISIBLE, which includes INVISIBLE after a slide-out, and
        // hides it otherwise.
        toggleGalleryView(galleryListContainer.getVisibility() != View.VISIBLE);
    }


    /**
     * Toggles the sub menu with the share row included. The share handlers call this with null to
     * close the menu after acting.
     */
    public void onShareClicked(View view) {
        toggleBottomMenuLayout(topSubSettingsContainer.getVisibility() != View.VISIBLE, true);
    }

    public void onShareMoreClicked(View view) {

        // For an existing page, instantiateItem returns the fragment already attached. The
        // gallery's current image is selected before sharing so the image on screen is the one
        // shared.
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }
            frag.shareSelected();
        }
        onShareClicked(null);
    }


    public void onShareInstagramClicked(View view) {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }
            // Shares through the app with this package name.
            frag.shareImageWith("com.instagram.android");
        }
        onShareClicked(null);
    }


    public void onShareFacebookClicked(View view) {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());

        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }

            // The package name is looked up at run time through ShareUtils instead of being fixed.
            frag.shareImageWith(ShareUtils.facebookPackage(this));
        }
        onShareClicked(null);
    }

    public void onShareTwitterClicked(View view) {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }
            frag.shareImageWith("com.twitter.android");
        }
        onShareClicked(null);
    }


    public void onEditClicked(View view) {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }
            frag.editImage();
        }
    }



    /**
     * Opens the external editor on the fragment's current URI. A null URI means nothing is opened.
     */
    public void onEditAvClicked(View view){
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (frag != null) {
            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                frag.selectImage(albumGalleryFragment.getCurrentImage(), false);
            }


            Uri uri = frag.getUri();
            if (uri != null) {
                editImage(uri);
            }
        }
    }

    /**
     * The output file is created before the editor starts, so the result handler knows where the
     * edited image is written. An IOException is only printed, and no editor is launched.
     */
    public void editImage(Uri selectedImageUri) {
        try {
            targetFile = storageUtils.createOutputMediaFile(StorageUtils.MEDIA_TYPE_IMAGE);
            Intent imageEditorIntent = new AdobeImageIntent.Builder(this)
                    .setData(selectedImageUri)
                    .withOutput(targetFile)
                    .build();

            startActivityForResult(imageEditorIntent, AVIARY_EDIT_ACTIVITY_REQUEST_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void onDeleteClicked(View view) {
        ShowDeletePopUp(this);
    }

    /**
     * When the gallery is attached, the current index is read before the image is removed from the
     * gallery adapter. The gallery entry is popped once no images remain. The album fragment then
     * selects that same index and deletes it. Without the gallery, whatever the album grid has
     * selected is deleted.
     */
    public void DeleteCurrentImages() {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
            int currentImage = albumGalleryFragment.getCurrentImage();
            albumGalleryFragment.removeImageFromAdapter(currentImage);
            if (albumGalleryFragment.getAlbumsCount() <= 0) {
                getSupportFragmentManager().popBackStack("galleryfragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (frag != null) {
                frag.selectImage(currentImage, true);
                frag.deleteSelected();
            }
        } else {
            if (frag != null) {
                frag.deleteSelected();
            }
        }
    }

    /**
     * The dialog appears only when the page fragment exists and it either has selected images or
     * the gallery points at an image (index >= 0).
     */
    public void ShowDeletePopUp(FragmentActivity activity) {
        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());

        boolean imageSelected = albumGalleryFragment != null && albumGalleryFragment.isAdded() && albumGalleryFragment.getCurrentImage() >= 0;


        if (frag != null && (frag.getShareImages().size() > 0 || imageSelected)) {
            DeleteDialogFragment.ShowDialog(this, this);
        }
    }

    @Override
    public void OnOk() {
        DeleteCurrentImages();
    }

    @Override
    public void OnCancel() {

    }


    /**
     * Showing the strip first pops any gallery fragment, then slides the strip up from below its
     * own height while the options bar slides away. Hiding does the reverse, with the options bar
     * starting one height down.
     */
    void toggleGalleryView(boolean show) {
        if (show) {

            if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                getSupportFragmentManager().popBackStack("galleryfragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            galleryListContainer.setTranslationY(galleryListContainer.getMeasuredHeight());
            slideView(galleryListContainer, true, true);
            slideView(optionsContainer, false, false);
        } else {
            optionsContainer.setTranslationY(optionsContainer.getMeasuredHeight());
            slideView(galleryListContainer, false, true);
            slideView(optionsContainer, true, false);
        }

    }

    /**
     * Show makes the view visible, scrolls the strip to the focused album, and animates
     * translationY from the view's height to 0 over 200 ms, flinging to the focused album at the
     * end. Hide animates down by the view's height, then resets translation and leaves the view
     * INVISIBLE, so it still holds its place in the layout. view.animate() returns the same
     * animator each time, so setListener replaces a listener set by an earlier call.
     */
    public void slideView(final View view, final boolean show, final boolean isGallery) {

        if (show) {
            view.setVisibility(View.VISIBLE);

            if (isGallery) {
                albumsAdapter.tryMoveSelection(galleriesTabs.getLayoutManager(), albumsAdapter.getFocusedItem());
            }


            view.setTranslationY(view.getMeasuredHeight());
            view.animate()
                    .setDuration(200)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            if (isGallery) {
                                albumsAdapter.fling(albumsAdapter.getFocusedItem());
                            }
                        }
                    });
        } else {
            view.animate()
                    .setDuration(200)
                    .translationY(view.getMeasuredHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setTranslationY(0);
                            view.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }


    /**
     * animate=true marks a user-driven open and clears fromCamera. Nothing is replaced while a
     * gallery fragment is attached. An album with no images opens no fragment but still closes the
     * strip. The tag lets onCreate find the fragment again, and the back-stack name lets
     * toggleGalleryView and DeleteCurrentImages pop it.
     */
    public void showImageGallery(int albumPosition, int position, boolean animate) {

        if (animate) {
            fromCamera = false;
        }
        if (albumGalleryFragment == null || !albumGalleryFragment.isAdded()) {

            if (albumsModels.get(albumPosition).folderImages != null && albumsModels.get(albumPosition).folderImages.size() > 0) {
                albumGalleryFragment = AlbumGalleryFragment.newInstance(position, albumsModels.get(albumPosition).folderImages.descendingSet());

                if (animate) {
                    getSupportFragmentManager().beginTransaction().
                            setCustomAnimations(R.anim.albumgallery_enter, R.anim.albumgallery_exit, R.anim.albumgallery_enter, R.anim.albumgallery_exit).
                            replace(R.id.image_gallery_container, albumGalleryFragment, "AlbumGalleryFragment").
                            addToBackStack("galleryfragment").
                            commit();

                } else {
                    getSupportFragmentManager().beginTransaction().
                            replace(R.id.image_gallery_container, albumGalleryFragment, "AlbumGalleryFragment").
                            addToBackStack("galleryfragment").
                            commit();
                }

            }

            if (galleryListContainer.getVisibility() == View.VISIBLE) {
                toggleGalleryView(false);
            }
        }
    }

    public void toggleSubMenuShareLayout(boolean show) {
        // GONE, not INVISIBLE, so the hidden share row takes no space.
        shareOptionsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing starts fully transparent, then lifts the container by submenu_anim_offset and fades
     * it in over 200 ms, with the share row set right away from showShareOptions. Hiding slides it
     * back to 0 and fades it out, then marks it GONE.
     */
    public void toggleBottomMenuLayout(final boolean show, final boolean showShareOptions) {

        if (show) {
            topSubSettingsContainer.setVisibility(View.VISIBLE);
            topSubSettingsContainer.setAlpha(0.0f);

            topSubSettingsContainer.animate()
                    .setDuration(200)
                    .translationY(-getResources().getDimension(R.dimen.submenu_anim_offset))
                    .alpha(1f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });
            toggleSubMenuShareLayout(showShareOptions);
        } else {
            topSubSettingsContainer.animate()
                    .setDuration(200)
                    .translationY(0)
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            topSubSettingsContainer.setVisibility(View.GONE);
                            // The share row is always hidden once the fade-out ends.
                            toggleSubMenuShareLayout(false);
                        }
                    });

        }
    }


    /**
     * One page per album. getCount and getPageTitle read albumsModels live, so the page count
     * follows the list size.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return AlbumFragment.newInstance(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            AlbumsModel album = albumsModels.get(position);


            // The system photo folder, compared ignoring case, gets a fixed title.
            if (StringUtils.equalsIgnoreCase(FileUtils.getInst().getSystemPhotoPath(), album.getFolderName())) {
                return "GamCam";
            } else {
                // Longer names are cut to 10 characters plus "...". For example, a 15-character
                // name becomes 13 characters, while a name of 12 characters or fewer is returned
                // unchanged.
                final int MAX_LEN = 12;
                return album.getFolderName().length() > MAX_LEN ?
                        album.getFolderName().substring(0, MAX_LEN - 2) + "..." :
                        album.getFolderName();
            }
        }

        @Override
        public int getCount() {
            return albumsModels.size();
        }
    }


    /**
     * Only RESULT_OK results with the two known request codes are handled. Either path adds the
     * new image to the app's album, switches the pager to that album, resets an attached gallery
     * to its first item with the refreshed images, and tells the page fragment to reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FILTER_ACTIVITY_REQUEST_CODE: {


                    String path = data.getStringExtra("path");


                    albumsModels.get(myAppAlbumIndex).folderImages.add(path);

                    pager.setCurrentItem(myAppAlbumIndex);

                    AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, myAppAlbumIndex);
                    if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                        albumGalleryFragment.updateImages(myAppAlbumIndex, albumsModels.get(myAppAlbumIndex).folderImages.descendingSet());
                        albumGalleryFragment.setItem(0);

                    }

                    if (frag != null) {
                        frag.updateImages(myAppAlbumIndex);
                    }

                    break;

                }


                case AVIARY_EDIT_ACTIVITY_REQUEST_CODE: {
                    if (targetFile != null) {

                        String path = targetFile.getPath();
                        // The new file goes through storageUtils.broadcastFile before its path is
                        // added to the album.
                        storageUtils.broadcastFile(targetFile, true, false);

                        albumsModels.get(myAppAlbumIndex).folderImages.add(path);

                        pager.setCurrentItem(myAppAlbumIndex);


                        AlbumFragment frag = (AlbumFragment) pager.getAdapter().instantiateItem(pager, myAppAlbumIndex);
                        if (albumGalleryFragment != null && albumGalleryFragment.isAdded()) {
                            albumGalleryFragment.updateImages(myAppAlbumIndex, albumsModels.get(myAppAlbumIndex).folderImages.descendingSet());
                            albumGalleryFragment.setItem(0);

                        }

                        if (frag != null) {
                            frag.updateImages(myAppAlbumIndex);
                        }
                    }

                    break;
                }
            }

        }
    }

    /**
     * In portrait, the strip and options bar are pinned to the parent's bottom. In landscape, an
     * anchor of 0 turns the ABOVE rule off for each listed view, so none stays placed above
     * another view. In both cases the ad container is removed from the layout.
     */
    void hideAdViews() {

        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams galleryParams = (RelativeLayout.LayoutParams) galleryListContainer.getLayoutParams();
            galleryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            RelativeLayout.LayoutParams optionsParams = (RelativeLayout.LayoutParams) optionsContainer.getLayoutParams();
            optionsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        } else {
            RelativeLayout.LayoutParams galleryParams = (RelativeLayout.LayoutParams) galleryListContainer.getLayoutParams();
            galleryParams.addRule(RelativeLayout.ABOVE, 0);

            RelativeLayout.LayoutParams optionsParams = (RelativeLayout.LayoutParams) optionsContainer.getLayoutParams();
            optionsParams.addRule(RelativeLayout.ABOVE, 0);


            RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) pagerContainer.getLayoutParams();
            pagerParams.addRule(RelativeLayout.ABOVE, 0);

            RelativeLayout.LayoutParams topSettingsParams = (RelativeLayout.LayoutParams) topSettings.getLayoutParams();
            topSettingsParams.addRule(RelativeLayout.ABOVE, 0);


            RelativeLayout.LayoutParams imageGalleryParams = (RelativeLayout.LayoutParams) imageGalleryContainer.getLayoutParams();
            imageGalleryParams.addRule(RelativeLayout.ABOVE, 0);

        }

        adContainer.setVisibility(View.GONE);
    }
}
