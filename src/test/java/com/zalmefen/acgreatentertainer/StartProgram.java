/*
 * Launches the app, lets it run for a while, then prints every non-empty text the window shows and
 * saves a PNG drawing of that window. The start method waits on the activity from Program.launch
 * and then calls show. show walks the decor view with printTexts first, and only then draws the
 * view into a bitmap and writes the file.
 */
package com.zalmefen.acgreatentertainer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartProgram): the stand-in server starts, then
 * the program as a phone starts it; the texts that its screen shows are printed and the window is
 * drawn into target/screenshots/&lt;activity&gt;.png. Not part of the test run (its name is no
 * test's).
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartProgram extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = Program.launch().get();
        // Long.getLong reads the start.wait system property, so -Dstart.wait=10000 waits ten
        // seconds; without the property the wait is 3000.
        Program.idle(Long.getLong("start.wait", 3000));
        show(activity);
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's current size, so the view must already be laid out; a
        // width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screenshots on the first run; its result is ignored because it
        // returns false when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so the walk stops at a hidden
        // branch instead of printing texts the screen does not show.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
