/*
 * Rectangle hit test that remembers the last tested rectangle so that drawDebug can outline it in
 * red.
 */
package app.ui.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class TouchArea {
    RectF area = null;
    RectF lastArea = null;

    public void drawDebug(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        if (this.area != null) {
            canvas.drawRect(this.area, paint);
        }
        if (this.lastArea != null) {
            canvas.drawRect(this.lastArea, paint);
        }
    }

    public boolean contains(int left, int top, int width, int height, int x, int y) {
        // Right and bottom are left plus width and top plus height.
        this.area = new RectF(left, top, width + left, height + top);
        // The comparisons are strict, so a touch exactly on an edge misses.
        return x > left && y > top && x < width + left && y < height + top;
    }
}
