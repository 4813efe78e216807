// Stand-in for Play Games' achievements (a sign-in service, not served here): keeps the unlocked ids.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashSet;
import java.util.Set;

public class Achievements {
  private final Set<String> unlocked = new LinkedHashSet<>();

  public synchronized void unlock(GoogleApiClient client, String achievementId) {
    unlocked.add(achievementId);
    Log.i("Achievements", "unlocked " + achievementId);
  }

  public Intent getAchievementsIntent(GoogleApiClient client) {
    return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
  }
}
