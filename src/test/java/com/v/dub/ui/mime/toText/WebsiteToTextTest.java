/*
 * Robolectric tests of WebsiteToTextActivity: a link is typed, tv_sure is clicked, and the latest
 * toast and stored records are checked. setUp starts LocalServer, which the news.example.com links
 * are expected to reach. It also installs trampoline schedulers so that any fetch finishes inside
 * performClick. The refusal test also checks that a refused link leaves the editor empty and
 * stores nothing.
 */
package com.v.dub.ui.mime.toText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class WebsiteToTextTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WebsiteToTextActivity activity;

    @Before
    public void setUp() {
        LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(WebsiteToTextActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Returns the most recent toast. If a submit shows none, this is whatever an earlier submit
     * left behind.
     */
    private String submit(String link) {
        ((EditText) activity.findViewById(R.id.et_link)).setText(link);
        activity.findViewById(R.id.tv_sure).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private List<RecordToTextEntity> records() {
        return DatabaseManager.getInstance(app).getRecordToTextDao().queryAll();
    }

    @Test
    public void emptyBadUnreachableAndTextlessLinksAreRefused() {
        // A link of spaces only counts as empty. Each later link gets past the checks the previous
        // ones failed.
        assertEquals("请输入网页链接", submit("  "));
        assertEquals("链接格式不正确", submit("not a link"));
        assertEquals("网页打开失败,请检查链接", submit("https://news.example.com/missing"));
        assertEquals("该网页没有可提取的文字", submit("https://news.example.com/empty"));
        assertTrue(records().isEmpty());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void pageTextFillsTheEditorAndIsSaved() {
        submit("news.example.com/page?text=Hello%20web%20page");
        assertEquals("Hello web page", ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
        assertEquals("type_text_http", records().get(0).getType());
        assertEquals("http://news.example.com/page?text=Hello%20web%20page", records().get(0).getFilePath());
    }
}
