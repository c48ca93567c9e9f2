// Stand-in for the dotsindicator library (com.tbuonomo): DotsIndicator shows one dot per pager page,
// the current page's dot wider and darker, and follows the pager's page changes.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
    /**
     * The dot colors here are fixed and the XML attributes are ignored, unlike the library's
     * DotsIndicator, which reads dot color and size from its attributes.
     */
    private static final int SELECTED_COLOR = 0xFF1E3A8A;
    private static final int UNSELECTED_COLOR = 0xFFB0B7C3;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager2 pager) {
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) addView(new View(getContext()));
        select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int current) {
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(4 * dp);
            dot.setColor(i == current ? SELECTED_COLOR : UNSELECTED_COLOR);
            View view = getChildAt(i);
            view.setBackground(dot);
            view.setSelected(i == current);
            LayoutParams lp = new LayoutParams((int) ((i == current ? 20 : 8) * dp), (int) (8 * dp));
            lp.setMargins((int) (4 * dp), 0, (int) (4 * dp), 0);
            view.setLayoutParams(lp);
        }
    }
}
