/*
 * Tests the text-dubbing screen and its music chooser under Robolectric. Before each test,
 * LocalServer and Device are started and RxJava's schedulers are replaced with trampoline, so
 * speech synthesis, downloads and saves finish inside the click that starts them. The first test
 * types text, sets the speed through a popup, and checks that preview writes a file without adding
 * a record while save adds one. The second downloads the first track in the music list, returns it
 * to the dubbing screen and compares a save with the music against a save without it.
 */
package com.v.dub.ui.mime.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.v.dub.R;
import com.v.dub.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import host.Device;
import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AudioCreateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // LocalServer is started before Device.install and before any screen is built.
        LocalServer.start();
        Device.install(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        // Runs posted main-looper work, so popup windows and toasts exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AudioCreateActivity typed(String text) {
        // The activity is set up before the text is entered, so its text-change handling sees the
        // typing.
        AudioCreateActivity a = Robolectric.buildActivity(AudioCreateActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_text)).setText(text);
        return a;
    }

    /** A view of the popup shown last. */
    private static View pop(int id) {
        // Idles so that a popup shown through a post has already added its window.
        idle();
        // The last window view is the one added most recently, which is taken to be the newest
        // popup; findViewById returns null if that window lacks the id.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1).findViewById(id);
    }

    @Test
    public void typedTextIsPreviewedThenSavedWithItsRecord() {
        AudioCreateActivity a = typed("hello from the dubbing screen");
        // The counter shows characters typed out of 10000; the typed text is 29 characters long.
        assertEquals("29/10000", ((TextView) a.findViewById(R.id.tv_size)).getText().toString());
        a.findViewById(R.id.tv_speed).performClick();
        ((SeekBar) pop(R.id.seekBar)).setProgress(100);
        // Confirming with the bar at 100 sets the speed label to 1.5.
        pop(R.id.iv_ok).performClick();
        assertEquals("语速 1.5", ((TextView) a.findViewById(R.id.tv_speed)).getText().toString());

        // Preview must write one file into the dearxy folder under the app's external files
        // directory and leave the record table empty.
        a.findViewById(R.id.tv_preview).performClick();
        idle();
        assertTrue(DatabaseManager.getInstance(app).getRecordToAudioDao().queryAll().isEmpty());
        assertEquals(1, new File(app.getExternalFilesDir(null), "dearxy").list().length);

        // The save runs inline on the trampoline, so its toast can be read without idling.
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<RecordToAudioEntity> records = DatabaseManager.getInstance(app).getRecordToAudioDao().queryAll();
        assertEquals(1, records.size());
        assertEquals("hello from the dubbing screen", records.get(0).getText());
        // The default voice's name is stored with the record.
        assertEquals("小怡", records.get(0).getName());
        assertTrue(records.get(0).getFilePath().startsWith(FileUtils.getSavePath(app)));
        // The saved file is passed to Device.registerMedia, whose returned number must exceed
        // 1000. The second test compares that number for two saves.
        assertTrue(Device.registerMedia(records.get(0).getFilePath()) > 1000);
    }

    @Test
    public void downloadedMusicIsChosenAndMixedUnderTheSpeech() throws Exception {
        MusicActivity m = Robolectric.buildActivity(MusicActivity.class).setup().get();
        idle();
        RecyclerView rows = m.findViewById(R.id.recycler);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // Before downloading, the done mark is hidden and clicking the row only shows a prompt
        // toast.
        assertEquals(View.GONE, row.findViewById(R.id.iv_down_ok).getVisibility());
        row.performClick();
        assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.iv_down).performClick();
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // After idling, the row is fetched again, because the adapter may have rebound it to a new
        // view holder.
        idle();
        rows = m.findViewById(R.id.recycler);
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_down_ok).getVisibility());
        // Clicking a downloaded row finishes the chooser with RESULT_OK and a path to a non-empty
        // file.
        row.performClick();
        Intent chosen = shadowOf(m).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        assertTrue(new File(chosen.getStringExtra("path")).length() > 0);

        AudioCreateActivity a = typed("music under words");
        // The first save has no music, giving the plain record.
        a.findViewById(R.id.tv_save).performClick();
        a.findViewById(R.id.tv_music).performClick();
        // tv_02 in the popup starts the music chooser; the intent the test captured earlier is
        // returned as its result.
        pop(R.id.tv_02).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        // The music label shows the name extra from the chooser's result.
        assertEquals(chosen.getStringExtra("name"), ((TextView) a.findViewById(R.id.tv_music)).getText().toString());
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<RecordToAudioEntity> records = DatabaseManager.getInstance(app).getRecordToAudioDao().queryAll();
        // queryAll lists the mixed save at index 0 and the plain save at index 1 here.
        File mixed = new File(records.get(0).getFilePath()), plain = new File(records.get(1).getFilePath());
        // same speech, same length, other samples
        assertTrue(Math.abs(Device.registerMedia(plain.getPath()) - Device.registerMedia(mixed.getPath())) < 100);
        // Identical bytes would mean the music was not mixed in.
        assertTrue(mixed.length() > 0 && !Arrays.equals(Files.readAllBytes(plain.toPath()), Files.readAllBytes(mixed.toPath())));
    }
}
