/*
 * Drives AudioCreatePresenter against the local server through a view that records the returned
 * path, the save flag and whether loading is showing. Setup starts LocalServer and routes both the
 * io and the main-thread schedulers to trampoline, so requestTts has finished by the time it
 * returns and the assertions can read the fields straight away. tearDown restores the default
 * schedulers.
 */
package com.v.dub.ui.mime.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AudioCreatePresenterTest {
    /**
     * Set only by requestTtsSuccess, so it stays null when the presenter rejects the answer.
     */
    private String path;
    /**
     * Boxed, so it is null until a success arrives, and unboxing it in assertTrue then throws
     * instead of passing.
     */
    private Boolean saved;
    private boolean loading;

    private final AudioCreateContract.View view = new AudioCreateContract.View() {
        public void requestTtsSuccess(String p, boolean isSave) { path = p; saved = isSave; }
        // Both hide methods clear the flag, so assertFalse(loading) holds whichever of them the
        // presenter calls.
        public void showLoadingDialog() { loading = true; }
        public void hideLoadingDialog() { loading = false; }
        public void hideLoading() { loading = false; }
    };

    @Before
    public void setUp() {
        LocalServer.start();
        // Trampoline runs each scheduled task on the calling thread, which makes the request
        // synchronous.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theServersWavIsSavedAndHandedBackWithItsFlag() throws Exception {
        new AudioCreatePresenter(view).requestTts(RuntimeEnvironment.getApplication(), "hello world", "xiaoyi_meet", 1.2f, 0.9f, true);
        assertTrue(saved);
        assertTrue(path.endsWith(".wav"));
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        // More than 8000 bytes rules out a file that holds only a header or a few samples.
        assertTrue(wav.length > 8000);
        assertFalse(loading);
    }

    @Test
    public void aNonAudioAnswerIsRefused() {
        // the server answers an empty text with a JSON error
        new AudioCreatePresenter(view).requestTts(RuntimeEnvironment.getApplication(), "", "xiaoyi_meet", 1f, 1f, false);
        assertNull(path);
        // The failure shows up only as the latest toast, since no view method reports it.
        assertEquals("音频生成失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(loading);
    }
}
