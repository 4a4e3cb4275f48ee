/*
 * Keeps one selected value inside a min–max range and draws it with its neighbours in a horizontal
 * row. Every assignment of the value goes through changeValue, which clamps it to the range, or
 * wraps it round when wrapping is on. Only changes from touch, made through stepBy, notify the
 * value listener. valueAt finds the neighbour a given number of places away; onDraw uses it to lay
 * out the row and stepBy uses it to move. While dragging, offset shifts the drawn row, and each
 * full item width crossed steps the value and takes that width back off offset.
 */
package com.wellevo.utils.scroll_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.wellevo.R;

/**
 * A horizontal number picker: the values from min to max in a row, the selected one large in the
 * middle. Dragging sideways moves the row a value at a time, and tapping a side value selects it.
 * The listeners hear each change of value and when the row comes to rest.
 */
public class NumberPicker extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        void onScrollStateChange(NumberPicker view, int scrollState);
    }

    /** Values shown at once: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance a finger must move sideways before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private float textSize;
    private float selectedTextSize;
    private final int textColor = Color.GRAY;
    private final int selectedTextColor;
    private boolean wrapSelectorWheel = false;
    private boolean scrollerEnabled = true;
    private boolean accessibilityDescriptionEnabled = false;
    private OnValueChangeListener onValueChangeListener;
    private OnScrollListener onScrollListener;
    /**
     * Where the press began; it is compared with touchSlop to decide when a drag starts.
     */
    private float downX;
    /**
     * Position at the previous move event, so each move adds only its own change to offset.
     */
    private float lastX;
    /**
     * Horizontal shift of the drawn row in pixels. It stays below one item width while dragging
     * and is reset to zero when the gesture ends.
     */
    private float offset;
    private boolean dragging;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Default sizes are 16 sp for side values and 26 sp for the selected one, converted to
        // pixels for this display.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, getResources().getDisplayMetrics());
        selectedTextColor = ContextCompat.getColor(context, R.color.orange_red);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        changeValue(value, false);
    }

    /**
     * Pulls maxValue up if needed so that min never exceeds max, then re-clamps the current value
     * without notifying the listener.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) maxValue = minValue;
        changeValue(value, false);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) minValue = maxValue;
        changeValue(value, false);
    }

    public void setTextSize(float size) {
        textSize = size;
        requestLayout();
        invalidate();
    }

    public void setTextSize(int dimenRes) {
        setTextSize(getResources().getDimension(dimenRes));
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(int dimenRes) {
        setSelectedTextSize(getResources().getDimension(dimenRes));
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTypeface(String familyName, int style) {
        setTypeface(Typeface.create(familyName, style));
    }

    public void setTypeface(String familyName) {
        setTypeface(familyName, Typeface.NORMAL);
    }

    public void setTypeface(int familyNameRes, int style) {
        setTypeface(getResources().getString(familyNameRes), style);
    }

    public void setTypeface(int familyNameRes) {
        setTypeface(familyNameRes, Typeface.NORMAL);
    }

    public void setFadingEdgeEnabled(boolean enabled) {
        setHorizontalFadingEdgeEnabled(enabled);
    }

    /** Off, dragging does not move the row; a tap still selects. */
    public void setScrollerEnabled(boolean enabled) {
        scrollerEnabled = enabled;
    }

    /** On, the value after the maximum is the minimum and the other way round. */
    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    /** On, the selected value is the view's content description. */
    public void setAccessibilityDescriptionEnabled(boolean enabled) {
        accessibilityDescriptionEnabled = enabled;
        setContentDescription(enabled ? String.valueOf(value) : null);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** The value steps positions away from the selected one, or MIN_VALUE when there is none. */
    private int valueAt(int steps) {
        // count is the number of values in the range, and index is the target's place counted from
        // minValue. With min 1, max 10, value 10 and steps 1, index is 10. Wrapping gives ((10 %
        // 10) + 10) % 10 = 0, which is value 1. Without wrapping, index falls outside the range
        // and MIN_VALUE comes back.
        int count = maxValue - minValue + 1;
        int index = value - minValue + steps;
        // Adding count makes a negative index wrap too: index -1 gives ((-1 % 10) + 10) % 10 = 9,
        // which is the maximum.
        if (wrapSelectorWheel) return minValue + ((index % count) + count) % count;
        return index < 0 || index >= count ? Integer.MIN_VALUE : minValue + index;
    }

    /**
     * Out-of-range input is corrected, not refused: with range 0 to 9, setValue(12) stores 9, or 2
     * when wrapping.
     */
    private void changeValue(int newValue, boolean notify) {
        int count = maxValue - minValue + 1;
        if (wrapSelectorWheel) {
            newValue = minValue + (((newValue - minValue) % count) + count) % count;
        } else {
            newValue = Math.max(minValue, Math.min(maxValue, newValue));
        }
        int oldValue = value;
        value = newValue;
        if (accessibilityDescriptionEnabled) setContentDescription(String.valueOf(value));
        invalidate();
        // The listener hears only real changes requested with notify set. Setters, and steps that
        // land on the same value, stay silent.
        if (notify && oldValue != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    /**
     * Without wrapping, a step past either end finds MIN_VALUE and leaves the value unchanged.
     */
    private void stepBy(int steps) {
        int target = valueAt(steps);
        if (target != Integer.MIN_VALUE) changeValue(target, true);
    }

    private void scrollStateChanged(int state) {
        if (onScrollListener != null) onScrollListener.onScrollStateChange(this, state);
    }

    private float itemWidth() {
        // One fifth of the width, but at least one pixel. With zero, the drag loop's condition
        // would always hold and the tap division would break before the view has a width.
        return Math.max(1f, (float) getWidth() / VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for twice the selected text size plus vertical padding; resolveSize lets an exact
        // or at-most parent size override it.
        int height = (int) (selectedTextSize * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setFadingEdgeLength(w / VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemWidth = itemWidth();
        float centerX = getWidth() / 2f + offset;
        float centerY = getHeight() / 2f;
        // Runs from -3 to 3: the five visible places plus one on each side, so a value sliding in
        // from an edge mid-drag is already drawn.
        for (int steps = -VISIBLE_ITEMS / 2 - 1; steps <= VISIBLE_ITEMS / 2 + 1; steps++) {
            int shown = valueAt(steps);
            if (shown == Integer.MIN_VALUE) continue;
            boolean selected = steps == 0;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setColor(selected ? selectedTextColor : textColor);
            // ascent is negative, so subtracting the mean of descent and ascent puts the glyphs'
            // vertical middle on centerY. It depends on the text size set just above.
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(shown), centerX + steps * itemWidth, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                // Returning true on the press is what makes the later move and up events arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With the scroller off, moves are consumed but dragging stays false, so the
                // release still counts as a tap.
                if (!scrollerEnabled) return true;
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    scrollStateChanged(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    // With items 60 px wide, a drag to offset -70 steps once toward larger values
                    // and leaves -10, so the row never shifts by more than one item.
                    offset += event.getX() - lastX;
                    // Dragging left brings the larger values in from the right.
                    while (Math.abs(offset) >= itemWidth()) {
                        int direction = offset < 0 ? 1 : -1;
                        stepBy(direction);
                        offset += direction * itemWidth();
                    }
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // A leftover shift of more than half an item counts as one more step;
                    // otherwise the row snaps back.
                    if (Math.abs(offset) > itemWidth() / 2) stepBy(offset < 0 ? 1 : -1);
                } else {
                    // A tap picks the item under the finger. A width of 300 gives items 60 wide,
                    // so a tap at x 250 gives (250 - 150) / 60 ≈ 1.67, which rounds to two places
                    // right of the selected value.
                    stepBy(Math.round((event.getX() - getWidth() / 2f) / itemWidth()));
                    performClick();
                }
                offset = 0;
                dragging = false;
                invalidate();
                // Idle is reported after every release, including a tap that never reported a
                // touch scroll.
                scrollStateChanged(OnScrollListener.SCROLL_STATE_IDLE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                dragging = false;
                invalidate();
                scrollStateChanged(OnScrollListener.SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // Full strength whatever the content, so both edges fade whenever fading edges are
        // enabled.
        return 1f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return 1f;
    }
}
