package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the DotsLoader library's TrailingCircularDotsLoader (com.agrawalsuneet, not served): a
 * loading indicator of a few dots running round a circle, each smaller than the one it trails. The app
 * only inflates it from layouts and shows or hides it, so it has no members of its own.
 */
public class TrailingCircularDotsLoader extends View {
    private static final int DOTS = 5;
    private static final long TURN_MILLIS = 1200L;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrailingCircularDotsLoader(Context context) {
        this(context, null);
    }

    public TrailingCircularDotsLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrailingCircularDotsLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float dotRadius = size / 10f;
        float circle = size / 2f - dotRadius;
        double lead = 2 * Math.PI * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS;
        for (int i = 0; i < DOTS; i++) {
            double angle = lead - i * 0.35;
            canvas.drawCircle(cx + (float) (circle * Math.cos(angle)), cy + (float) (circle * Math.sin(angle)),
                    dotRadius * (DOTS - i) / DOTS, dotPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
