package app.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateUtilsTest {
    private Scene scene;

    @Before
    public void setUp() {
        scene = Robolectric.buildActivity(Scene.class).setup().get();
    }

    private boolean prompt() {
        boolean shown = RateUtils.showRatePrompt(scene, 2, "Rate us", "Like the game?", "No store", "Rate", "Later");
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptsOnTheNthAnd4NthCallUntilRated() {
        assertFalse(prompt());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(prompt());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Rate us", dialog.getTitle().toString());
        assertEquals("Like the game?", dialog.getMessage().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(scene).getNextStartedActivity());

        for (int call = 3; call < 8; call++) {
            assertFalse(prompt());
        }
        assertTrue(prompt());
        click(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(scene).getNextStartedActivity();
        assertEquals("market://details?id=" + scene.getPackageName(), store.getDataString());
        assertEquals(100, RateUtils.getPrefInt("rate", scene));
        for (int call = 0; call < 40; call++) {
            assertFalse(prompt());
        }
    }

    @Test
    public void toastWhenNoStoreCanOpen() {
        shadowOf(scene.getApplication()).checkActivities(true);
        prompt();
        assertTrue(prompt());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No store", ShadowToast.getTextOfLatestToast());
    }
}
