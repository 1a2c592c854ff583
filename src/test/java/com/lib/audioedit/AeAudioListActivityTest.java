/*
 * Tests the audio picking screen under Robolectric, using real media made by the host's ffmpeg,
 * found on the PATH, in the emulated Music folder. Each test opens the activity with duration
 * bounds and waits for a tab's list to fill. It then drives a tool by clicks, the confirm dialog
 * and the format popup. Results are checked through the next started activity, the written file,
 * ffmpeg's measured volume and the rows in the record database. The static helpers make, volume,
 * waitUntil and confirm are also used by AeVolumeAdjustActivityTest.
 */
package com.lib.audioedit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.mime.audioList.AeAudioListActivity;
import com.lib.audioedit.mime.audioList.AeAudioListFragment;
import com.lib.audioedit.mime.audioList.AeSoundEffectFragment;
import com.lib.audioedit.mime.audioList.AeVideoListFragment;
import com.lib.audioedit.mime.banzou.AeAudioShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Device;
import host.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AeAudioListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File music = new File(Environment.getExternalStorageDirectory(), "Music");

    @Before
    public void setUp() {
        LocalServer.start();
        // ffmpeg won't create folders, so the Music folder must exist before make writes into it.
        music.mkdirs();
    }

    /** A file made by ffmpeg from a lavfi source, e.g. "sine=d=3". */
    static File make(File dir, String name, String lavfi, String... more) throws Exception {
        File f = new File(dir, name);
        // -nostdin keeps ffmpeg from waiting on input, and -y overwrites a file left by an earlier
        // test.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", lavfi));
        // The extra arguments come after the lavfi input and before the output path, so they can
        // add inputs or set output options; the output format follows the file's extension.
        cmd.addAll(List.of(more));
        cmd.add(f.getPath());
        // ffmpeg's log is discarded, and only its exit code 0 is asserted.
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start().waitFor());
        return f;
    }

    /** ffmpeg's volumedetect value ("mean_volume" or "max_volume") of the file's first seconds. */
    static double volume(File f, String key, double seconds) throws Exception {
        // -t before -i limits reading to the first seconds. volumedetect writes its report to
        // stderr, which is merged into stdout, while -f null discards the decoded audio.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-t", String.valueOf(seconds), "-i", f.getPath(),
                "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe can't block ffmpeg and hang the wait.
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        // For a report line "max_volume: -91.0 dB", the text after "max_volume: " is cut before "
        // dB" and parses to -91.0.
        String v = out.substring(out.indexOf(key + ": ") + key.length() + 2);
        return Double.parseDouble(v.substring(0, v.indexOf(" dB")));
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        // Each of up to 600 rounds runs 50 ms of main-looper time and sleeps 20 ms of real time,
        // so background work can finish and post its result.
        for (int i = 0; i < 600 && !ok; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            ok = done.getAsBoolean();
        }
        // The test fails here if the condition never became true.
        assertTrue(ok);
    }

    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs whatever the confirm click posted.
        shadowOf(getMainLooper()).idle();
    }

    private AeAudioListActivity open(String type) {
        Device.install(app);
        // The bounds are in milliseconds, so 2 to 8 seconds; the 1 s and 9 s files of the media
        // test fall outside them.
        Intent intent = new Intent(app, AeAudioListActivity.class).putExtra("mintime", 2000).putExtra("maxtime", 8000);
        if (type != null) {
            intent.putExtra("type", type);
        }
        // setup drives the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(AeAudioListActivity.class, intent).setup().get();
    }

    private RecyclerView list(AeAudioListActivity activity, Class<? extends Fragment> tab) throws InterruptedException {
        RecyclerView[] found = new RecyclerView[1];
        // The fragments are searched on every round, because a tab's view may not exist yet. The
        // wait ends once that tab's recycler has laid out at least one row.
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.recycler);
                }
            }
            return found[0] != null && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    private static String name(RecyclerView list, int row) {
        // row is an index among the laid-out children, which matches the list position only while
        // the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(R.id.ad_name)).getText().toString();
    }

    @Test
    public void mediaTabKeepsDurationsWithinBoundsNewestFirst() throws Exception {
        make(music, "short.wav", "sine=d=1");
        // The 1 s and 9 s files are outside the 2 to 8 s bounds, so only three of the five files
        // are listed.
        make(music, "long.wav", "sine=d=9");
        File older = make(music, "a_old.wav", "sine=d=3");
        File newer = make(music, "b_new.mp3", "sine=d=5");
        // The modified times are now for b_new, now minus 30 s for c_mid and now minus 60 s for
        // a_old, which fixes the newest-first order checked below.
        older.setLastModified(System.currentTimeMillis() - 60_000);
        make(music, "c_mid.flac", "sine=d=4").setLastModified(System.currentTimeMillis() - 30_000);
        RecyclerView list = list(open(null), AeAudioListFragment.class);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("b_new.mp3", name(list, 0));
        assertEquals("c_mid.flac", name(list, 1));
        assertEquals("a_old.wav", name(list, 2));
    }

    /** Picks the only listed file, confirms, and returns the file the result screen opens with. */
    private File runTool(String type, String format) throws Exception {
        AeAudioListActivity activity = startTool(type, format);
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that was found.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AeAudioShowActivity.class.getName(), next[0].getComponent().getClassName());
        File out = new File(next[0].getStringExtra("path"));
        assertTrue(out.length() > 0);
        List<String> typed = new ArrayList<>();
        // The output must be recorded under the tool's own type.
        for (RecordEntity r : DatabaseManager.getInstance(app).getRecordDao().queryType(type)) typed.add(r.getPath());
        assertTrue(typed.contains(out.getPath()));
        List<String> edits = new ArrayList<>();
        // It must also be recorded under type_audio.
        for (RecordEntity r : DatabaseManager.getInstance(app).getRecordDao().queryType("type_audio")) edits.add(r.getPath());
        assertTrue(edits.contains(out.getPath()));
        return out;
    }

    /** Picks the only listed file, confirms and, for a conversion, chooses the format. */
    private AeAudioListActivity startTool(String type, String format) throws Exception {
        AeAudioListActivity activity = open(type);
        list(activity, AeAudioListFragment.class).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        confirm();
        if (format != null) {
            // The format popup's content holds one TextView per format, and the one whose text
            // equals format is clicked.
            ViewGroup choices = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
            for (int i = 0; i < choices.getChildCount(); i++) {
                if (((TextView) choices.getChildAt(i)).getText().toString().equals(format)) {
                    choices.getChildAt(i).performClick();
                }
            }
        }
        return activity;
    }

    @Test
    public void conversionAndReverseWriteTheirFilesAndRecords() throws Exception {
        // one second of silence, then two of tone
        File in = make(music, "in.wav", "sine=d=2", "-af", "adelay=1000");
        // in.wav is converted to mp3 first.
        File mp3 = runTool("type_transformation", "mp3");
        assertTrue(mp3.getName().endsWith(".mp3"));
        // The first half second of the mp3 stays below -60 dB, so the leading silence survived the
        // conversion.
        assertTrue(volume(mp3, "max_volume", 0.5) < -60);

        // The converted file is deleted before the reverse run, which again picks the first listed
        // row.
        mp3.delete();
        File reversed = runTool("type_inverted", null);
        assertTrue(reversed.getName().endsWith(".wav"));
        // The input still starts silent, so reversing wrote a new file and left in.wav unchanged.
        assertTrue(volume(in, "max_volume", 0.5) < -60);
        // The reversed file starts loud because the tone now comes first and the silence last.
        assertTrue(volume(reversed, "max_volume", 0.5) > -30);
    }

    /** The tool's failure toast is shown; nothing is opened or recorded. */
    private void assertFailed(AeAudioListActivity activity, String toast, String type) throws Exception {
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryType(type).isEmpty());
    }

    @Test
    public void aFailedConversionReverseOrExtractionIsReportedAsSuch() throws Exception {
        // These arguments add a one-frame red image as a second input, map both inputs' streams
        // and store the image as an mjpeg attached picture.
        String[] cover = {"-f", "lavfi", "-i", "color=c=red:s=64x48:d=1", "-map", "0", "-map", "1", "-frames:v", "1",
                "-c:v", "mjpeg", "-disposition:v", "attached_pic"};
        // an m4a file can't hold the mp3's cover picture
        File mp3 = make(music, "cover.mp3", "sine=d=3", cover);
        // The conversion's failure toast must appear, with no activity started and no record of
        // that type.
        assertFailed(startTool("type_transformation", "m4a"), "格式转换失败,请重试", "type_transformation");
        mp3.delete();
        // reversing the m4a's cover turns it into a video that an m4a file can't hold
        make(music, "cover.m4a", "sine=d=3", cover);
        assertFailed(startTool("type_inverted", null), "音频倒放失败,请重试", "type_inverted");

        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // This video has no audio stream, since only a colour source is used, so extracting audio
        // from it must fail.
        make(movies, "mute.mp4", "color=c=blue:s=64x48:d=3", "-pix_fmt", "yuv420p");
        AeAudioListActivity activity = open(null);
        list(activity, AeVideoListFragment.class).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        // Only the extraction's failure toast is checked here.
        waitUntil(() -> "音频提取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void soundEffectDownloadsThenIsPickedAndAFailureIsReported() throws Exception {
        AeAudioListActivity activity = open(null);
        RecyclerView list = list(activity, AeSoundEffectFragment.class);
        String title = name(list, 0);
        // Clicking the first sound effect downloads it, and its title then shows as the chosen
        // effect.
        list.getChildAt(0).performClick();
        TextView chosen = activity.findViewById(R.id.tv_se_name);
        waitUntil(() -> chosen.getText().toString().equals(title));
        // Extra idle time lets the row rebind before its status text is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已下载", ((TextView) list.getChildAt(0).findViewById(R.id.ad_artist)).getText().toString());

        // downMusic is called directly with an address that has no file, to reach the failure
        // path.
        activity.downMusic("https://resource.appvendor.example/se/missing", "缺失", 1);
        waitUntil(() -> "下载失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // No file named after the failed title may remain in the app's "se" folder.
        assertFalse(new File(app.getExternalFilesDir("se"), "缺失").exists());
    }
}
