/*
 * Stand-in for the CursorWheelLayout library view, which no registry serves: a small working replacement with only the
 * members the app calls. It lays the adapter's items out on a circle; tapping an item turns the wheel so that the item
 * stands under the cursor at the top and reports it to the item-click and selection listeners.
 */
package github.hellocsl.cursorwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CursorWheelLayout extends ViewGroup {

    /** Feeds the wheel: one view per item. */
    public abstract static class CycleWheelAdapter {
        public abstract int getCount();

        public abstract View getView(View parent, int position);

        public abstract Object getItem(int position);
    }

    public interface OnMenuSelectedListener {
        void onItemSelected(View view, int pos);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view, int pos);
    }

    private CycleWheelAdapter adapter;
    private OnMenuSelectedListener selectedListener;
    private OnMenuItemClickListener clickListener;
    private int selectedPosition = -1;
    private double startAngle = -90;

    public CursorWheelLayout(Context context) {
        super(context);
    }

    public CursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CycleWheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CycleWheelAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int pos = i;
            View child = adapter.getView(this, i);
            child.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(v, pos);
                setSelection(pos);
            });
            addView(child);
        }
        requestLayout();
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.clickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Turns the wheel so that the item at pos stands at the top, then reports it as selected. */
    public void setSelection(int pos) {
        if (pos < 0 || pos >= getChildCount()) return;
        selectedPosition = pos;
        startAngle = -90 - 360.0 * pos / getChildCount();
        requestLayout();
        if (selectedListener != null) selectedListener.onItemSelected(getChildAt(pos), pos);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (n == 0) return;
        int cx = (r - l) / 2, cy = (b - t) / 2;
        int radius = Math.min(cx, cy) * 2 / 3;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            double angle = Math.toRadians(startAngle + 360.0 * i / n);
            int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
