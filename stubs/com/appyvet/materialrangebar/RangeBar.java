// Stand-in for material-range-bar's RangeBar: a line with two draggable pins on whole-number ticks.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    public interface d_2 {
        // touch ended
        void a(RangeBar rangeBar);

        // pins changed
        void a(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    /**
     * Ticks here always start at 0 and step by one, with no setter for the tick start or interval
     * that the library offers.
     */
    float tickEnd = 5, left = 0, right = 5;
    boolean onlyOnDrag;
    int dragging; // 0 none, 1 left pin, 2 right pin
    d_2 listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlyOnDrag(boolean onlyOnDrag) {
        this.onlyOnDrag = onlyOnDrag;
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        left = 0;
        right = tickEnd;
        invalidate();
    }

    public void setOnRangeBarChangeListener(d_2 listener) {
        this.listener = listener;
    }

    // setRangePinsByValue
    public void b(float leftValue, float rightValue) {
        // Crossed or out-of-range values are silently ignored here; the library rejects them with
        // an IllegalArgumentException.
        if (leftValue < 0 || rightValue > tickEnd || leftValue > rightValue) return;
        left = leftValue;
        right = rightValue;
        invalidate();
        if (listener != null) listener.a(this, (int) left, (int) right, String.valueOf((int) left), String.valueOf((int) right));
    }

    float pad() {
        return getHeight() / 2f;
    }

    float xOf(float value) {
        return pad() + (getWidth() - 2 * pad()) * (tickEnd <= 0 ? 0 : value / tickEnd);
    }

    float valueAt(float x) {
        float width = getWidth() - 2 * pad();
        float value = width <= 0 ? 0 : Math.round((x - pad()) / width * tickEnd);
        return Math.max(0, Math.min(tickEnd, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(pad(), y, getWidth() - pad(), y, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, y / 2, paint);
        canvas.drawCircle(xOf(right), y, y / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(left)), toRight = Math.abs(x - xOf(right));
                dragging = toRight <= toLeft ? 2 : 1;
                if (onlyOnDrag && Math.min(toLeft, toRight) > pad()) dragging = 0;
                if (dragging == 0) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float value = valueAt(x);
                if (dragging == 1 && value <= right && value != left) b(value, right);
                if (dragging == 2 && value >= left && value != right) b(left, value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (listener != null) listener.a(this);
                return true;
        }
        return false;
    }
}
