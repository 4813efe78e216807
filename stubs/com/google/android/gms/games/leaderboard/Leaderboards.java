// Stand-in for Play Games' leaderboards (a sign-in service, not served here): keeps the best score
// per board.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
  private final Map<String, Long> best = new HashMap<>();

  public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
    best.merge(leaderboardId, score, Math::max);
    Log.i("Leaderboards", leaderboardId + "=" + best.get(leaderboardId));
  }

  public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
    return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
  }
}
