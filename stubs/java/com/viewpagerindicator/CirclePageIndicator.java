// Stand-in for CirclePageIndicator of the ViewPagerIndicator library (com.viewpagerindicator), which no reachable
// registry serves: one dot per page of its ViewPager, the current page's dot filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws a dot per adapter page, filling the selected one, and forwards page events to its
 * listener. Unlike the library, it reads no styled attributes (dots stay white), the filled dot
 * jumps on selection instead of following the scroll, and an adapterless pager draws nothing
 * instead of throwing.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private int current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(Color.WHITE);
        fill.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager view) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = view;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count() * radius * 3 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 2 + stroke.getStrokeWidth() + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float step = radius * 3;
        float x = (getWidth() - count * step) / 2 + step / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == current ? fill : stroke);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
