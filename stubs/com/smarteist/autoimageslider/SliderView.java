// Stand-in for AutoImageSlider (com.smarteist.autoimageslider): a plain view that shows the
// adapter's items one at a time, moves on by itself every few seconds, and draws one dot per
// item under them.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    // any other direction goes forward, from the last item to the first
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private SliderViewAdapter adapter;
    private int position;
    private int autoCycleDirection;
    // the way back-and-forth cycling goes now: 1 or -1
    private int step = 1;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private int indicatorSelectedColor = Color.WHITE;
    private int indicatorUnselectedColor = Color.GRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                    if (position + step < 0 || position + step >= count) {
                        step = -step;
                    }
                    position += step;
                } else {
                    position = (position + 1) % count;
                }
                refresh();
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setSliderView(this);
        position = 0;
        refresh();
    }

    /**
     * Shows the item at the current position (the first one when the list got shorter).
     */
    @SuppressWarnings("unchecked")
    void refresh() {
        removeAllViews();
        int count = adapter.getCount();
        if (position >= count) {
            position = 0;
        }
        if (count > 0) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    /**
     * The dots do not animate.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * Pages are swapped without a transition.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        this.indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        this.indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    /**
     * Moves on every scrollTimeInSec seconds while auto cycling is on and the view is shown.
     */
    public void startAutoCycle() {
        removeCallbacks(cycle);
        if (autoCycle) {
            postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = 3 * getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f - (count - 1) * radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? indicatorSelectedColor : indicatorUnselectedColor);
            canvas.drawCircle(x + i * radius * 4, getHeight() - radius * 4, radius, paint);
        }
    }
}
