/*
 * Wraps a game-services sign-in helper for leaderboards and achievements, and also keeps scores in
 * a local store through ScoreSubmitter. An empty appId turns the integration off: the client is
 * then never created, so each method checks appId before touching it. On a successful sign-in, the
 * stored score for every id in achievementIds is pushed to the leaderboard of that id. The hosting
 * Scene must forward its activity results to onActivityResult so the client can finish its flows.
 */
package app.ui.game;

import android.content.Intent;
import android.widget.Toast;

import base.games.play.helper.signin.GameHelper;
import com.google.android.gms.games.Games;

public class PlayGamesHelper {
    public GameHelper client;
    public String appId;
    String[] achievementIds;
    /**
     * These request codes tag the leaderboard and achievement screens so that onActivityResult can
     * recognise their results.
     */
    int leaderboardRequestCode = 2154;
    int achievementRequestCode = 1458;
    Scene activity;
    GameHelper.SignInListener signInCallback;

    public PlayGamesHelper(Scene scene, String appId, String[] achievementIds, String signedInText, String signInFailedText) {
        this.activity = scene;
        this.appId = appId;
        this.achievementIds = achievementIds;
        // appId must be non-null; an empty string leaves client and signInCallback null.
        if (appId.length() > 0) {
            this.client = new GameHelper(this.activity, 1);
            this.client.enableDebugLog(true);
            this.signInCallback = new GameHelper.SignInListener() {
                @Override
                public void onSignInFailed() {
                    Toast.makeText(PlayGamesHelper.this.activity, signInFailedText, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSignInSucceeded() {
                    Toast.makeText(PlayGamesHelper.this.activity, signedInText, Toast.LENGTH_LONG).show();
                    ScoreSubmitter scoreSubmitter = new ScoreSubmitter(PlayGamesHelper.this.activity);
                    // push the locally stored scores once signed in
                    for (int i = 0; i < PlayGamesHelper.this.achievementIds.length; i++) {
                        String[] ids = PlayGamesHelper.this.achievementIds;
                        Games.Leaderboards.submitScore(PlayGamesHelper.this.client.getApiClient(), ids[i], scoreSubmitter.getScore(ids[i]));
                    }
                }
            };
            this.client.setup(this.signInCallback);
        }
    }

    public void signIn() {
        if (this.appId.length() > 0) {
            this.client.signIn();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.appId.length() > 0) {
            this.client.onActivityResult(requestCode, resultCode, data);
            // When one of this class's screens returns with result code 10001, the client is
            // disconnected.
            if (resultCode == 10001 && (requestCode == this.leaderboardRequestCode || requestCode == this.achievementRequestCode)) {
                this.client.disconnect();
            }
        }
    }

    public void submitScore(int score, boolean keepHigher, String leaderboardId) {
        // The local save happens first and regardless of sign-in, so scores made offline are kept
        // and sent later by the sign-in callback.
        new ScoreSubmitter(this.activity).saveScore(score, leaderboardId, keepHigher);
        if (this.appId.length() > 0 && this.client.isSignedIn()) {
            Games.Leaderboards.submitScore(this.client.getApiClient(), leaderboardId, score);
        }
    }

    public void showLeaderboard(String leaderboardId) {
        if (this.appId.length() > 0) {
            // When the user is not signed in, a request to view starts sign-in instead, and the
            // user must ask again afterwards.
            if (this.client.isSignedIn()) {
                this.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(this.client.getApiClient(), leaderboardId), this.leaderboardRequestCode);
            } else {
                signIn();
            }
        }
    }

    public int getAchievementState(String id) {
        // Reads only the local store, not the online service.
        return new ScoreSubmitter(this.activity).getScore(id);
    }

    public void showAchievements() {
        if (this.appId.length() > 0) {
            if (this.client.isSignedIn()) {
                this.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(this.client.getApiClient()), this.achievementRequestCode);
            } else {
                signIn();
            }
        }
    }

    public void signOut() {
        if (this.appId.length() > 0) {
            this.client.signOut();
        }
    }

    public void unlockAchievement(String achievementId) {
        if (this.appId.length() > 0 && this.client.isSignedIn()) {
            Games.Achievements.unlock(this.client.getApiClient(), achievementId);
        }
    }

    public void disconnect() {
        if (this.appId.length() > 0) {
            // Forwards to the client's onStop.
            this.client.onStop();
        }
    }
}
