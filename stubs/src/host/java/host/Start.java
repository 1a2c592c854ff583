// The start command (README): runs the app under Robolectric, its host here, from the manifest's launcher
// with the local server and the device stand-in up; follows the screens the app opens by itself, prints
// what each shows and leaves a PNG of it in target/. -Danswer=yes or no answers the privacy dialog.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.dub.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        LocalServer.start();
        Device.install(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = null;
        // The launcher counts down on real time: wait for the dialog or the next screen.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) break;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) break;
        }
        show(activity, "launcher");
        if (dialog != null && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), "privacy dialog", "launcher-dialog");
            String answer = System.getProperty("answer", "");
            if (answer.isEmpty()) {
                System.out.println("(answer the dialog with -Danswer=yes or -Danswer=no)");
                return;
            }
            dialog.findViewById(answer.equals("yes") ? android.R.id.button1 : android.R.id.button2).performClick();
            shadowOf(getMainLooper()).idle();
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                System.out.println("== the app exited");
                return;
            }
        }
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(c, next).setup().get();
                for (int j = 0; j < 20; j++) {
                    Thread.sleep(50);
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                show(activity, c.getSimpleName());
                return;
            }
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName(), name);
    }

    private static void show(View root, String title, String name) throws Exception {
        System.out.println("== " + title);
        print(root);
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file + ")");
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
