/*
 * Shows the slides supplied by IntroSliderAdapter in a ViewPager, with one button that both
 * advances and finishes. The page listener and the click handler both use the adapter's count: the
 * listener relabels the button on the last page, and the click handler closes the screen once the
 * next index reaches that count.
 */
package com.wellalix.dailysciencenews.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.adaptor.IntroSliderAdapter;

/**
 * The intro slides. The button moves to the next slide and closes the screen after the last.
 */
public class IntroActivity extends AppCompatActivity {

    public ViewPager slideViewPager;
    public IntroSliderAdapter introSliderAdapter;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        slideViewPager = findViewById(R.id.intro_view_pager);
        nextButton = findViewById(R.id.intro_next_button);
        introSliderAdapter = new IntroSliderAdapter(this);
        slideViewPager.setAdapter(introSliderAdapter);

        // Swiping changes the slide too, so the button's label follows the selected page.
        slideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                nextButton.setText(position == introSliderAdapter.getCount() - 1
                        ? R.string.intro_screen_done : R.string.intro_screen_next);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 3 slides, on the last slide (index 2) next is 3, which equals the count, so
                // the screen finishes instead of moving.
                int next = slideViewPager.getCurrentItem() + 1;
                if (next < introSliderAdapter.getCount()) {
                    slideViewPager.setCurrentItem(next);
                } else {
                    finish();
                }
            }
        });
    }
}
