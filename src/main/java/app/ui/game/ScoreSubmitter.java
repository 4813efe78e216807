package app.ui.game;

/** Keeps each board's score on the device. */
public class ScoreSubmitter {
    Scene scene;

    public ScoreSubmitter(Scene scene) {
        this.scene = scene;
    }

    public int getScore(String id) {
        return RateUtils.getPrefInt(id, this.scene);
    }

    /** With keepHigher, a score is only stored when it beats the stored one. */
    public void saveScore(int score, String id, boolean keepHigher) {
        if (!keepHigher || score > getScore(id)) {
            RateUtils.setPrefInt(score, id, this.scene);
        }
    }
}
