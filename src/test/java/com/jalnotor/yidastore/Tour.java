/*
 * Walks through the app as a user would and saves screenshots of each step. It points the app at
 * the server given by the MALL_SERVER environment variable, or at a MallServer started here, and
 * accepts the agreement dialog. It then builds the main screen from the intent the guide started
 * and taps the four tabs in order. Native graphics mode and a fixed 360x640 dp configuration make
 * views draw real pixels at a set size. Each capture becomes a PNG named by its step number.
 */
package com.jalnotor.yidastore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import mallserver.MallServer;

/**
 * Example run (not part of the test suite): starts the app from its launcher intent against the
 * mall server at $MALL_SERVER (or one started here), taps through the first screens and saves
 * what each shows under target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Tour {

    @Test
    public void tour() throws Exception {
        String url = System.getenv("MALL_SERVER");
        // The property names the server that requests go to, as MallTestSupport sets it, and must
        // be set before the first activity is built.
        System.setProperty("mall.server", url != null ? url : MallServer.start(0).url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1-agreement");
        ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes).performClick();

        // Reusing the intent the accept button started gives MainActivity exactly what the guide
        // sent.
        Intent next = shadowOf(guide).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_classify, R.id.tv_tab_shop, R.id.tv_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            // Files are named 2-tab to 5-tab after 1-agreement, so they sort in the order they
            // were taken.
            save(main.getWindow().getDecorView(), (i + 2) + "-tab");
        }
    }

    /** Lets server replies and pictures arrive for two seconds. */
    private static void settle() throws InterruptedException {
        // A fixed loop rather than a condition: the tour asserts nothing and only gives replies
        // and images time to land.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void save(View root, String name) throws Exception {
        // Uses the view's laid-out size; a view with zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/tour", name + ".png");
        // Creates target/tour on first use; when it already exists, mkdirs returns false and that
        // is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
