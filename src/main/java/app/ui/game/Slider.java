/*
 * Moves a drawable host on screen and animates a single value, named maxValue, that the host
 * renders through applyValue or applyValueReversed. Three ValueAnimator tweens drive maxValue and
 * the x and y position, alongside simple velocity and acceleration integration; update must be
 * called each frame to advance all of them. The touch handlers map press and release events to
 * tweens of that value or to host actions. Every path that forwards to host needs a non-null host,
 * and valueTween exists only when a host was given.
 */
package app.ui.game;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Slider {
    ValueAnimator valueTween;
    ValueAnimator xTween;
    ValueAnimator yTween;
    public float posX = 0.0f;
    public float posY = 0.0f;
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;
    public float accelX = 0.0f;
    public float accelY = 0.0f;
    public float maxValue = 100.0f;
    /**
     * Records the last tested rectangle so it can be outlined when the scene shows touch areas.
     */
    TouchArea touchArea = new TouchArea();
    boolean useScale = true;
    boolean reverse = false;
    int arrivedCount = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public int insetX = 0;
    public int insetY = 0;
    /**
     * arrivalListener fires when both position tweens settle; finishListener fires when valueTween
     * settles.
     */
    ValueAnimator.DoneCallback arrivalListener;
    ValueAnimator.DoneCallback finishListener;
    public SliderHost host;
    Scene scene;

    public Slider(SliderHost sliderHost, float posX, float posY, Scene scene, boolean useScale) {
        this.host = sliderHost;
        this.scene = scene;
        this.posX = posX;
        this.posY = posY;
        this.useScale = useScale;
        initTweens();
    }

    public void update() {
        // Position uses the velocity from before acceleration is added, e.g. velocity 2 and accel
        // 1 move it by 2 on this call and by 3 on the next.
        this.posX += this.velocityX;
        this.posY += this.velocityY;
        this.velocityX += this.accelX;
        this.velocityY += this.accelY;
        if (this.valueTween != null) {
            this.valueTween.update();
        }
        if (this.xTween != null) {
            this.xTween.update();
        }
        if (this.yTween != null) {
            this.yTween.update();
        }
    }

    public void setMaxValue(float value) {
        this.maxValue = value;
        // Pushes the value to the host at once, without a tween.
        this.host.applyValue(value);
    }

    public void moveTo(float target, float speed) {
        moveSmooth(target, speed, false, null);
    }

    public void animateTo(float targetX, float targetY, float speed, ValueAnimator.DoneCallback doneCallback) {
        this.arrivalListener = doneCallback;
        // arrivedCount is reset so the callback waits for both axes of this move.
        this.arrivedCount = 0;
        if (this.xTween != null && this.yTween != null) {
            // split the speed between both axes along the direction of travel
            double atan = Math.atan(Math.abs(targetX - this.posX) / Math.abs(targetY - this.posY));
            this.xTween.animateTo(this.posX, targetX, ((float) Math.sin(atan)) * speed);
            this.yTween.animateTo(this.posY, targetY, speed * ((float) Math.cos(atan)));
        }
    }

    public void moveToNotify(float target, float speed, ValueAnimator.DoneCallback doneCallback) {
        moveSmooth(target, speed, false, doneCallback);
    }

    public void moveSmooth(float target, float speed, boolean reverse, ValueAnimator.DoneCallback doneCallback) {
        this.finishListener = doneCallback;
        this.reverse = reverse;
        if (this.valueTween != null) {
            // The tween starts from the current maxValue; the reverse flag chooses which host
            // apply method the listener calls during the move.
            this.valueTween.animateTo(this.maxValue, target, speed);
        }
    }

    public void setValue(int state) {
        this.host.setState(state);
    }

    public void draw(Canvas canvas) {
        float screenY;
        float screenX;
        if (this.host != null) {
            // With useScale, the world position is mapped through the scene; otherwise posX and
            // posY are already screen coordinates.
            if (this.useScale) {
                screenX = this.scene.toScreenX((int) this.posX);
                screenY = this.scene.toScreenY((int) this.posY);
            } else {
                screenX = this.posX;
                screenY = this.posY;
            }
            this.host.draw(canvas, screenX, screenY);
        }
        if (this.scene.showTouchAreas) {
            this.touchArea.drawDebug(canvas);
        }
    }

    /**
     * A press counts only inside the touch area. A
     * release moves back unless maxValue is exactly 100, even when the press missed.
     */
    public void handleTouch(MotionEvent motionEvent, int pressedTarget, int releasedTarget, int pressedSpeed, int releasedSpeed, ValueAnimator.DoneCallback doneCallback) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !isFullValue()) {
            moveToNotify(releasedTarget, releasedSpeed, doneCallback);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && hitTest(motionEvent)) {
            moveTo(pressedTarget, pressedSpeed);
        }
    }

    public void handleTouchAction(MotionEvent motionEvent, int state, ValueAnimator.DoneCallback doneCallback) {
        // On release, if the host reports ready, it is started and then doneCallback runs; on a
        // press inside the area, the host takes the given state.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && isReady()) {
            dispatchStart();
            doneCallback.onDone();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && hitTest(motionEvent)) {
            setValue(state);
        }
    }

    public void handleTouchSimple(MotionEvent motionEvent, ValueAnimator.DoneCallback doneCallback) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !isFullValue()) {
            // A press pushes the value to 120; release brings it back to 100 and calls
            // doneCallback once it settles, and is skipped if the value is already exactly 100.
            moveToNotify(100.0f, 10.0f, doneCallback);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && hitTest(motionEvent)) {
            moveTo(120.0f, 5.0f);
        }
    }

    public boolean hitTest(MotionEvent motionEvent) {
        // Uses the pointer of the current action, so a second finger going down is tested at its
        // own position.
        int actionIndex = motionEvent.getActionIndex();
        if (this.useScale) {
            // The corner is position plus offset minus the host's anchor, mapped to the screen
            // when useScale is on; the size is not scaled, and insetY shrinks the width argument
            // while insetX shrinks the height.
            return this.touchArea.contains(this.scene.toScreenX(((int) this.posX) + this.offsetX - this.host.getAnchorX()), this.scene.toScreenY(((int) this.posY) + this.offsetY - this.host.getAnchorY()), getHeight() - this.insetY, getWidth() - this.insetX, (int) motionEvent.getX(actionIndex), (int) motionEvent.getY(actionIndex));
        }
        return this.touchArea.contains((((int) this.posX) + this.offsetX) - this.host.getAnchorX(), (((int) this.posY) + this.offsetY) - this.host.getAnchorY(), getHeight() - this.insetY, getWidth() - this.insetX, (int) motionEvent.getX(actionIndex), (int) motionEvent.getY(actionIndex));
    }

    /**
     * Returns the host's height; hitTest's argument order swaps it back, so the area matches the
     * host's own width and height.
     */
    public int getWidth() {
        return this.host.getHeight();
    }

    public void notifyPosition(float x, float y) {
        if (this.host != null) {
            this.host.setPosition(x, y);
        }
    }

    public int getHeight() {
        return this.host.getWidth();
    }

    public void initTweens() {
        // Without a host, valueTween stays null and value moves do nothing, while the position
        // tweens are always created.
        if (this.host != null) {
            this.valueTween = new ValueAnimator();
            this.valueTween.setListener(new ValueAnimator.ValueListener() {
                @Override
                public void onUpdate(float value) {
                    Slider.this.maxValue = value;
                    if (Slider.this.reverse) {
                        Slider.this.host.applyValueReversed(Slider.this.maxValue);
                    } else {
                        Slider.this.host.applyValue(Slider.this.maxValue);
                    }
                }

                @Override
                public void onSettled(float value) {
                    // The settled value is applied once more before finishListener runs, so the
                    // host already shows the final value when the callback fires.
                    Slider.this.maxValue = value;
                    if (Slider.this.reverse) {
                        Slider.this.host.applyValueReversed(Slider.this.maxValue);
                    } else {
                        Slider.this.host.applyValue(Slider.this.maxValue);
                    }
                    if (Slider.this.finishListener != null) {
                        Slider.this.finishListener.onDone();
                    }
                }
            });
        }
        this.yTween = new ValueAnimator();
        this.yTween.setListener(new ValueAnimator.ValueListener() {
            @Override
            public void onUpdate(float value) {
                Slider.this.posY = value;
            }

            @Override
            public void onSettled(float value) {
                Slider.this.posY = value;
                // Each axis counts one arrival; the second arrival, from whichever axis, triggers
                // arrivalListener.
                Slider.this.arrivedCount++;
                // notify once both axes have settled
                if (Slider.this.arrivalListener != null && Slider.this.arrivedCount == 2) {
                    Slider.this.arrivalListener.onDone();
                }
            }
        });
        this.xTween = new ValueAnimator();
        this.xTween.setListener(new ValueAnimator.ValueListener() {
            @Override
            public void onUpdate(float value) {
                Slider.this.posX = value;
            }

            @Override
            public void onSettled(float value) {
                Slider.this.posX = value;
                Slider.this.arrivedCount++;
                if (Slider.this.arrivalListener != null && Slider.this.arrivedCount == 2) {
                    Slider.this.arrivalListener.onDone();
                }
            }
        });
    }

    public boolean isReady() {
        return this.host.isReady();
    }

    public boolean isFullValue() {
        // Exact float comparison, so only a value that settled on exactly 100 counts as full.
        return 100.0f == this.maxValue;
    }

    public void dispatchStart() {
        this.host.start();
    }
}
