/*
 * Checks the privacy consent flow of LauncherActivity, whose dialog appears only after a wait.
 * after() polls a supplier, sleeping and advancing the main looper in 50 ms steps, until it
 * returns non-null. Agreeing starts MainActivity and stores the consent, so a second launch goes
 * straight to MainActivity without a new dialog. Declining finishes the launcher, kills the
 * process and stores nothing.
 */
package com.v.dub.ui.mime.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.v.dub.ui.mime.main.MainActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** The countdown runs on real time: waits up to 5 s for what the screen does after it. */
    private static <T> T after(Supplier<T> what) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s bound; if nothing appears it returns null, and the
        // caller's next use of the result fails the test.
        T t = null;
        for (int i = 0; i < 100 && t == null; i++) {
            Thread.sleep(50);
            // The sleep lets real-time timers fire, and idleFor runs the looper tasks posted
            // within that span.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            t = what.get();
        }
        return t;
    }

    private static AlertDialog privacyDialog() throws InterruptedException {
        AlertDialog d = after(ShadowAlertDialog::getLatestAlertDialog);
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void agreeingOpensTheMainScreenAndIsRemembered() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AlertDialog d = privacyDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = after(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication()));

        Robolectric.buildActivity(LauncherActivity.class).setup();
        main = after(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The latest dialog is still the first one, which shows that the second launch built none
        // because consent was stored.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void decliningExitsTheApp() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog d = privacyDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the posted finish and kill before the assertions.
        shadowOf(getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        // ShadowProcess records the kill of the app's own pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(RuntimeEnvironment.getApplication()));
    }
}
