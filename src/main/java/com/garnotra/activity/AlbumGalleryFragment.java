/*
 * Shows an album's pictures in a ViewPager built in code, one ImageView per page, each loaded from
 * a file path. newInstance stores the start position and a copy of the paths in the arguments.
 * onCreate takes the list back out, and the adapter reads that list from then on. updateImages and
 * removeImageFromAdapter change the list and notify the adapter, which then rematches each live
 * page by the path in its tag.
 */
package com.garnotra.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Full-screen pictures of one album, one page each, swiped through in the order given.
 */
public class AlbumGalleryFragment extends Fragment {

    /**
     * Shared by the adapter and the editing methods. It is filled in onCreate, which runs before
     * the pager first asks for its count.
     */
    private ArrayList<String> images;
    private ViewPager pager;
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setImageURI(Uri.fromFile(new File(images.get(position))));
            // The path is stored as the tag so getItemPosition can find this page again after the
            // list changes.
            image.setTag(images.get(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are looked up again after every change, so removed and added pictures show.
         */
        @Override
        public int getItemPosition(Object object) {
            // indexOf returns the first match, so when a path appears twice, both pages report the
            // first one's position.
            int position = images.indexOf(((View) object).getTag());
            return position < 0 ? POSITION_NONE : position;
        }
    };

    public static AlbumGalleryFragment newInstance(int position, Collection<String> images) {
        AlbumGalleryFragment fragment = new AlbumGalleryFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Copies the collection into an ArrayList, the type putStringArrayList takes.
        args.putStringArrayList("images", new ArrayList<>(images));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getArguments().getStringArrayList("images");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(getActivity());
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(adapter);
        // Set right after the adapter, so the first page laid out is the requested one.
        pager.setCurrentItem(getArguments().getInt("position"));
        return pager;
    }

    /**
     * The index of the picture on screen.
     */
    public int getCurrentImage() {
        // This and setItem need onCreateView to have run, since pager is null before then.
        return pager.getCurrentItem();
    }

    public void setItem(int position) {
        pager.setCurrentItem(position);
    }

    public void updateImages(int albumPosition, Collection<String> newImages) {
        images.clear();
        // The same list object is refilled in place, so the adapter keeps reading the reference it
        // already has.
        images.addAll(newImages);
        adapter.notifyDataSetChanged();
    }

    public void removeImageFromAdapter(int position) {
        // position must be a valid index, or remove throws. The page that showed the removed path
        // then gets POSITION_NONE and is dropped.
        images.remove(position);
        adapter.notifyDataSetChanged();
    }

    public int getAlbumsCount() {
        return images.size();
    }
}
