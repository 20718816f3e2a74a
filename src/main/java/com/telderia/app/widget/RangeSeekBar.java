/*
 * A custom view that draws a track, the selected span and two round thumbs, and turns touches into
 * a whole-number range. The bounds minValue and maxValue are floats. The selection selectedMin and
 * selectedMax are ints rounded from those bounds, with min never above max. valueToX and xToValue
 * convert between values and pixel positions along a track inset by the thumb radius. onTouchEvent
 * picks a thumb on ACTION_DOWN, and moveThumb updates it until the gesture ends; each real change
 * notifies the listener and redraws.
 */
package com.telderia.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two draggable thumbs choosing a whole-number range between a minimum and
 * a maximum. The listener hears the chosen range when it is set, when the bounds change and while
 * a thumb is dragged.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekbarChangeListener {
        /**
         * Values arrive as boxed Integers, the rounded selection.
         */
        void valueChanged(Number minValue, Number maxValue);
    }

    /**
     * setMinValue and setMaxValue keep minValue no greater than maxValue.
     */
    private float minValue = 0;
    private float maxValue = 100;
    /**
     * Both ends start at the default full range 0..100.
     */
    private int selectedMin = 0;
    private int selectedMax = 100;
    private OnRangeSeekbarChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int dragging = 0; // 0 none, 1 min thumb, 2 max thumb

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 10 dp radius converted to pixels. It also insets both ends of the track, so a thumb at
        // either end stays inside the padding.
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#55888888"));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#E53935"));
        rangePaint.setStrokeWidth(4 * density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setMinValue(float value) {
        minValue = value;
        // Raising the minimum above the maximum drags the maximum along, so the span never goes
        // negative; any change of a bound resets the selection to the whole range.
        if (maxValue < minValue) maxValue = minValue;
        resetSelection();
    }

    public void setMaxValue(float value) {
        maxValue = value;
        if (minValue > maxValue) minValue = maxValue;
        resetSelection();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        // A newly set listener is told the current range at once.
        notifyListener();
    }

    /**
     * Example: bounds 1.6..9.4 select 2..9.
     */
    private void resetSelection() {
        selectedMin = Math.round(minValue);
        selectedMax = Math.round(maxValue);
        notifyListener();
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is two thumb radii plus the vertical padding; the width takes whatever the
        // parent allows.
        int desiredHeight = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        float span = maxValue - minValue;
        // With equal bounds the span is 0, and every value maps to the left end instead of
        // dividing by zero.
        float fraction = span <= 0 ? 0 : (value - minValue) / span;
        return left() + fraction * (right() - left());
    }

    private int xToValue(float x) {
        float width = right() - left();
        // Example: bounds 0..100 on a 200 px track; a touch 50 px right of the left end gives
        // fraction 0.25 and value 25. Touches past either end clamp to 0 or 100.
        float fraction = width <= 0 ? 0 : (x - left()) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Math.round(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        canvas.drawCircle(minX, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // The nearer thumb is taken. On a tie, such as both thumbs at one spot, a touch
                // left of the min thumb takes the min thumb and any other touch takes the max
                // thumb, so an overlapping pair can be pulled apart either way.
                dragging = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? 1 : 2;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before dragging is cleared; after that moveThumb
                // ignores input until the next ACTION_DOWN.
                moveThumb(x);
                dragging = 0;
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (dragging == 0) {
            return;
        }
        int value = xToValue(x);
        int newMin = selectedMin;
        int newMax = selectedMax;
        if (dragging == 1) {
            // Thumbs cannot cross: the min thumb stops at selectedMax and the max thumb at
            // selectedMin.
            newMin = Math.min(value, selectedMax);
        } else {
            newMax = Math.max(value, selectedMin);
        }
        // The listener and redraw run only when a value really changed, so movement within one
        // rounded step is silent.
        if (newMin != selectedMin || newMax != selectedMax) {
            selectedMin = newMin;
            selectedMax = newMax;
            notifyListener();
            invalidate();
        }
    }
}
