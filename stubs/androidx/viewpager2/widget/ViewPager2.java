// Stand-in for AndroidX viewpager2: ViewPager2 shows one page at a time from its RecyclerView.Adapter
// (pages are made when first shown). Changing the page, by currentItem or by a horizontal swipe, tells
// the registered OnPageChangeCallbacks and applies the page transformer; the first page is announced
// once the pager is attached.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private PageTransformer pageTransformer;
    private int currentItem;
    private boolean announced;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = -1;
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        announced = false;
        currentItem = Math.max(0, Math.min(currentItem, itemCount() - 1));
        if (itemCount() == 0) return;
        show();
        post(() -> {
            if (announced || itemCount() == 0) return;
            announced = true;
            announce(currentItem);
        });
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the page as a smooth scroll would: settling, selected, scrolled, idle. */
    public void setCurrentItem(int item) {
        if (itemCount() == 0) return;
        item = Math.max(0, Math.min(item, itemCount() - 1));
        if (item == currentItem && announced) return;
        currentItem = item;
        announced = true;
        dispatchState(SCROLL_STATE_SETTLING);
        show();
        announce(item);
        dispatchState(SCROLL_STATE_IDLE);
    }

    /** Tells the callbacks that the page is selected and scrolled fully into view. */
    private void announce(int item) {
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrolled(item, 0f, 0);
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (pages.get(currentItem) == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.bindViewHolder(holder, currentItem);
            pages.put(currentItem, holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : GONE);
        }
        transformPages();
    }

    /**
     * AndroidX calls the transformer on each scroll frame with fractional positions; here it runs
     * only when the shown page changes or a transformer is set, with whole-page offsets.
     */
    private void transformPages() {
        if (pageTransformer == null) return;
        for (int i = 0; i < pages.size(); i++) {
            pageTransformer.transformPage(pages.valueAt(i).itemView, pages.keyAt(i) - currentItem);
        }
    }

    private void dispatchState(int state) {
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrollStateChanged(state);
    }

    /**
     * Unlike AndroidX, this stub has no unregisterOnPageChangeCallback.
     */
    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /**
     * AndroidX throws IllegalArgumentException for a limit below 1 other than -1; this stub stores
     * any value and never uses it for layout.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return userInputEnabled && track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userInputEnabled) return false;
        track(event);
        return true;
    }

    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    dispatchState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                // AndroidX moves the page with the finger and settles by distance and fling speed;
                // here any drag past the touch slop turns one page on release, and no
                // onPageScrolled is sent while dragging.
                int target = currentItem + (event.getX() < downX ? 1 : -1);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && target >= 0 && target < itemCount()) {
                    setCurrentItem(target);
                } else {
                    dispatchState(SCROLL_STATE_IDLE);
                }
                return true;
        }
        return dragging;
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
