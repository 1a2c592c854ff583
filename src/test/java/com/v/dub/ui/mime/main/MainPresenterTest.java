/*
 * Calls MainPresenter.queryBaiduKey against the local server through a view that records the
 * returned key list and whether loading is showing. Trampoline schedulers make the query finish
 * before the call returns. Asking for two types separated by a comma must return both, each with a
 * non-empty key and secret, while an unknown type must give no list and a toast.
 */
package com.v.dub.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.v.dub.entitys.BaiDuKeyEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    /**
     * Null until queryBaiduKeySuccess runs, so the failure test can check that it never ran.
     */
    private List<BaiDuKeyEntity> keys;
    private boolean loading;

    /**
     * Both hide methods clear loading, so the final checks hold whichever one the presenter calls.
     */
    private final MainContract.View view = new MainContract.View() {
        public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) { keys = list; }
        public void showLoadingDialog() { loading = true; }
        public void hideLoadingDialog() { loading = false; }
        public void hideLoading() { loading = false; }
    };

    @Before
    public void setUp() {
        LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void bothKindsOfKeyComeFromTheKeyServer() {
        new MainPresenter(view).queryBaiduKey("vtb_baidu_type_audio_identify_short,vtb_baidu_type_ocr_general");
        // A TreeMap sorts by type, so keySet prints the same way whatever order the server
        // returns; a repeated type would collapse into one entry.
        Map<String, String> byType = new TreeMap<>();
        for (BaiDuKeyEntity k : keys) {
            assertFalse(k.getKey().isEmpty());
            assertFalse(k.getSecret().isEmpty());
            byType.put(k.getType(), k.getKey());
        }
        assertEquals("[vtb_baidu_type_audio_identify_short, vtb_baidu_type_ocr_general]", byType.keySet().toString());
        assertFalse(loading);
    }

    @Test
    public void aCodeOtherThan10000IsReportedAsAFailure() {
        // An unknown type must never reach queryBaiduKeySuccess; the presenter reports the failure
        // as a toast and still clears loading.
        new MainPresenter(view).queryBaiduKey("vtb_baidu_type_unknown");
        assertNull(keys);
        assertEquals("百度账号信息查询失败", ShadowToast.getTextOfLatestToast());
        assertFalse(loading);
    }
}
