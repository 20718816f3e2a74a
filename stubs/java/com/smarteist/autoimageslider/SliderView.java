// Stand-in for the com.smarteist.autoimageslider library (SliderView), not the real one: a plain
// FrameLayout that shows one page of its adapter at a time, moves to the next page on a
// horizontal swipe, and cycles the pages with a Handler while auto-cycle is on.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, which pages through a ViewPager that creates pages only near the
 * visible one, each rebuild here creates and binds a holder for every adapter position at once and
 * switches pages by visibility alone. notifyDataSetChanged therefore rebinds all pages and keeps
 * the current index only while it is still in range.
 */
public class SliderView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SliderViewAdapter.ViewHolder> pages = new ArrayList<>();
    private SliderViewAdapter<?> adapter;
    private int current = 0;
    private int scrollTimeInSec = 2;
    private boolean autoCycle = false;
    private float downX;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!autoCycle) {
                return;
            }
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null) {
            adapter.setObserver(null);
        }
        adapter = sliderAdapter;
        adapter.setObserver(this::rebuild);
        current = 0;
        rebuild();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
        if (autoCycle) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        // the stand-in draws no page indicator
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // the stand-in switches pages without a transform
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        pages.clear();
        if (adapter == null) {
            return;
        }
        SliderViewAdapter raw = adapter;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(this);
            raw.onBindViewHolder(holder, i);
            pages.add(holder);
            addView(holder.itemView);
        }
        if (current >= count) {
            current = 0;
        }
        showPage(current);
    }

    private void showPage(int position) {
        current = position;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).itemView.setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > getWidth() / 8f;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pages.size() > 1) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > getWidth() / 8f) {
                int step = dx < 0 ? 1 : -1;
                showPage((current + step + pages.size()) % pages.size());
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
