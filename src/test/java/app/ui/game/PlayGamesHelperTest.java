package app.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesHelperTest {
    private Scene scene;
    private PlayGamesHelper games;

    @Before
    public void setUp() {
        scene = Robolectric.buildActivity(Scene.class).setup().get();
        games = new PlayGamesHelper(scene, "app-id", new String[] {"best"}, "Signed in", "Sign-in failed");
    }

    private static List<String> submitted() {
        List<String> scores = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Leaderboards")) {
            scores.add(item.msg);
        }
        return scores;
    }

    @Test
    public void scoresAreKeptLocallyAndPushedAtSignIn() {
        games.submitScore(300, false, "best");
        games.submitScore(100, true, "best");
        assertEquals(300, games.getAchievementState("best"));
        assertTrue(submitted().isEmpty());

        games.signIn();
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("best=300"), submitted());

        games.submitScore(100, false, "best");
        assertEquals(100, games.getAchievementState("best"));
        assertEquals(2, submitted().size());

        games.signOut();
        assertFalse(games.client.isSignedIn());
    }

    @Test
    public void screensOpenWhenSignedInElseSignIn() {
        games.showLeaderboard("best");
        assertNull(shadowOf(scene).getNextStartedActivityForResult());
        assertTrue(games.client.isSignedIn());

        games.showLeaderboard("best");
        ShadowActivity.IntentForResult board = shadowOf(scene).getNextStartedActivityForResult();
        assertEquals(2154, board.requestCode);
        assertEquals("best", board.intent.getStringExtra("leaderboard_id"));
        games.showAchievements();
        assertEquals(1458, shadowOf(scene).getNextStartedActivityForResult().requestCode);

        games.unlockAchievement("first-win");
        assertEquals("unlocked first-win", ShadowLog.getLogsForTag("Achievements").get(0).msg);

        games.onActivityResult(1458, 0, null);
        assertTrue(games.client.isSignedIn());
        games.onActivityResult(2154, 10001, null);
        assertFalse(games.client.isSignedIn());
    }
}
