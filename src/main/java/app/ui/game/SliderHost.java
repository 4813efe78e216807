package app.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

/**
 * The image a game object draws with: one picture, or a sheet of states (rows) by frames
 * (columns) that start() plays once. Drawn with its anchor at the given point, at value percent
 * of its size.
 */
public class SliderHost {
    final Bitmap sheet;
    final int frameWidth;
    final int frameHeight;
    final int frames;
    final int frameMillis;
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    float anchorX = 0.0f;
    float anchorY = 0.0f;
    float value = 100.0f;
    boolean reversed = false;
    int state = 0;
    long startedAt = -1;

    /** Scales the picture to the width, keeping its aspect. */
    public SliderHost(Bitmap bitmap, int width) {
        this(bitmap, width, 1, 1, 0);
    }

    /** Scales the sheet so that one frame is width wide, keeping its aspect. */
    public SliderHost(Bitmap bitmap, int width, int states, int frames, int frameMillis) {
        this.frameWidth = width;
        this.frameHeight = Math.max(1, Math.round((float) bitmap.getHeight() / states * width * frames / bitmap.getWidth()));
        this.sheet = Bitmap.createScaledBitmap(bitmap, width * frames, this.frameHeight * states, true);
        this.frames = frames;
        this.frameMillis = frameMillis;
    }

    SliderHost(SliderHost other) {
        this.sheet = other.sheet;
        this.frameWidth = other.frameWidth;
        this.frameHeight = other.frameHeight;
        this.frames = other.frames;
        this.frameMillis = other.frameMillis;
        this.anchorX = other.anchorX;
        this.anchorY = other.anchorY;
        this.value = other.value;
        this.reversed = other.reversed;
        this.state = other.state;
    }

    /** @return a copy for one object, with its own anchor, value and frame. */
    public SliderHost getBitmap() {
        return new SliderHost(this);
    }

    public int getWidth() {
        return this.frameWidth;
    }

    public int getHeight() {
        return this.frameHeight;
    }

    /** Sets the anchor as fractions of the size: 0.5, 0.5 is the centre. */
    public void setPosition(float fx, float fy) {
        this.anchorX = fx;
        this.anchorY = fy;
    }

    public int getAnchorX() {
        return (int) (this.anchorX * this.frameWidth);
    }

    public int getAnchorY() {
        return (int) (this.anchorY * this.frameHeight);
    }

    /** Draws at v percent of the natural size. */
    public void applyValue(float v) {
        this.value = v;
        this.reversed = false;
    }

    /** Draws at v percent of the natural size, mirrored. */
    public void applyValueReversed(float v) {
        this.value = v;
        this.reversed = true;
    }

    public void setState(int row) {
        this.state = row;
    }

    /** Plays the state's frames once. */
    public void start() {
        this.startedAt = SystemClock.uptimeMillis();
    }

    public boolean isReady() {
        return this.startedAt < 0 || SystemClock.uptimeMillis() - this.startedAt >= (long) this.frames * this.frameMillis;
    }

    public void draw(Canvas canvas, float x, float y) {
        int frame = isReady() ? 0 : (int) ((SystemClock.uptimeMillis() - this.startedAt) / this.frameMillis);
        Rect src = new Rect(frame * this.frameWidth, this.state * this.frameHeight,
                (frame + 1) * this.frameWidth, (this.state + 1) * this.frameHeight);
        float scale = this.value / 100.0f;
        float left = x - getAnchorX() * scale;
        float top = y - getAnchorY() * scale;
        RectF dst = new RectF(left, top, left + this.frameWidth * scale, top + this.frameHeight * scale);
        canvas.save();
        if (this.reversed) {
            canvas.scale(-1.0f, 1.0f, x, y);
        }
        canvas.drawBitmap(this.sheet, src, dst, this.paint);
        canvas.restore();
    }
}
