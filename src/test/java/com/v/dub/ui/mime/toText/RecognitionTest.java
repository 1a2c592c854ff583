/*
 * Robolectric tests that build their input on the host and check the editor text and the stored
 * record. One test draws an image with AWT; the other synthesises speech with the text2wave
 * command. setUp starts LocalServer and replaces the RxJava io and Android main schedulers with
 * trampoline, so work runs on the calling thread and finishes before setup() returns. It then
 * stores the recognition keys from MainPresenter.queryBaiduKey in shared preferences. tearDown
 * restores the default schedulers.
 */
package com.v.dub.ui.mime.toText;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;
import com.v.dub.entitys.BaiDuKeyEntity;
import com.v.dub.ui.mime.main.MainContract;
import com.v.dub.ui.mime.main.MainPresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Speech and OCR through the local server: the pieces joined into the editor, a record under the screen's type. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LocalServer.start();
        // Without the trampoline schedulers, the asserts would run before recognition had
        // delivered any text.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // the keys reach the preferences as MainActivity stores them
        new MainPresenter(new MainContract.View() {
            public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) {
                for (BaiDuKeyEntity k : list) {
                    SharedPreferencesUtil.putString(app, k.getType() + "_key", k.getKey());
                    SharedPreferencesUtil.putString(app, k.getType() + "_secret", k.getSecret());
                }
            }
            public void showLoadingDialog() { }
            public void hideLoadingDialog() { }
            public void hideLoading() { }
        }).queryBaiduKey("vtb_baidu_type_audio_identify_short,vtb_baidu_type_ocr_general");
    }

    @After
    public void tearDown() {
        // Resetting keeps the scheduler hooks from leaking into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String editorText(android.app.Activity a) {
        return ((android.widget.TextView) a.findViewById(R.id.et_text)).getText().toString();
    }

    /**
     * Fails unless exactly one record exists. It is also used after a failed run to show that no
     * second record was added.
     */
    private RecordToTextEntity onlyRecord() {
        List<RecordToTextEntity> all = DatabaseManager.getInstance(app).getRecordToTextDao().queryAll();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void imageLinesAreJoinedAndSavedAsBitmapRecord() throws Exception {
        // The image is a 600x160 white canvas with two black lines of text. The expected result
        // joins them with no separator between the lines.
        BufferedImage im = new BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString("HELLO", 20, 60);
        g.drawString("WORLD", 20, 130);
        File png = new File(app.getExternalFilesDir(null), "crop.png");
        ImageIO.write(im, "png", png);

        android.app.Activity a = Robolectric.buildActivity(BitmapToTextActivity.class,
                new Intent(app, BitmapToTextActivity.class).putExtra("path", png.getPath())).setup().get();

        assertEquals("HELLOWORLD", editorText(a));
        RecordToTextEntity r = onlyRecord();
        assertEquals("type_text_bitmap", r.getType());
        // The record keeps the path of the source image, not a copy of the file.
        assertEquals(png.getPath(), r.getFilePath());
        assertEquals("HELLOWORLD", r.getText());
    }

    @Test
    public void pickedAudioIsConvertedRecognisedAndSavedAsAudioRecord() throws Exception {
        File txt = new File(app.getExternalFilesDir(null), "say.txt");
        File wav = new File(app.getExternalFilesDir(null), "say.wav");
        Files.write(txt.toPath(), "open the door please".getBytes());
        // Writes the spoken sentence into a WAV file and blocks until the external command exits.
        new ProcessBuilder("text2wave", "-eval", "(voice_cmu_us_slt_arctic_hts)", "-o", wav.getPath(), txt.getPath())
                .inheritIO().start().waitFor();

        // The "start" extra is given as "audio", along with the file path.
        android.app.Activity a = Robolectric.buildActivity(AudioToTextActivity.class,
                new Intent(app, AudioToTextActivity.class).putExtra("path", wav.getPath()).putExtra("start", "audio"))
                .setup().get();

        assertEquals("open the door please", editorText(a));
        RecordToTextEntity r = onlyRecord();
        assertEquals("type_text_audio", r.getType());
        assertEquals(wav.getPath(), r.getFilePath());

        // This file has a .wav name but holds plain text. Opening it shows the conversion-failure
        // toast, and onlyRecord then confirms the record count is still one.
        File damaged = new File(app.getExternalFilesDir(null), "damaged.wav");
        Files.write(damaged.toPath(), "not audio".getBytes());
        Robolectric.buildActivity(AudioToTextActivity.class,
                new Intent(app, AudioToTextActivity.class).putExtra("path", damaged.getPath()).putExtra("start", "audio")).setup();
        assertEquals("格式转换失败,请重试", ShadowToast.getTextOfLatestToast());
        onlyRecord();
    }
}
