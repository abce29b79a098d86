/*
 * Drives a full app start under Robolectric against a local backend and saves a picture of the
 * main screen. It accepts the privacy dialog, then follows each started intent from the start
 * screen through splash into the main activity. Finally it draws the decor view into a bitmap and
 * writes it as a PNG under target.
 */
package elf.wallpaper.animation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import elf.wallpaper.animation.activity.SplashActivity;
import elf.wallpaper.animation.activity.StartActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app in its host (README: mvn -B test -Dtest=LaunchApp); not a test of a job. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The app's requests go to the address held in the rxhttp.server property, so the property
        // is set before any activity is built.
        System.setProperty("rxhttp.server", BackendServer.start());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_yes).performClick();
        Intent splashIntent = shadowOf(start).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Splash moves on only after its own work ends, so the main looper is pumped until it
        // starts the next screen.
        Intent mainIntent = TestUtil.waitForStarted(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().visible().get();
        TestUtil.waitUntil(() -> true);
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; calling visible() on the main activity
        // is what attaches the window and gives it a size.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: target/main-screen.png");
        BackendServer.stop();
    }
}
