/*
 * Keeps parallel lists of progress values and their per-step increments, indexed alike.
 */
package app.ui.game;

import java.util.ArrayList;

public class ProgressTracker {
  ArrayList<Float> progress;
  ArrayList<Float> increments;

  public ProgressTracker() {
    progress = new ArrayList<Float>();
    increments = new ArrayList<Float>();
  }

  public void advance() {
    for (int i = 0; i < progress.size(); i++) {
      float p = progress.get(i);
      // Wraps to 0 once a value reaches 1; e.g. 0.9 with increment 0.2 becomes 1.1, then 0.
      progress.set(i, p >= 1.0f ? 0.0f : p + increments.get(i));
    }
  }
}
