/*
 * Plays short effects through a SoundPool and loops one background track through a MediaPlayer.
 * The paused flag silences effects and blocks startMusic, while state records that pauseMusic
 * stopped the music so resumeMusic can restart it. startMusic releases and recreates the player
 * because a stopped MediaPlayer must be prepared again before it can start.
 */
package app.ui.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundPlayer {
  public SoundPool soundPool;
  int resId;
  MediaPlayer mediaPlayer;
  boolean loaded = false;
  boolean playing = false;
  /**
   * Only the value 1 is tested, in resumeMusic.
   */
  int state = 0 /** stopped */;
  boolean paused = false;
  HostActivity activity;

  public SoundPlayer(HostActivity activity, int resId) {
    this.activity = activity;
    // Routes the hardware volume keys to the music stream that both players use.
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    this.resId = resId;
    this.mediaPlayer = MediaPlayer.create(activity, this.resId );
  }

  public void pause() {
    paused = true;
  }

  public void playSound(int sound) {
    // A sound id of 0 means no sound and is skipped.
    if (sound != 0) {
      if (!isLoaded() && !isPaused()) {
        soundPool.play(sound, 1, 1, 0, 0, 1);
      }
    }
  }

  public void playRandomSound(int[] sounds) {
    // Math.random is in [0,1), giving an index from 0 to length-1; e.g. length 3 and 0.7 give 2.
    // An empty array throws on the lookup.
    int i = (int) (Math.random() * sounds.length);
    if (sounds[i] != 0) {
      if (!isLoaded() && !isPaused()) {
        soundPool.play(sounds[i], 1, 1, 0, 0, 1);
      }
    }
  }

  public void pauseMusic() {
    // The player is kept but stopped, so a later resume starts the track from the beginning.
    stopMusic();
    state = 1 /** paused */;
  }

  public void startMusic() {
    // Does nothing if music is already playing or the paused flag is set.
    if (!isPlaying() && !isPaused()) {
      if (mediaPlayer != null) {
        mediaPlayer.release();
      }
      mediaPlayer = MediaPlayer.create(activity, resId);
      mediaPlayer.start();
      mediaPlayer.setVolume(0.4f, 0.4f);
      mediaPlayer.setLooping(true);
      playing = true;
      state = 2 /** started */;
    }
  }

  public void stopMusic() {
    if (mediaPlayer != null) {
      this.mediaPlayer.stop();
    }
    // Cleared even with no player, so the next startMusic goes ahead.
    playing = false;
  }

  public boolean isPaused() {
    return this.paused;
  }

  public boolean isPlaying() {
    return this.playing;
  }

  public boolean isLoaded() {
    return this.loaded;
  }

  public boolean togglePause() {
    if (isPaused()) {
      unpause();
    } else {
      pause();
    }
    return isPaused();
  }

  public void unpause() {
    this.paused = false;
  }

  public void resumeMusic() {
    if (this.state == 1 /** paused */) {
      startMusic();
    }
  }

}
