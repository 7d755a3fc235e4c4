/*
 * Supplies the pages of a four-slide intro pager, each page inflating intro_slide_layout and
 * filling its image, heading and description from the same index of three parallel resource
 * arrays. The pager calls instantiateItem to build a page, which adds the view to the container
 * and returns that same view as the page key; isViewFromObject therefore matches keys by identity,
 * and destroyItem removes that view again.
 */
package com.wellalix.dailysciencenews.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.wellalix.dailysciencenews.R;

public class IntroSliderAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;

    public IntroSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Index i of slide_images, slide_headings and slide_descs describes slide i; all three must
     * keep the same length, because getCount reads only the headings while instantiateItem indexes
     * all three.
     */
    public int[] slide_images = {R.drawable.intro_filter_topics,
            R.drawable.intro_bookmarks,
            R.drawable.intro_search_news,
            R.drawable.intro_remove_ads};


    public int[] slide_headings = {R.string.slide_1_title, R.string.slide_2_title, R.string.slide_3_title,R.string.slide_4_title};
    public int[] slide_descs = {R.string.slide_1_desc, R.string.slide_2_desc, R.string.slide_3_desc,R.string.slide_4_desc};

    @Override
    public int getCount() {
        return slide_headings.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.intro_slide_layout, container, false);

        ImageView slideImageView = view.findViewById(R.id.slide_image);
        TextView slidetitle = view.findViewById(R.id.slide_heading);
        TextView slidedescription = view.findViewById(R.id.slide_desc);

        slideImageView.setImageResource(slide_images[position]);
        slidetitle.setText(slide_headings[position]);
        slidedescription.setText(slide_descs[position]);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
