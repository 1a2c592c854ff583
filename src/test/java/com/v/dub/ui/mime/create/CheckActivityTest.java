/*
 * Builds CheckActivity with a text extra and checks the header's hit count and the colour spans on
 * the shown content. Setup routes the Rx schedulers to trampoline, so any work the activity
 * schedules finishes inside setup() before the views are read. One text holds four hits and the
 * other holds none.
 */
package com.v.dub.ui.mime.create;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.v.dub.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Puts the text under the "text" extra and runs the whole lifecycle through setup(), returning
     * the live activity.
     */
    private CheckActivity check(String text) {
        return Robolectric.buildActivity(CheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("text", text)).setup().get();
    }

    @Test
    public void eachSensitiveWordIsMarkedAndCounted() {
        // "scampi" holds "scam" but is no hit: latin words match whole words only
        CheckActivity a = check("远离赌博和毒品,\nno Gambling, scampi ok, 赌博!");
        // The four hits are 赌博 twice, 毒品 once and Gambling once; scampi adds none.
        assertEquals("发现4处 敏感词,请修改", ((TextView) a.findViewById(R.id.textView8)).getText().toString());
        // The shown text equals the input, so hits are marked only by spans and the characters are
        // left unchanged.
        assertEquals("远离赌博和毒品,\nno Gambling, scampi ok, 赌博!", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        Spanned shown = (Spanned) ((TextView) a.findViewById(R.id.tv_content)).getText();
        // One ForegroundColorSpan per hit, so a count of 4 means the repeated 赌博 is marked at both
        // of its places.
        assertEquals(4, shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void aCleanTextKeepsTheHeader() {
        CheckActivity a = check("今天天气很好");
        assertEquals("未发现敏感词", ((TextView) a.findViewById(R.id.textView8)).getText().toString());
    }
}
