/*
 * Follows each to-text job of OneMainFragment from its grid button in MainActivity through the
 * pickers to the result screen, then checks the editor text and the saved RecordToTextEntity.
 * Inputs are made on the host and placed in external storage: speech by Festival's text2wave and
 * ffmpeg, an image drawn with AWT, and text files written directly. Each picker is built from the
 * intent the click started, and answer() delivers its result to MainActivity through
 * receiveResult, after which MainActivity starts the result screen that open() follows. The first
 * click builds MainActivity and keeps it in main and controller for the rest of the test.
 */
package com.v.dub.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;
import com.v.dub.ui.mime.main.MainActivity;
import com.v.dub.ui.mime.toText.AudioToTextActivity;
import com.v.dub.ui.mime.toText.BitmapToTextActivity;
import com.v.dub.ui.mime.toText.WebsiteToTextActivity;
import com.v.dub.ui.mime.toText.WordListActivity;
import com.v.dub.ui.mime.toText.WordToTextActivity;
import com.viterbi.common.baseUi.AudioListBaseActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import host.Device;
import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Tab one's to-text jobs, each started from its grid button in MainActivity and followed to the text and its record. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The external storage root, where the pickers look for the inputs the tests write.
     */
    private File dir;
    private MainActivity main;
    /**
     * Kept so that a test can destroy MainActivity while a job is still pending.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        LocalServer.start();
        Device.install(app);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        dir = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Clicks a button of tab one (MainActivity fetches the keys on start). */
    private void click(int id) {
        // Builds the activity lazily on the first click and idles so that startup work finishes
        // first.
        if (main == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Clicks the view in every attached OneMainFragment; if none is attached, nothing is
            // clicked.
            if (f instanceof OneMainFragment) f.requireView().findViewById(id).performClick();
        }
    }

    private Intent started(Class<?> expected) {
        // Pops the next started intent and fails if its target is a different class.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The picker the click started chooses, and its result goes back to MainActivity. */
    private <T extends Activity> void answer(Class<T> picker, Consumer<T> choose) {
        Intent asked = started(picker);
        T p = Robolectric.buildActivity(picker, asked).setup().get();
        choose.accept(p);
        // Passes the code and intent the picker set back to MainActivity as a returning result,
        // which makes MainActivity start the next screen.
        shadowOf(main).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static void pickFirst(Activity album) {
        ((ListView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
    }

    /**
     * Depth-first search in child order that returns the first view of the class, or null.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    private static String editor(Activity a) {
        return ((TextView) a.findViewById(R.id.et_text)).getText().toString();
    }

    private RecordToTextEntity record(String type) {
        // Returns the first record of the type in queryAll order, or fails with an error naming
        // the missing type.
        return DatabaseManager.getInstance(app).getRecordToTextDao().queryAll().stream()
                .filter(r -> type.equals(r.getType())).findFirst().orElseThrow(() -> new AssertionError("no " + type));
    }

    private static void run(String... cmd) throws Exception {
        // inheritIO sends the tool's output to the test log, and a non-zero exit code fails the
        // test.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** Festival's speech of the words, padded to 3 s, muxed by ffmpeg with the given inputs (none for a plain wav). */
    private File speech(String name, String... inputs) throws Exception {
        // The text and raw speech files in the cache are reused on every call, while the output
        // goes into external storage under the given name.
        File txt = new File(app.getCacheDir(), "say.txt"), wav = new File(app.getCacheDir(), "say.wav"), out = new File(dir, name);
        Files.write(txt.toPath(), "open the door please".getBytes());
        // Festival speaks the phrase with the voice named in -eval and writes it to say.wav.
        run("text2wave", "-eval", "(voice_cmu_us_slt_arctic_hts)", "-o", wav.getPath(), txt.getPath());
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(List.of(inputs));
        // Extra inputs come before the speech input; apad adds silence and -t 3 cuts the output at
        // 3 s, so every file lasts exactly 3 s. For talk.mp4, the lavfi input is a 3 s blue 64x48
        // picture that becomes the video track.
        cmd.addAll(List.of("-i", wav.getPath(), "-af", "apad", "-t", "3", "-b:a", "192k", out.getPath()));
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** The picked video's audio is extracted and recognised; the record names the video. */
    @Test
    public void videoIsExtractedAndRecognised() throws Exception {
        File video = speech("talk.mp4", "-f", "lavfi", "-i", "color=c=blue:s=64x48:d=3");
        click(R.id.tv_01);
        pickFirst(open(EasyPhotosActivity.class));
        Activity a = open(AudioToTextActivity.class);
        assertEquals("open the door please", editor(a));
        assertEquals(video.getPath(), record("type_text_video").getFilePath());

        // leaving the screen while the audio is extracted stops the job
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler; collecting them turns a crash
        // after disposal into a failed assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        click(R.id.tv_01);
        pickFirst(open(EasyPhotosActivity.class));
        controller.destroy();
        io.triggerActions();
        assertEquals(List.of(), crashes);
        // The earlier intents were already consumed, so null means the stopped job started no
        // result screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Audio picked in the audio list is recognised. */
    @Test
    public void pickedAudioIsRecognised() throws Exception {
        File wav = speech("talk.wav");
        click(R.id.tv_02);
        // The first ListView row in the audio list is the talk.wav just written.
        answer(AudioListBaseActivity.class, list -> find(list.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0));
        assertEquals("open the door please", editor(open(AudioToTextActivity.class)));
        assertEquals(wav.getPath(), record("type_text_audio").getFilePath());
    }

    /** The picked image is cropped, handed back to MainActivity and read by OCR. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageIsCroppedAndRead() throws Exception {
        // A 600x100 white image with black 40 px sans text, drawn on the host; the NATIVE graphics
        // mode lets Android decode and crop a real bitmap.
        BufferedImage im = new BufferedImage(600, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 100);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString("HELLO WORLD", 20, 65);
        ImageIO.write(im, "png", new File(dir, "line.png"));
        click(R.id.tv_04);
        pickFirst(open(EasyPhotosActivity.class));
        // The crop screen is accepted as built, with no change, and its result goes back to
        // MainActivity.
        answer(UCropActivity.class, crop -> { });
        assertEquals("HELLO WORLD", editor(open(BitmapToTextActivity.class)));
        assertEquals("HELLO WORLD", record("type_text_bitmap").getText());
    }

    /** The list shows only documents (or only subtitles in srt mode); the picked file's text is shown. */
    @Test
    public void documentsAndSubtitlesArePickedAndRead() throws Exception {
        Files.write(new File(dir, "a.txt").toPath(), "第一行\nsecond".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "b.srt").toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello srt\n".getBytes(StandardCharsets.UTF_8));
        // The list must hold exactly one entry, only a.txt in document mode and only b.srt in
        // subtitle mode, and its first row is clicked.
        Consumer<WordListActivity> first = list -> {
            RecyclerView r = list.findViewById(R.id.recycler);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, r.getAdapter().getItemCount());
            r.getChildAt(0).performClick();
        };
        click(R.id.tv_03);
        answer(WordListActivity.class, first);
        // A document's text is shown whole, line break included.
        assertEquals("第一行\nsecond", editor(open(WordToTextActivity.class)));
        record("type_text_word");
        click(R.id.tv_06);
        answer(WordListActivity.class, first);
        // A subtitle shows only its caption line, without the index and the times.
        assertEquals("Hello srt", editor(open(WordToTextActivity.class)));
        record("type_text_srt");
    }

    /** The website screen opens from the grid and reads a page. */
    @Test
    public void websiteScreenReadsAPage() {
        click(R.id.tv_05);
        Activity a = open(WebsiteToTextActivity.class);
        ((EditText) a.findViewById(R.id.et_link)).setText("news.example.com/page?text=From%20tab%20one");
        a.findViewById(R.id.tv_sure).performClick();
        assertEquals("From tab one", editor(a));
    }
}
