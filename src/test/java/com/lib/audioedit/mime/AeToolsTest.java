/*
 * Tests each audio tool screen the way a user drives it, with Robolectric and the real ffmpeg and
 * ffprobe command-line tools. Inputs are generated by ffmpeg's lavfi sources into a directory on
 * external storage. Outputs are measured for duration, streams and mean loudness, so a test checks
 * the sound that was written and not only the command that was built. RxJava's io and main-thread
 * schedulers are swapped for trampoline before each test, so a tool's encode runs inline on the
 * test thread. After a click the test idles the main looper, so posted toasts and dialogs exist
 * before the assertions read them. The save helper confirms the dialog, then finds the output path
 * through the record database using the tool's record type.
 */
package com.lib.audioedit.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.videoedit.VideoEditActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lib.audioedit.R;
import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.AudioEditVolumeEntity;
import com.lib.audioedit.mime.audioList.AeAudioListActivity;
import com.lib.audioedit.mime.banzou.AeAccompanimentActivity;
import com.lib.audioedit.mime.banzou.AeAudioNoiseActivity;
import com.lib.audioedit.mime.banzou.AeBlankActivity;
import com.lib.audioedit.mime.banzou.AeFadeInActivity;
import com.lib.audioedit.mime.banzou.AeStereoActivity;
import com.lib.audioedit.mime.banzou.AeVariableSpeedActivity;
import com.lib.audioedit.mime.banzou.AeVolumeAdjustActivity;
import com.lib.audioedit.mime.blend.AeBlendActivity;
import com.lib.audioedit.mime.cover.AeCoverActivity;
import com.lib.audioedit.mime.cropping.AeCroppingActivity;
import com.lib.audioedit.mime.edit.AeAudioEditActivity;
import com.lib.audioedit.mime.effects.AeEffectsActivity;
import com.lib.audioedit.mime.extract.AeAudioExtractActivity;
import com.lib.audioedit.mime.splicing.AeSplicingActivity;
import com.lib.audioedit.widget.pop.AEPopupWindowManager;
import com.v.dub.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Device;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Each tool screen driven as a user drives it, on inputs made with ffmpeg; outputs checked with ffprobe. */
@RunWith(RobolectricTestRunner.class)
public class AeToolsTest {
    /**
     * The Robolectric application, used as the context for intents and for the record database
     * lookup in save.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared input directory; every input that make writes goes here, and tests reuse names such
     * as a.wav because ffmpeg is run with -y.
     */
    private File dir;

    @Before
    public void setUp() {
        Device.install(app);
        // With trampoline, work scheduled on io or the main thread runs synchronously on the
        // caller. The ffmpeg job behind a confirm click has therefore finished when performClick
        // returns. Without this, the assertions would race the encode.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // mkdirs returns false when the directory already exists, which is harmless here.
        dir = new File(Environment.getExternalStorageDirectory(), "in");
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        // Resetting removes the trampoline handlers, so other test classes run in the same JVM get
        // the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs a command and returns its trimmed output, failing the test on a non-zero exit with the
     * output as the message. The assertion's AssertionError is an Error, so the catch below does
     * not wrap it. Only IO and interrupt exceptions are wrapped.
     */
    private static String run(String... cmd) {
        try {
            // stderr is merged into stdout, because ffmpeg writes its errors and volumedetect's
            // report to stderr; mean depends on this merge to see mean_volume.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // All output is read before waitFor, so a chatty process cannot block on a full pipe
            // while the test waits for it.
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(out, 0, p.waitFor());
            // Trimming drops the trailing newline, so a single ffprobe value such as 2.000000
            // parses directly.
            return out.trim();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** An input made by ffmpeg from a lavfi source, registered with the device. */
    private String make(String name, String source, String... opts) {
        // A file with the same name from an earlier call in the same test is overwritten.
        String path = new File(dir, name).getPath();
        // -f lavfi -i makes ffmpeg synthesize the input from a filter description. For example,
        // sine=f=440:d=4 is a 440 Hz tone lasting 4 s. -v error limits output to errors.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source));
        // The extra options sit between the input and the output path. They can be output options
        // such as -ac 2 or -af volume=0.25, or a second lavfi input, which is how the test videos
        // get a sound track.
        cmd.addAll(List.of(opts));
        // ffmpeg picks the container and codec from the output file's extension.
        cmd.add(path);
        run(cmd.toArray(new String[0]));
        // Every generated input goes through Device.registerMedia before any screen sees its path.
        Device.registerMedia(path);
        return path;
    }

    private static String probe(String path, String entries) {
        // nw=1:nk=1 prints bare values, one per line, without section wrappers or keys. A
        // two-stream query therefore comes back as, for example, video\naudio.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path);
    }

    private static double seconds(String path) {
        // A blank ffprobe answer makes parseDouble throw, which fails the test.
        return Double.parseDouble(probe(path, "format=duration"));
    }

    /** Mean volume in dB of the part from start for len seconds. */
    private static double mean(String path, double start, double len) {
        // -ss and -t before -i limit decoding to the window, for example 0.5 s to 2.5 s for
        // mean(path, 0.5, 2). volumedetect reports on stderr, -f null - discards the audio, and
        // -nostdin keeps ffmpeg off the test's input.
        String out = run("ffmpeg", "-nostdin", "-ss", "" + start, "-t", "" + len, "-i", path, "-af", "volumedetect", "-f", "null", "-");
        // The regex runs in DOTALL mode and keeps only the number after mean_volume. If that line
        // is missing, the whole output remains and parseDouble throws.
        String v = out.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1");
        // Digital silence reports -inf, which is mapped to -200 so that checks such as < -80 hold
        // for it.
        return v.equals("-inf") ? -200 : Double.parseDouble(v);
    }

    private <T extends AeToolActivity<?>> T open(Class<T> cls, String path) {
        // setup() takes the screen through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtra("path", path)).setup().get();
    }

    /** Clicks the view and returns the toast it led to. */
    private static String click(Activity a, int id) {
        // Reset first so that a toast from an earlier step is not reported. If the click shows no
        // toast, the result is null.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Runs tasks posted to the main looper, so a toast shown through a post is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * setChecked fires the button's checked-change listener only when the state changes. Checking
     * a second button in the group therefore replaces the first choice.
     */
    private static void check(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    /**
     * setProgress clamps to the bar's range and notifies its listener with fromUser false.
     */
    private static void seek(Activity a, int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
    }

    private static String cmd(AeToolActivity<?> a) {
        // Joins the tool's argument list with spaces, using a fixed output name and format, so
        // tests can assert on filter substrings.
        return String.join(" ", a.command("out.mp3", "mp3"));
    }

    /** Save, confirm, and the saved file that the tool recorded. */
    private String save(AeToolActivity<?> a) {
        // The first click only raises the confirmation dialog; any toast it shows is discarded by
        // the reset below.
        click(a, R.id.tv_save);
        ShadowToast.reset();
        // The encode runs inline because of the trampolined schedulers; the idle after it lets the
        // result toast appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // get(0) throws when the tool recorded nothing, so a save that wrote no record fails here.
        String path = DatabaseManager.getInstance(app).getRecordDao().queryType(a.recordType()).get(0).getPath();
        assertTrue(path, new File(path).length() > 0);
        return path;
    }

    /**
     * Stands in for the audio list screen. It asserts that the click started that screen for a
     * result, then returns an item under the audio extra whose URL is the path and whose title is
     * the file name.
     */
    private void pick(Activity a, int id, String path) {
        a.findViewById(id).performClick();
        // Consuming this intent means a later getNextStartedActivity call sees only what the
        // result caused.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AeAudioListActivity.class.getName(), asked.getComponent().getClassName());
        AudioItemBaseEntity item = new AudioItemBaseEntity();
        item.setUrl(path);
        item.setTitle(new File(path).getName());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("audio", item));
    }

    private static AppCompatActivity grid() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its grid views can be found as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        return host;
    }

    /** Clicks the grid's tool, picks the first video in the album and returns the screen it opened. */
    private static Intent album(AppCompatActivity host, int id) {
        // The click is expected to start the album screen; that screen is then built from the
        // recorded intent.
        host.findViewById(id).performClick();
        Intent asked = shadowOf(host).getNextStartedActivity();
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, asked).setup().get();
        ((ListView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        // Returns the next intent recorded after the album's first row is clicked.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void speedChangesTheLength() {
        AeVariableSpeedActivity a = open(AeVariableSpeedActivity.class, make("a.wav", "sine=f=440:d=4"));
        // Saving before any change gives a prompt toast instead of a dialog.
        assertEquals("请先调整播放速度", click(a, R.id.tv_save));
        // According to the command asserted next, progress 15 means atempo=2.0. A 4 s tone at
        // double tempo should come out at 4 / 2 = 2 s, which is checked at the end.
        seek(a, R.id.seek_speed, 15);
        assertTrue(cmd(a).contains("-af atempo=2.0 -f mp3"));
        // Playing swaps the controls, so the stop button becomes visible.
        a.findViewById(R.id.tv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_stop).getVisibility());
        assertEquals(2.0, seconds(save(a)), 0.1);
    }

    @Test
    public void fadesQuietTheStartAndAreBoundedByTheLength() {
        String in = make("a.wav", "sine=f=440:d=4");
        AeFadeInActivity a = open(AeFadeInActivity.class, in);
        assertEquals("请先设置淡入或淡出时长", click(a, R.id.tv_save));
        // A 3 s fade-in plus a 2 s fade-out is 5 s, which is more than the 4 s input, so saving is
        // refused with a toast.
        seek(a, R.id.seek_in, 3);
        seek(a, R.id.seek_out, 2);
        assertEquals("淡入淡出时长不能超过音频时长", click(a, R.id.tv_save));
        // 3 + 1 = 4 s fits. The fade-out then starts at 4 - 1 = 3.000, as the command shows.
        seek(a, R.id.seek_out, 1);
        assertTrue(cmd(a), cmd(a).contains("afade=t=in:st=0:d=3,afade=t=out:st=3.000:d=1"));
        String out = save(a);
        // The first half second sits at the start of a 3 s fade-in, so it must be more than 10 dB
        // below the input.
        assertTrue(mean(out, 0, 0.5) < mean(in, 0, 0.5) - 10);
        // The window from 3.6 s to 4.0 s lies inside the 1 s fade-out, so it must be at least 6 dB
        // quieter.
        assertTrue(mean(out, 3.6, 0.4) < mean(in, 3.6, 0.4) - 6);
    }

    @Test
    public void editRaisesTheVolumeAndShiftsTheToneAtTheSameLength() {
        // The input is scaled to a quarter of its amplitude, about -12 dB, before the screen
        // raises it.
        String in = make("a.wav", "sine=f=440:d=3", "-af", "volume=0.25");
        AeAudioEditActivity a = open(AeAudioEditActivity.class, in);
        assertEquals("请先调整音量、音调或淡入淡出", click(a, R.id.tv_save));
        // The edit button opens a popup whose seek bars set volume and tone; its own save button
        // applies them to the screen.
        a.findViewById(R.id.tv_edit).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((SeekBar) pop.findViewById(R.id.seekBar_01)).setProgress(200);
        ((SeekBar) pop.findViewById(R.id.seekBar_02)).setProgress(100);
        pop.findViewById(R.id.tv_save).performClick();
        // The parameter line reflects the popup: 200% volume, tone 100 and no fades.
        assertEquals("音量200%  音调100  淡入0秒  淡出0秒", ((TextView) a.findViewById(R.id.tv_params)).getText().toString());
        // A one-slot array holds the callback's value, because the lambda can only capture
        // effectively final locals.
        Object[] edited = new Object[1];
        // A second popup is opened directly through the manager with a null starting value, to
        // check that it passes its entity to the callback.
        new AEPopupWindowManager(a).shoAudioEditVolume(a.findViewById(R.id.tv_edit), null, (v, position, o) -> edited[0] = o);
        View fresh = shadowOf(app).getLatestPopupWindow().getContentView();
        ((SeekBar) fresh.findViewById(R.id.seekBar_01)).setProgress(150);
        fresh.findViewById(R.id.tv_save).performClick();
        assertEquals(150, ((AudioEditVolumeEntity) edited[0]).getVolumeProgress());
        // asetrate=88200 replays 44100 Hz audio at double rate, which raises the pitch an octave
        // and halves the length. atempo=0.5000 stretches it back, so the output stays at 3 s.
        assertTrue(cmd(a), cmd(a).contains("-af volume=2.00,aresample=44100,asetrate=88200,aresample=44100,atempo=0.5000 "));
        String out = save(a);
        // Doubling the amplitude adds 20·log10(2) ≈ 6.02 dB, allowed a 1.5 dB tolerance.
        assertEquals(mean(in, 0.5, 2) + 6, mean(out, 0.5, 2), 1.5);
        assertEquals(3.0, seconds(out), 0.15);
    }

    @Test
    public void splicingJoinsTheSecondAudio() {
        AeSplicingActivity a = open(AeSplicingActivity.class, make("a.wav", "sine=f=440:d=3"));
        assertEquals("请先选择第二段音频", click(a, R.id.tv_save));
        // The second input is a 2 s stereo mp3, which differs in both channel count and format
        // from the 3 s mono wav.
        pick(a, R.id.tv_add, make("b.mp3", "sine=f=660:d=2", "-ac", "2"));
        assertEquals("b.mp3", ((TextView) a.findViewById(R.id.tv_name03)).getText().toString());
        // Splicing gives 3 + 2 = 5 s.
        assertEquals(5.0, seconds(save(a)), 0.15);
    }

    @Test
    public void blendMixesTheSecondAudioUnderTheFirst() {
        // The first input is 4 s of digital silence, so any sound in the output comes from the
        // second input.
        AeBlendActivity a = open(AeBlendActivity.class, make("silence.wav", "anullsrc=d=4"));
        assertEquals("请先选择第二段音频", click(a, R.id.tv_save));
        pick(a, R.id.tv_add, make("b.wav", "sine=f=660:d=2"));
        String out = save(a);
        // The output length follows the 4 s first input, not the 2 s second one.
        assertEquals(4.0, seconds(out), 0.15);
        // The window from 0.2 s to 1.7 s lies inside the mixed-in tone.
        assertTrue(mean(out, 0.2, 1.5) > -40);
        // After the 2 s tone ends, only silence remains, which maps to about -200.
        assertTrue(mean(out, 2.5, 1.5) < -80);
    }

    @Test
    public void extractWritesTheVideosAudioAndReportsAVideoWithout() {
        // A 2 s, 64x48 test-pattern video with a sine track as a second lavfi input. -shortest
        // ends the file with the shorter stream.
        make("v.mp4", "testsrc=d=2:s=64x48", "-f", "lavfi", "-i", "sine=d=2", "-shortest");
        Intent next = album(grid(), com.v.dub.R.id.tv_02);
        // The extract screen is built from the intent that the album pick produced.
        AeAudioExtractActivity a = Robolectric.buildActivity(AeAudioExtractActivity.class, next).setup().get();
        String out = save(a);
        // The output holds one stream, and it is audio.
        assertEquals("audio", probe(out, "stream=codec_type"));
        assertEquals(2.0, seconds(out), 0.15);
        // This video has no audio stream, so extraction has nothing to write.
        AeAudioExtractActivity mute = open(AeAudioExtractActivity.class, make("mute.mp4", "testsrc=d=2:s=64x48"));
        click(mute, R.id.tv_save);
        // Confirming starts the job, whose failure shows the retry toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提取音频失败,请重试", ShadowToast.getTextOfLatestToast());
    }

    /** A video picked from the grid is trimmed between two chosen times and saved. */
    @Test
    public void videoEditTrimsThePickedVideo() throws InterruptedException {
        make("v.mp4", "testsrc=d=4:s=64x48", "-f", "lavfi", "-i", "sine=d=4", "-shortest");
        Intent next = album(grid(), com.v.dub.R.id.iv_video);
        Activity v = Robolectric.buildActivity(VideoEditActivity.class, next).setup().get();
        // The controls have no ids, so they are reached by their position in the root layout:
        // children 2 and 3 are the two seek bars, and child 4 is the save control.
        ViewGroup root = (ViewGroup) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) root.getChildAt(2)).setProgress(10);
        ((SeekBar) root.getChildAt(3)).setProgress(30);
        // Cleared so the loop below waits for a toast from this save only.
        ShadowToast.reset();
        root.getChildAt(4).performClick();
        // The trim finishes off the test thread here. The loop polls for up to 600 × 50 ms = 30 s,
        // idling the looper each turn so a posted toast can land.
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The toast text carries the saved path after a fixed prefix.
        String out = ShadowToast.getTextOfLatestToast().replace("已保存: ", "");
        assertEquals("video\naudio", probe(out, "stream=codec_type"));
        // Positions 10 and 30 are expected to cut 2 s out of the 4 s video.
        assertEquals(2.0, seconds(out), 0.2);
    }

    /** From the tool grid: the picked audio's centred voice is cancelled, then saved under the chosen name and format. */
    @Test
    public void accompanimentFromTheGridIsSavedUnderNameAndFormat() throws Exception {
        AppCompatActivity host = grid();
        // Both channels of the input are identical, so cancelling the centred part should leave
        // near silence, as checked below.
        pick(host, com.v.dub.R.id.tv_04, make("voice.wav", "sine=f=440:d=3", "-ac", "2"));
        // A successful pick makes the grid start the accompaniment screen with an explicit
        // component.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AeAccompanimentActivity.class.getName(), next.getComponent().getClassName());
        AeAccompanimentActivity a = Robolectric.buildActivity(AeAccompanimentActivity.class, next).setup().get();
        // The name is set through a dialog with an EditText and an OK button.
        a.findViewById(R.id.tv_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("banzou");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The format popup lists TextViews; the loop clicks the one that reads flac.
        a.findViewById(R.id.con_se_type).performClick();
        ViewGroup list = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("flac")) list.getChildAt(i).performClick();
        }
        String out = save(a);
        assertEquals("banzou.flac", new File(out).getName());
        // The output is flac and carries one channel.
        assertEquals("flac\n1", probe(out, "stream=codec_name,channels"));
        assertTrue(mean(out, 0, 3) < -80);

        // The file has a .wav name but contains text, so decoding it fails.
        File damaged = new File(dir, "damaged.wav");
        Files.write(damaged.toPath(), "not audio".getBytes());
        ShadowToast.reset();
        // Picking the damaged file shows the failure toast straight after the picker returns.
        pick(host, com.v.dub.R.id.tv_04, damaged.getPath());
        assertEquals("伴奏提取失败,请重试", ShadowToast.getTextOfLatestToast());
        // nothing was started after the picker
        assertEquals(AeAudioListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noiseReductionQuietsTheNoise() {
        // White noise at amplitude 0.01.
        String in = make("noise.wav", "anoisesrc=d=3:c=white:a=0.01");
        AeAudioNoiseActivity a = open(AeAudioNoiseActivity.class, in);
        assertEquals("请先选择降噪强度", click(a, R.id.tv_save));
        // rb_03 selects afftdn with a noise reduction of 30 dB and a noise floor of -40 dB, as the
        // next assertion shows.
        check(a, R.id.rb_03);
        assertTrue(cmd(a).contains("-af afftdn=nr=30:nf=-40 "));
        // The output must be more than 20 dB quieter over the window from 0.5 s to 2.5 s.
        assertTrue(mean(save(a), 0.5, 2) < mean(in, 0.5, 2) - 20);
    }

    @Test
    public void blankWritesSilenceOfTheChosenLength() {
        // Built without a path extra, because this tool writes audio without needing an input
        // file.
        AeBlankActivity a = Robolectric.buildActivity(AeBlankActivity.class).setup().get();
        assertEquals("请先设置时长", click(a, R.id.tv_save));
        // Bar position 3 is expected to give 3 s of silence.
        seek(a, R.id.seek_length, 3);
        String out = save(a);
        assertEquals(3.0, seconds(out), 0.15);
        assertTrue(mean(out, 0, 3) < -80);
    }

    @Test
    public void stereoMakesMonoOrSwapsTheChannels() {
        AeStereoActivity a = open(AeStereoActivity.class, make("a.wav", "sine=d=2", "-ac", "2"));
        assertEquals("请先选择声道", click(a, R.id.tv_save));
        check(a, R.id.rb_03);
        // pan swaps the channels by routing c1 to c0 and c0 to c1.
        assertTrue(cmd(a).contains("-af pan=stereo|c0=c1|c1=c0 "));
        // Checking rb_01 afterwards replaces the swap. The saved file is then mono.
        check(a, R.id.rb_01);
        assertEquals("1", probe(save(a), "stream=channels"));
    }

    @Test
    public void effectsFilterTheSound() {
        // A low 100 Hz tone.
        String in = make("low.wav", "sine=f=100:d=3");
        AeEffectsActivity a = open(AeEffectsActivity.class, in);
        assertEquals("请先选择特效", click(a, R.id.tv_save));
        check(a, R.id.rb_01);
        // rb_01 builds an aecho command.
        assertTrue(cmd(a).contains("-af aecho=0.8:0.88:60:0.4 "));
        // Whatever filter rb_04 applies must take more than 10 dB off a 100 Hz tone.
        check(a, R.id.rb_04);
        assertTrue(mean(save(a), 0.5, 2) < mean(in, 0.5, 2) - 10);
    }

    @Test
    public void coverIsWrittenIntoTheAudio() {
        AeCoverActivity a = open(AeCoverActivity.class, make("a.wav", "sine=d=2"));
        assertEquals("请先选择封面图片", click(a, R.id.tv_save));
        // wav is not among the formats this tool offers for saving.
        assertFalse(((AeToolActivity<?>) a).formats().stream().anyMatch(e -> e.getKey().equals("wav")));
        // A single red 64x48 frame used as the cover image.
        String image = make("c.png", "color=c=red:s=64x48", "-frames:v", "1");
        a.findViewById(R.id.tv_cover).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker answers with a file URI as the result data.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
        String out = save(a);
        // The output holds an mp3 audio stream followed by an mjpeg picture stream.
        assertEquals("mp3\nmjpeg", probe(out, "stream=codec_name"));
        // Only the second stream carries the attached_pic disposition.
        assertEquals("0\n1", probe(out, "stream_disposition=attached_pic"));
    }

    @Test
    public void croppingKeepsTheChosenPart() {
        AeCroppingActivity a = open(AeCroppingActivity.class, make("a.wav", "sine=d=4"));
        assertEquals("请先选择裁剪范围", click(a, R.id.tv_save));
        // A start position after the end position is refused before any dialog appears.
        seek(a, R.id.seek_start, 30);
        seek(a, R.id.seek_end, 10);
        assertEquals("结束时间需晚于开始时间", click(a, R.id.tv_save));
        seek(a, R.id.seek_start, 10);
        seek(a, R.id.seek_end, 30);
        // Positions 10 to 30 on a 4 s input are expected to keep 2 s.
        assertEquals(2.0, seconds(save(a)), 0.1);
    }

    /** Each grid tool that picks audio opens its own screen with the picked path. */
    @Test
    public void gridOpensEachToolWithThePickedAudio() {
        AppCompatActivity host = grid();
        // Each pair is a grid view id and the screen it must open after an audio pick.
        Object[][] tools = {{com.v.dub.R.id.iv_audio, AeAudioEditActivity.class}, {com.v.dub.R.id.tv_01, AeSplicingActivity.class},
                {com.v.dub.R.id.tv_03, AeBlendActivity.class}, {com.v.dub.R.id.tv_06, AeAudioNoiseActivity.class},
                {com.v.dub.R.id.tv_07, AeVariableSpeedActivity.class}, {com.v.dub.R.id.tv_08, AeEffectsActivity.class},
                {com.v.dub.R.id.tv_09, AeFadeInActivity.class}, {com.v.dub.R.id.tv_12, AeCoverActivity.class},
                {com.v.dub.R.id.tv_13, AeStereoActivity.class}, {com.v.dub.R.id.tv_14, AeVolumeAdjustActivity.class},
                {com.v.dub.R.id.tv_15, AeCroppingActivity.class}};
        for (Object[] t : tools) {
            // The path is never opened; only the intent the grid forwards is checked.
            pick(host, (Integer) t[0], "/sdcard/a.mp3");
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) t[1]).getName(), next.getComponent().getClassName());
            assertEquals("/sdcard/a.mp3", next.getStringExtra("path"));
        }
        // tv_10 opens the blank tool directly, without an audio pick.
        host.findViewById(com.v.dub.R.id.tv_10).performClick();
        assertEquals(AeBlankActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tool clicked before the screen is recreated (turned, say) still opens its editor with the picked audio. */
    @Test
    public void aToolPickedAcrossARecreationOpensItsEditor() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        c.get().findViewById(com.v.dub.R.id.tv_07).performClick();
        // The request code is captured before recreation, because the result is delivered to the
        // rebuilt activity under that same code.
        int requestCode = shadowOf(c.get()).getNextStartedActivityForResult().requestCode;
        // recreate destroys and rebuilds the activity; the fragment is restored by the fragment
        // manager from saved state.
        c.recreate();
        AudioItemBaseEntity item = new AudioItemBaseEntity();
        item.setUrl("/sdcard/a.mp3");
        // The result is dispatched through the rebuilt activity's ActivityResultRegistry. The
        // editor opens only if the fragment re-registered its launcher under the original code.
        c.get().getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("audio", item));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(AeVariableSpeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/a.mp3", next.getStringExtra("path"));
    }
}
