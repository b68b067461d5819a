package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the SignSeekBar library (com.zhouyou, not served; the app used a modified copy with
 * setCurrentTime): a SeekBar that shows a time sign ("HH:mm") above its thumb. Only the members the app
 * calls: the config builder (min, max, progress, build()) and setCurrentTime. The live-TV info bar uses
 * it to show where playback stands in the DVR window; keys reach the fragment, so it takes no focus.
 */
public class SignSeekBar extends SeekBar {
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int signHeight;
    private String signText;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        signPaint.setColor(Color.WHITE);
        signPaint.setTextAlign(Paint.Align.CENTER);
        signPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = signPaint.getFontMetrics();
        signHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        // The sign is drawn in the top padding, above the track.
        setPadding(getPaddingLeft(), getPaddingTop() + signHeight, getPaddingRight(), getPaddingBottom());
        setFocusable(false);
    }

    /** A builder holding this bar's current range and progress; build() applies it back. */
    public SignConfigBuilder getConfigBuilder() {
        SignConfigBuilder builder = new SignConfigBuilder(this);
        builder.min = Build.VERSION.SDK_INT >= 26 ? getMin() : 0;
        builder.max = getMax();
        builder.progress = getProgress();
        return builder;
    }

    void apply(SignConfigBuilder builder) {
        if (Build.VERSION.SDK_INT >= 26) {
            setMin(builder.min);
        }
        setMax(builder.max);
        setProgress(builder.progress);
        requestLayout();
    }

    /** Shows the given time (epoch milliseconds) as "HH:mm" in the sign above the thumb. */
    public void setCurrentTime(long timeMillis) {
        signText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMillis));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (signText == null || thumb == null) {
            return;
        }
        Rect bounds = thumb.getBounds();
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        float halfText = signPaint.measureText(signText) / 2f;
        x = Math.max(halfText, Math.min(getWidth() - halfText, x));
        canvas.drawText(signText, x, getPaddingTop() - signPaint.getFontMetrics().descent, signPaint);
    }
}
