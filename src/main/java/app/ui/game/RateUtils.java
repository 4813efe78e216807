/*
 * Counts calls in shared preferences and, at set counts, shows a dialog asking the user to rate
 * the app in the store. The preference helpers store ints under the given key prefixed with
 * "pref". Accepting opens the store page and saves 100, which ends the counting and prompting for
 * good.
 */
package app.ui.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public class RateUtils {
    public static int getPrefInt(String key, Activity activity) {
        // Missing keys read as 0.
        return PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("pref" + key, 0);
    }

    public static void setPrefInt(int value, String key, Activity activity) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        edit.putInt("pref" + key, value);
        // commit writes synchronously, so the next read sees the new count.
        edit.commit();
    }

    public static void openStore(Activity activity, String storeMissingText) {
        // Targets the store page of this app's own package; if no app handles the link, a toast
        // with storeMissingText is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, storeMissingText, Toast.LENGTH_LONG).show();
        }
    }

    public static boolean showRatePrompt(final FragmentActivity activity, int promptAt, String title, String message, final String storeMissingText, String positiveLabel, String negativeLabel) {
        // counts launches up to 100; 100 also marks "already rated"
        if (getPrefInt("rate", activity) < 100) {
            setPrefInt(getPrefInt("rate", activity) + 1, "rate", activity);
            // With promptAt 5 the dialog appears on the 5th and 20th counted calls; declining
            // changes nothing, so the second prompt still comes.
            if (getPrefInt("rate", activity) == promptAt || getPrefInt("rate", activity) == promptAt * 4) {
                InputDialogFragment inputDialogFragment = new InputDialogFragment();
                inputDialogFragment.setup(title, message, positiveLabel, negativeLabel, activity);
                inputDialogFragment.show(activity.getSupportFragmentManager(), title);
                inputDialogFragment.setPositiveListener(new InputDialogFragment.PositiveListener() {
                    @Override
                    public void onPositiveInput(String input) {
                        RateUtils.openStore(activity, storeMissingText);
                        RateUtils.setPrefInt(100, "rate", activity);
                    }
                });
                inputDialogFragment.setNegativeListener(new InputDialogFragment.NegativeListener() {
                    @Override
                    public void onNegativeInput(String input) {
                    }
                });
                // Returns true only when the dialog was shown on this call.
                return true;
            }
            return false;
        }
        return false;
    }
}
