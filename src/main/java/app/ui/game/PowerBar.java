/*
 * Draws a horizontal fill gauge centred on the screen, at a vertical position that scrolls with
 * the scene camera. It extends Slider with no host and unscaled coordinates, so it reuses Slider's
 * position fields while overriding draw. The fill level is held against maxFill and drawn as a
 * proportional inner bar, followed by an overlay across the lower half of the bar.
 */
package app.ui.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PowerBar extends Slider {
    Scene board;
    int barHeight;
    int barWidth;
    Paint bodyPaint = new Paint();
    Paint fillPaint = new Paint();
    Paint borderPaint = new Paint();
    int index = 0;
    float fillAmount = 0.0f;
    float maxFill = 100.0f;

    /**
     * Width and height are reported swapped because Slider.hitTest passes getHeight() as the touch
     * area's width and getWidth() as its height.
     */
    @Override
    public int getHeight() {
        return this.barWidth;
    }

    @Override
    public int getWidth() {
        return this.barHeight;
    }

    public PowerBar(Scene scene, int bodyColor, int fillColor, int borderColor, int x, int y) {
        super(null, x, y, scene, false);
        this.bodyPaint.setColor(bodyColor);
        this.bodyPaint.setAntiAlias(true);
        this.fillPaint.setColor(fillColor);
        this.fillPaint.setAntiAlias(true);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setAntiAlias(true);
        this.board = scene;
        // The bar defaults to half the screen width and a tenth of the screen height until the
        // setters change it.
        this.barWidth = (int) (scene.getScreenWidth() * 0.5f);
        this.barHeight = (int) (scene.getScreenHeight() * 0.1f);
    }

    public void setFillColor(int color) {
        this.fillPaint.setColor(color);
    }

    public void setBarWidth(int width) {
        this.barWidth = width;
    }

    public void setBarHeight(int height) {
        this.barHeight = height;
    }

    public void setFillLevel(int level) {
        // Levels above maxFill are clamped to 100; lower values, including negatives, are kept as
        // given.
        if (level > this.maxFill) {
            this.fillAmount = this.maxFill;
        } else {
            this.fillAmount = level;
        }
    }

    public void setUseScale(boolean useScale) {
        this.useScale = useScale;
    }

    @Override
    public void draw(Canvas canvas) {
        // body, then the fill proportional to fillAmount, then the lower half overlay
        canvas.drawRoundRect(new RectF(this.board.getScreenWidth() / 2 - this.barWidth / 2, this.posY - this.board.cameraY,
                this.board.getScreenWidth() / 2 + this.barWidth / 2, this.posY + this.barHeight - this.board.cameraY),
                4.0f, 4.0f, this.bodyPaint);
        // The fill is inset by scale(index) on each side; its right edge is the bar's left edge
        // plus fillAmount/maxFill of barWidth, e.g. screen 1000, barWidth 500, index 0 and level
        // 50 give a fill from 250 to 500.
        canvas.drawRoundRect(new RectF(this.board.getScreenWidth() / 2 - this.barWidth / 2 + this.board.scale(this.index),
                this.posY + this.board.scale(this.index) - this.board.cameraY,
                this.board.getScreenWidth() / 2 - (this.barWidth + this.board.scale(this.index * 2)) / 2 + this.fillAmount / this.maxFill * this.barWidth,
                this.posY + this.barHeight - this.board.scale(this.index) - this.board.cameraY), 4.0f, 4.0f, this.fillPaint);
        // Drawn last, so it covers the lower half of both the body and the fill.
        canvas.drawRoundRect(new RectF(this.board.getScreenWidth() / 2 - this.barWidth / 2, this.posY + this.barHeight / 2 - this.board.cameraY,
                this.board.getScreenWidth() / 2 + this.barWidth / 2, this.posY + this.barHeight - this.board.cameraY),
                4.0f, 4.0f, this.borderPaint);
    }
}
