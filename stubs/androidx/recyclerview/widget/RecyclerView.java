// Stand-in for AndroidX recyclerview: RecyclerView with Adapter, ViewHolder and LayoutManager. It makes
// one holder per item from its adapter and lays them out in a row: vertically by default, horizontally
// under a horizontal LinearLayoutManager. It measures to its content within its bounds, scrolls by drag,
// rebuilds on notifyDataSetChanged and rebinds a row on notifyItemChanged.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, this stub creates and binds a holder for every item at once and never recycles
 * one, and onCreateViewHolder always gets view type 0.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final int touchSlop;
    private int maxScroll;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        // This stub rebinds at once; AndroidX rebinds the changed item at its next layout pass.
        if (position < holders.size()) adapter.bindViewHolder(holders.get(position), position);
    }

    int positionOf(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return -1;
    }

    /**
     * Without a layout manager AndroidX lays out no children; this stub still stacks them
     * vertically.
     */
    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean h = horizontal();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, thickness = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, h ? free : widthMeasureSpec, 0, h ? heightMeasureSpec : free, 0);
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ht = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            length += h ? w : ht;
            thickness = Math.max(thickness, h ? ht : w);
        }
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((h ? length : thickness) + padW, widthMeasureSpec),
                resolveSize((h ? thickness : length) + padH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean h = horizontal();
        int pos = h ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = h ? pos + lp.leftMargin : getPaddingLeft() + lp.leftMargin;
            int top = h ? getPaddingTop() + lp.topMargin : pos + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            pos = h ? child.getRight() + lp.rightMargin : child.getBottom() + lp.bottomMargin;
        }
        pos += h ? getPaddingRight() : getPaddingBottom();
        maxScroll = Math.max(0, pos - (h ? r - l : b - t));
        int target = h ? getScrollX() : getScrollY();
        int pending = layoutManager == null ? -1 : layoutManager.pendingScrollPosition;
        if (pending >= 0 && pending < holders.size()) {
            View item = holders.get(pending).itemView;
            target = h ? item.getLeft() - getPaddingLeft() : item.getTop() - getPaddingTop();
            layoutManager.pendingScrollPosition = -1;
        }
        scrollWithin(target - (h ? getScrollX() : getScrollY()));
    }

    private void scrollWithin(int delta) {
        int to = Math.max(0, Math.min(maxScroll, (horizontal() ? getScrollX() : getScrollY()) + delta));
        if (horizontal()) scrollTo(to, 0); else scrollTo(0, to);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /**
     * Dragging scrolls only by the finger's movement; unlike AndroidX there is no fling when the
     * finger lifts.
     */
    private boolean track(MotionEvent event) {
        float at = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(at - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = at;
                }
                if (dragging) {
                    scrollWithin((int) (lastTouch - at));
                    lastTouch = at;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(views)) view.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int pendingScrollPosition = -1;

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getPosition(View view) {
            return recyclerView.positionOf(view);
        }

        /**
         * The AndroidX base LayoutManager ignores this call, and LinearLayoutManager only brings
         * the item into view; here any layout manager scrolls the item's leading edge to the
         * padding, limited by the content's end.
         */
        public void scrollToPosition(int position) {
            pendingScrollPosition = position;
            if (recyclerView != null) recyclerView.requestLayout();
        }
    }
}
