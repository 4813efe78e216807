/*
 * Moves a float toward a target by a fixed step on each update call, reporting every step and the
 * final value to a listener.
 */
package app.ui.game;

public class ValueAnimator {
  boolean settled = true;
  float current;
  float speed;
  float target;
  ValueListener listener;

  public void update() {
    if (settled) {
      return;
    }
    if (target > current) {
      current += speed;
    } else if (target < current) {
      current -= speed;
    }
    if (listener != null) {
      listener.onUpdate(current);
    }
    // Snaps to the target once within one step; e.g. 0 to 1 at speed 0.3 reports 0.3, 0.6, 0.9,
    // then settles at 1.
    if (Math.abs(current - target) <= speed) {
      current = target;
      settled = true;
      if (listener != null) {
        listener.onSettled(current);
      }
    }
  }

  public void animateTo(float start, float end, float speed) {
    this.current = start;
    // Equal start and end settle at once, calling onSettled without onUpdate.
    if (this.current != end) {
      this.target = end;
      this.settled = false;
      this.speed = speed;
    } else {
      this.settled = true;
      if (listener != null) {
        listener.onSettled(this.current);
      }
    }
  }

  public void setListener(ValueListener listener) {
    this.listener = listener;
  }

  public interface ValueListener {
    void onUpdate(float v);
    void onSettled(float v);
  }

  public interface DoneCallback {
    void onDone();
  }
}
