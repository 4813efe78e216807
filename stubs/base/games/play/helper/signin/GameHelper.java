// Stand-in for the Play Games sign-in helper (a sign-in service, not served here): signing in always
// succeeds and tells the listener.
package base.games.play.helper.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
  public interface SignInListener {
    void onSignInFailed();

    void onSignInSucceeded();
  }

  private final GoogleApiClient apiClient = new GoogleApiClient();
  private SignInListener listener;
  private boolean debugLog;

  public GameHelper(Activity activity, int clientsToUse) {
  }

  public void enableDebugLog(boolean enabled) {
    debugLog = enabled;
  }

  public void setup(SignInListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike the Play Games helper, which connects asynchronously and can fail, this stub connects
   * at once and always reports success.
   */
  public void signIn() {
    apiClient.connect();
    if (debugLog) {
      Log.d("GameHelper", "signed in");
    }
    listener.onSignInSucceeded();
  }

  public boolean isSignedIn() {
    return apiClient.isConnected();
  }

  public GoogleApiClient getApiClient() {
    return apiClient;
  }

  public void onActivityResult(int requestCode, int responseCode, Intent data) {
  }

  public void signOut() {
    disconnect();
  }

  public void onStop() {
    disconnect();
  }

  public void disconnect() {
    apiClient.disconnect();
  }
}
