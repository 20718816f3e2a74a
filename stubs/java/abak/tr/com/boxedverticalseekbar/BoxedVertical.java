// Stand-in for the BoxedVerticalSeekBar library (abak.tr.com.boxedverticalseekbar), not the real
// one: a plain vertical bar View filled from the bottom up to its value, set by dragging, with the
// members the app calls.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedPoints, int points);

        void onStartTrackingTouch(BoxedVertical boxedPoints);

        void onStopTrackingTouch(BoxedVertical boxedPoints);
    }

    private int max = 100;
    private int value = 0;
    private OnValuesChangeListener listener;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float corner;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    /**
     * The attributes are handed only to View, so max, value and colours set in XML are ignored and
     * the bar starts at 0 of 100. The library instead reads its own styled attributes from the
     * layout.
     */
    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        corner = 8 * getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.parseColor("#66000000"));
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (value > this.max) {
            value = this.max;
        }
        invalidate();
    }

    public void setValue(int points) {
        value = Math.max(0, Math.min(max, points));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, corner, corner, backgroundPaint);
        float top = h - h * value / (float) max;
        canvas.save();
        canvas.clipRect(0, top, w, h);
        canvas.drawRoundRect(rect, corner, corner, progressPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateFromTouch(event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(float y) {
        float h = getHeight();
        if (h <= 0) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, (h - y) / h));
        int points = Math.round(fraction * max);
        if (points != value) {
            value = points;
            invalidate();
            if (listener != null) {
                listener.onPointsChanged(this, value);
            }
        }
    }
}
