import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.altenex.unerriar.GameField;
import com.altenex.unerriar.ViewIds;
import com.altenex.unerriar.utils.GamersViewControler;
import com.altenex.utils.RemoteKeys;

import deposit.DepositServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app's screens in Robolectric, its host here (see README):
 * mvn -q test -Dtest=Start#offer -Doffer=URL, and mvn -q test -Dtest=Start#game.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void offer() throws Exception {
    DepositServer server = new DepositServer();
    System.setProperty("deposit.url", server.url());
    Intent launch = new Intent(RuntimeEnvironment.getApplication(), GamersViewControler.class)
        .putExtra(RemoteKeys.accessor.getKey(), System.getProperty("offer", "https://example.com/offer?id=1"));
    GamersViewControler screen = Robolectric.buildActivity(GamersViewControler.class, launch).setup().get();
    Thread.sleep(1000); // the first deposit check
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("loaded: " + shadowOf((WebView) screen.findViewById(ViewIds.webView)).getLastLoadedUrl());
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.tag.equals("AppsFlyer") || item.tag.equals("FirebaseAnalytics")) {
        System.out.println("event: " + item.tag + " " + item.msg);
      }
    }
    server.stop();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void game() throws Exception {
    GameField game = Robolectric.buildActivity(GameField.class).setup().get();
    View window = game.getWindow().getDecorView();
    Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(frame));
    File file = new File("target/game.png");
    try (OutputStream out = new FileOutputStream(file)) {
      frame.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("frame: " + file.getAbsolutePath());
  }
}
