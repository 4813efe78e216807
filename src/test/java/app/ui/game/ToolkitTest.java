package app.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kreatiffchik.tvoibatia.batlookiv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {
    private Scene scene;
    private final List<RectF> rects = new ArrayList<>();
    private int bitmaps;
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
        @Override public void drawRect(RectF rect, Paint paint) { rects.add(rect); }
        @Override public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) { rects.add(rect); }
        @Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) { bitmaps++; }
    };

    @Before
    public void setUp() {
        scene = Robolectric.buildActivity(Scene.class).setup().get();
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static void run(Slider slider) {
        for (int frame = 0; frame < 100; frame++) {
            slider.update();
        }
    }

    @Test
    public void sliderPressReleaseAndHitTest() {
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Slider slider = new Slider(new SliderHost(picture, 40), 100, 100, scene, true);
        slider.handleTouchSimple(touch(MotionEvent.ACTION_DOWN, 10, 10), null); // outside
        run(slider);
        assertEquals(100.0f, slider.maxValue, 0.0f);
        slider.handleTouchSimple(touch(MotionEvent.ACTION_DOWN, 120, 120), null);
        run(slider);
        assertEquals(120.0f, slider.host.value, 0.0f);
        int[] released = {0};
        slider.handleTouchSimple(touch(MotionEvent.ACTION_UP, 10, 10), () -> released[0]++);
        run(slider);
        assertEquals(100.0f, slider.host.value, 0.0f);
        assertEquals(1, released[0]);

        scene.cameraY = 30;
        assertFalse(slider.hitTest(touch(MotionEvent.ACTION_DOWN, 120, 135))); // the box moved up
        scene.showTouchAreas = true;
        slider.draw(canvas);
        assertEquals(new RectF(100, 70, 140, 110), rects.get(0));
    }

    @Test
    public void touchActionStartsAReadyHost() {
        Bitmap sheet = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        Slider button = new Slider(new SliderHost(sheet, 20, 2, 4, 100), 50, 50, scene, false);
        int[] done = {0};
        button.handleTouchAction(touch(MotionEvent.ACTION_DOWN, 60, 60), 1, () -> done[0]++);
        assertEquals(1, button.host.state);
        button.handleTouchAction(touch(MotionEvent.ACTION_UP, 60, 60), 1, () -> done[0]++);
        assertEquals(1, done[0]);
        assertFalse(button.isReady());
        button.handleTouchAction(touch(MotionEvent.ACTION_UP, 60, 60), 1, () -> done[0]++);
        assertEquals(1, done[0]); // still playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(button.isReady());
    }

    @Test
    public void powerBarClampsItsFillAndFollowsTheCamera() {
        PowerBar bar = new PowerBar(scene, 1, 2, 3, 0, 200);
        bar.setFillLevel(150);
        scene.cameraY = 50;
        bar.draw(canvas);
        RectF body = rects.get(0);
        RectF fill = rects.get(1);
        assertEquals(body.right, fill.right, 0.0f);
        assertEquals(150.0f, body.top, 0.0f);
    }

    @Test
    public void particlesRespawnWhenTheirLifeEnds() {
        ParticleSystem particles = new ParticleSystem(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 0, 1, -1, 70, 40, 1, 10);
        particles.update();
        for (int p = 0; p < 10; p++) {
            assertEquals(1.0f, particles.lives[p], 0.0f);
            assertTrue(Math.abs(particles.xs[p]) < 70 && Math.abs(particles.ys[p]) < 40);
        }
        particles.draw(canvas, 0, 0);
        assertEquals(10, bitmaps);
    }

    @Test
    public void progressWrapsAtOne() {
        ProgressTracker tracker = new ProgressTracker();
        tracker.progress.addAll(List.of(0.5f, 1.0f));
        tracker.increments.addAll(List.of(0.25f, 0.1f));
        tracker.advance();
        assertEquals(List.of(0.75f, 0.0f), tracker.progress);
    }

    @Test
    public void soundPlayerMusicAndEffects() {
        int music = R.drawable.jewel1;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + scene.getPackageName() + "/" + music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        SoundPlayer player = new SoundPlayer(scene, music);
        MediaPlayer initial = player.mediaPlayer;
        player.startMusic();
        MediaPlayer first = player.mediaPlayer;
        player.startMusic();
        assertSame(first, player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(initial).getState());
        assertTrue(first.isPlaying() && first.isLooping());
        player.pauseMusic();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        player.resumeMusic();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        int effect = player.soundPool.load(scene, R.drawable.jewel2, 1);
        assertTrue(player.togglePause());
        player.playSound(effect);
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.drawable.jewel2));
        assertFalse(player.togglePause());
        player.playRandomSound(new int[] {effect});
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.drawable.jewel2));
    }
}
