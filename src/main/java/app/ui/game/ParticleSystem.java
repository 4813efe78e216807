/*
 * Simulates a cloud of particles scattered around an origin. Each particle drifts along its own
 * heading until its life counter runs out, then respawns with fresh random values. The constructor
 * seeds every particle, update advances them on a throttled frame count, and draw blits the shared
 * bitmap at each particle's offset from a point the caller gives, fading it with remaining life.
 * Positions, headings and lives are kept in parallel arrays indexed by particle.
 */
package app.ui.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ParticleSystem {
    int count = 100;
    /**
     * All five arrays are allocated with 100 entries before the constructor assigns count, so
     * count only works up to 100.
     */
    float[] xs = new float[100];
    float[] ys = new float[100];
    float[] angles = new float[this.count];
    float[] lives = new float[this.count];
    float[] brightness = new float[this.count];
    Bitmap particleBitmap;
    Paint paint;
    int frame = 0;
    int framesPerStep = 2;
    int angle = -1;
    int speed = 1;
    int spreadX = 70;
    int spreadY = 40;
    int lifeMin;

    public ParticleSystem(Bitmap bitmap, int framesPerStep, int speed, int angle, int spreadX, int spreadY, int lifeMin, int count) {
        this.paint = new Paint();
        this.particleBitmap = bitmap;
        this.framesPerStep = framesPerStep;
        this.speed = speed;
        this.angle = angle;
        this.spreadX = spreadX;
        this.spreadY = spreadY;
        this.lifeMin = lifeMin;
        this.count = count;
        for (int p = 0; p < this.count; p++) {
            // The difference of two uniform draws gives an offset in (-spreadX, spreadX) weighted
            // toward zero, e.g. -70 to 70 for a spread of 70.
            this.xs[p] = (float) ((Math.random() * this.spreadX) - (Math.random() * this.spreadX));
            this.ys[p] = (float) ((Math.random() * this.spreadY) - (Math.random() * this.spreadY));
            double random = Math.random();
            // -1 means any direction
            if (this.angle == -1) {
                this.angles[p] = (int) (random * 360.0d);
            } else {
                // A fixed angle is jittered by an integer 0..19 minus a real 0..20, giving
                // headings within about 20 degrees either side; -1 instead picks whole degrees 0
                // to 359.
                this.angles[p] = (float) ((((int) (random * 20.0d)) - (Math.random() * 20.0d)) + this.angle);
            }
            // Life lands in lifeMin to 2*lifeMin-1 steps, e.g. 50 to 99 for lifeMin 50, so
            // particles expire at staggered times.
            this.lives[p] = ((int) (Math.random() * this.lifeMin)) + this.lifeMin;
            this.brightness[p] = ((int) (Math.random() * 100.0d)) + 150;
        }
    }

    public void update() {
        this.frame++;
        // Particles move only when frame exceeds framesPerStep, so with a value of 2 they step on
        // every third call.
        if (this.frame > this.framesPerStep) {
            this.frame = 0;
            for (int p = 0; p < this.count; p++) {
                this.lives[p] = this.lives[p] - 1.0f;
                if (this.lives[p] > 0.0f) {
                    // cos(π/2 − θ) is sin θ, and the y line subtracts cos θ, so 0 degrees moves up
                    // the screen and 90 moves right, by a random distance below speed each step.
                    this.xs[p] = (float) (this.xs[p] + (Math.cos(-((this.angles[p] * Math.PI) / 180.0d - Math.PI / 2)) * (Math.random() * this.speed)));
                    this.ys[p] = (float) (this.ys[p] - (Math.sin(-((this.angles[p] * Math.PI) / 180.0d - Math.PI / 2)) * (Math.random() * this.speed)));
                } else {
                    // respawn the particle
                    this.xs[p] = (float) ((Math.random() * this.spreadX) - (Math.random() * this.spreadX));
                    this.ys[p] = (float) ((Math.random() * this.spreadY) - (Math.random() * this.spreadY));
                    double random = Math.random();
                    if (this.angle == -1) {
                        this.angles[p] = (int) (random * 360.0d);
                    } else {
                        // The respawn jitter is narrower than the constructor's, within about 15
                        // degrees either side.
                        this.angles[p] = (float) ((((int) (random * 15.0d)) - (Math.random() * 15.0d)) + this.angle);
                    }
                    this.lives[p] = this.lifeMin + ((int) (Math.random() * this.lifeMin));
                }
            }
        }
    }

    public void draw(Canvas canvas, float x, float y) {
        for (int p = 0; p < this.count; p++) {
            // Alpha is twice the remaining life, so a particle fades as it nears respawn, e.g.
            // life 60 gives alpha 120.
            this.paint.setAlpha((int) this.lives[p] * 2);
            canvas.drawBitmap(this.particleBitmap, this.xs[p] + x, this.ys[p] + y, this.paint);
        }
    }
}
