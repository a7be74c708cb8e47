/*
 * ViewPager adapter that builds a fresh ImageView for each page as it is instantiated, starts
 * Picasso loading that page's URL into it and adds it to the pager; destroyItem removes it again.
 * The page object is the view itself, which is why isViewFromObject compares identity.
 */
package com.zalleza.baopin.Activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page per image URL of the gallery.
 */
public class ImageBrowseAdapter extends PagerAdapter {
    private final ArrayList<String> images;
    private final Context context;

    public ImageBrowseAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes to it need notifyDataSetChanged.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(context).load(images.get(position)).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
