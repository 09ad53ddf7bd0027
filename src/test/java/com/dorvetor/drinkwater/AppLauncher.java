/*
 * launch drives everything. run starts the screen an intent names, and follow keeps starting
 * whatever the current screen asks to open, until none appears within the wait. Each start builds
 * the activity with Robolectric's full setup, lets the app settle and saves a bitmap of its decor
 * view. Both runs share one test method, so the second run sees the preferences and database left
 * by the first, and that is what takes it past the profile.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a device would: the manifest's launcher activity, then every
 * screen the app opens, with the main looper and the app's background work running in between.
 * Prints each screen's name and saves a picture of it under target/screens. It shows a first run
 * (splash, then the first-run profile, where it taps Go as a user accepting the defaults) and a
 * later run (splash, then Home).
 *
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTest {
    /**
     * shots numbers the pictures in the order taken, so the files sort by sequence.
     */
    private final File folder = new File("target/screens");
    private int shots;

    @Test
    public void launch() throws Exception {
        // An existing folder is kept; a picture with the same number and name as an earlier one
        // overwrites it.
        folder.mkdirs();
        System.out.println("First run");
        Activity profile = run(launcherIntent());
        // follow then polls the profile screen for the intent that Go leads to and starts it, so
        // the first run ends on whatever opens after the profile.
        profile.findViewById(R.id.viewGo).performClick();
        follow(profile);
        System.out.println("Later run");
        run(launcherIntent());
    }

    private Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // start loads the activity class named by this intent's component, which here is the
        // manifest's launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the screen the intent names and follows the screens it opens; returns the last one. */
    private Activity run(Intent intent) throws Exception {
        Activity activity = start(intent);
        return follow(activity);
    }

    private Activity follow(Activity activity) throws Exception {
        // Ends when a screen opens nothing within waitForNext's limit, and that screen is
        // returned.
        for (Intent next; (next = waitForNext(activity)) != null; ) {
            activity = start(next);
        }
        return activity;
    }

    private Activity start(Intent intent) throws Exception {
        // The class is loaded by name, so any activity the app opens can be built, not only those
        // this test imports.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the window has a laid-out
        // decor view to draw.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        Activity activity = controller.get();
        System.out.println("Screen: " + screen.getSimpleName());
        save(activity, screen.getSimpleName());
        return activity;
    }

    /** Lets the main looper and the background work run for a while; returns the screen the app opened, if any. */
    private Intent waitForNext(Activity activity) throws Exception {
        // There are up to 40 rounds of settle, and each is 5 times a 20 ms sleep plus 100 ms of
        // looper time. That gives about 4 s of wall time and 20 s of looper time before giving up.
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle();
        }
        return null;
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            // The real sleep lets background threads progress. idleFor then advances the main
            // looper's clock by 100 ms and runs what is due, including results those threads
            // posted back.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out size, which the qualifiers fix at 360 by 640 dp on
        // an xhdpi screen, that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The %02d prefix keeps the names sorting in capture order up to 99 pictures.
        File file = new File(folder, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument does not change PNG output, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
