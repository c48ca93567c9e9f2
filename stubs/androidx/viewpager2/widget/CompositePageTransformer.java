// Stand-in for AndroidX viewpager2: CompositePageTransformer, which applies its transformers in order.
package androidx.viewpager2.widget;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, this stub has no removeTransformer.
 */
public final class CompositePageTransformer implements ViewPager2.PageTransformer {
    private final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();

    public void addTransformer(ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
    }

    @Override
    public void transformPage(View page, float position) {
        for (ViewPager2.PageTransformer transformer : transformers) transformer.transformPage(page, position);
    }
}
