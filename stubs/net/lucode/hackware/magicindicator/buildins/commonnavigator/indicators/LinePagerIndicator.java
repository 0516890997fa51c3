// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not the real library: a rounded line under the
// selected title that slides with the pager (left edge eased by startInterpolator, right edge by endInterpolator).
// Default: as wide as the title less xOffset on each side; MODE_WRAP_CONTENT: as wide as the title's text; MODE_EXACTLY:
// lineWidth wide, centered.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private int mode;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset, xOffset, lineWidth, roundRadius;
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineLeft, lineRight;
    private int lastPosition;
    private float lastOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || lineRight <= lineLeft) return;
        float bottom = getHeight() - yOffset;
        canvas.drawRoundRect(new RectF(lineLeft, bottom - lineHeight, lineRight, bottom), roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        if (positions.isEmpty()) return;
        int last = positions.size() - 1;
        PositionData current = positions.get(Math.max(0, Math.min(position, last)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float curLeft = left(current), curRight = right(current), nextLeft = left(next), nextRight = right(next);
        lineLeft = curLeft + (nextLeft - curLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRight = curRight + (nextRight - curRight) * endInterpolator.getInterpolation(positionOffset);
        if (!colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) ARGB.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    private float left(PositionData d) {
        // In MODE_EXACTLY this stub shifts the line right by xOffset, while the library centers
        // the line on the title and ignores xOffset in that mode.
        return mode == MODE_EXACTLY ? d.horizontalCenter() - lineWidth / 2 + xOffset
                : mode == MODE_WRAP_CONTENT ? d.mContentLeft + xOffset : d.mLeft + xOffset;
    }

    private float right(PositionData d) {
        return mode == MODE_EXACTLY ? d.horizontalCenter() + lineWidth / 2 + xOffset
                : mode == MODE_WRAP_CONTENT ? d.mContentRight - xOffset : d.mRight - xOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The library only stores the list, but this stub copies it and at once redraws the line
        // at the last scroll position.
        positions = new ArrayList<>(dataList);
        onPageScrolled(lastPosition, lastOffset, 0);
    }

    public int getMode() { return mode; }

    /**
     * This stub keeps any int, unlike the library, which throws IllegalArgumentException for a
     * mode it does not define.
     */
    public void setMode(int mode) { this.mode = mode; }

    public Interpolator getStartInterpolator() { return startInterpolator; }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public Interpolator getEndInterpolator() { return endInterpolator; }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    public float getXOffset() { return xOffset; }

    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        // The library's setColors only stores the list, but this stub also paints with the first
        // color right away.
        if (!this.colors.isEmpty()) paint.setColor(this.colors.get(0));
    }
}
