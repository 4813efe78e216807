package app.ui.game;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * The screen a game's objects live in: its size is the display's, and a vertical camera shifts
 * what is drawn.
 */
public class Scene extends HostActivity {
    /** Draws each object's touch area. */
    public boolean showTouchAreas = false;
    /** How far the view has scrolled down, in pixels. */
    public float cameraY = 0.0f;

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getWidth() {
        return getScreenWidth();
    }

    public int getHeight() {
        return getScreenHeight();
    }

    public int toScreenX(int x) {
        return x;
    }

    public int toScreenY(int y) {
        return (int) (y - this.cameraY);
    }

    /** @return v dp in pixels. */
    public int scale(int v) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, metrics));
    }
}
