/*
 * Drives MainActivity and the screens it opens under Robolectric, with the local server started,
 * Device installed on the app and Rx routed to trampoline so that network and database work runs
 * synchronously. Screens are chained: next() pops the intent the last click started, checks its
 * target and builds that activity from it. text() flattens a view tree into newline-separated text
 * that the tests search with contains. The tests cover the policy and agreement pages, tab and
 * pager syncing, stored keys, the record lists, the personalised-content switch, the about page
 * and feedback.
 */
package com.v.dub.ui.mime.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.lib.audioedit.entitys.RecordToTextEntity;
import com.v.dub.R;
import com.v.dub.ui.mime.launcher.LauncherActivity;
import com.v.dub.ui.mime.main.fra.FileToTextFragment;
import com.v.dub.ui.mime.main.fra.RecordAudioFragment;
import com.v.dub.ui.mime.main.fra.TextToAudioFragment;
import com.v.dub.ui.mime.toText.AudioShowActivity;
import com.v.dub.ui.mime.toText.ToTextShowActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.After;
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

import host.Device;
import host.LocalServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The shell's jobs driven through MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * A single Application serves started intents, preferences and the database for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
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

    private static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets work posted during startup finish, such as the key fetch whose stored
        // results a later test checks.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** Follows the screen the last click started and returns it, set up. */
    private Activity next(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the oldest unread intent, so successive calls follow the
        // started screens in order.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** All the text a screen shows. */
    private static String text(View v) {
        // A TextView ends the recursion with its text plus a newline; a ViewGroup adds its
        // children's text in child order, and any other view adds nothing. For example, a title
        // over an empty TextView gives "title\n\n".
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private void assertPage(String title, String company) {
        String page = text(next(UserPrivacyOrAgreementActivity.class).getWindow().getDecorView());
        // The page must show the title followed by an empty text entry, the company name and
        // "Listen 1"; the page text is the failure message, so a miss prints what the page held.
        assertTrue(page, page.contains(title + "\n\n") && page.contains(company) && page.contains("Listen 1"));
    }

    @Test
    public void policyAndAgreementOpenFromTheDialogAndTheMyTab() throws Exception {
        tearDown(); // the launcher's countdown needs the real schedulers
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Polls up to 100 times, sleeping 50 ms and advancing the looper by the same span, until
        // the dialog exists.
        AlertDialog d = null;
        for (int i = 0; i < 100 && d == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            d = ShadowAlertDialog.getLatestAlertDialog();
        }
        // The dialog's view is its message TextView, whose text carries the links as
        // ClickableSpans, the policy link first and the agreement link second.
        TextView message = (TextView) shadowOf(d).getView();
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // Calling onClick directly starts the page without any layout or touch handling.
        links[0].onClick(message);
        // Pages opened from the launcher dialog name one company, while those from the My tab name
        // another.
        assertPage("隐私政策", "示例软件工作室");
        links[1].onClick(message);
        assertPage("用户协议", "示例软件工作室");

        // Restores the server and the trampoline schedulers that tearDown removed before
        // MainActivity is built.
        setUp();
        MainActivity m = main();
        m.findViewById(R.id.ll_mine_yinsi).performClick();
        assertPage("隐私政策", "Example Corp");
        m.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertPage("用户协议", "Example Corp");
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndTheKeysAreStored() {
        MainActivity m = main();
        ViewPager2 pager = m.findViewById(R.id.main_page);
        int[] tabs = {R.id.rb_one, R.id.rb_three, R.id.rb_two, R.id.rb_my};
        // The array follows page order, so rb_three is page 1 and rb_two page 2. Clicking from the
        // last tab to the first moves the pager on every click.
        for (int i = tabs.length - 1; i >= 0; i--) {
            m.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        // After the first loop the pager is on page 0, so starting at 1 makes each setCurrentItem
        // a real page change that must check the matching radio button.
        for (int i = 1; i < tabs.length; i++) {
            pager.setCurrentItem(i, false);
            assertTrue(((RadioButton) m.findViewById(tabs[i])).isChecked());
        }
        // The key fetch on start must have stored a non-empty key and secret under type_key and
        // type_secret for both types.
        for (String type : new String[]{"vtb_baidu_type_audio_identify_short", "vtb_baidu_type_ocr_general"}) {
            assertFalse(SharedPreferencesUtil.getString(app, type + "_key", "").isEmpty()
                    || SharedPreferencesUtil.getString(app, type + "_secret", "").isEmpty());
        }
    }

    /** Taps the records tab of tab one and returns its list. */
    private static RecyclerView tab(MainActivity m, int index, Class<? extends Fragment> page) {
        ((TabLayout) m.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // 500 ms of looper time lets the tab switch and attach its page before the fragment is
        // looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Finds the page by class among all attached fragments and returns its list, or null when
        // no such fragment is attached.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        }
        return null;
    }

    @Test
    public void recordTabsListTheirRecordsAndOpenThem() throws Exception {
        // The records are inserted before MainActivity is built, so each tab finds them when it
        // first loads.
        DatabaseManager db = DatabaseManager.getInstance(app);
        RecordToTextEntity t = new RecordToTextEntity();
        t.setText("识别出的文字");
        t.setType("type_text_word");
        db.getRecordToTextDao().insert(t);
        RecordToAudioEntity a = new RecordToAudioEntity();
        a.setName("配音.wav");
        a.setText("配音的文字");
        db.getRecordToAudioDao().insert(a);
        // Of the two audio records, one points at a real temp file and one at a path with ".gone"
        // appended, which is never created.
        File kept = File.createTempFile("kept", ".wav");
        for (String path : new String[]{kept.getPath(), kept.getPath() + ".gone"}) {
            RecordEntity r = new RecordEntity();
            r.setName(new File(path).getName());
            r.setPath(path);
            r.setType("type_audio");
            db.getRecordDao().insert(r);
        }
        MainActivity m = main();

        // Opens the first text record; a type_text_word record must show its text under the 文档转文字
        // title.
        tab(m, 0, FileToTextFragment.class).getChildAt(0).performClick();
        Activity show = next(ToTextShowActivity.class);
        assertEquals("识别出的文字", ((TextView) show.findViewById(R.id.et_text)).getText().toString());
        assertTrue(text(show.getWindow().getDecorView()).startsWith("文档转文字\n"));

        tab(m, 1, TextToAudioFragment.class).getChildAt(0).performClick();
        assertEquals("配音的文字", ((TextView) next(AudioShowActivity.class).findViewById(R.id.et_text)).getText().toString());

        RecyclerView edits = tab(m, 2, RecordAudioFragment.class);
        // Two audio records were inserted but only one row appears, so the record whose file is
        // missing is not listed.
        assertEquals(1, edits.getAdapter().getItemCount());
        assertEquals(kept.getName(), ((TextView) edits.getChildAt(0).findViewById(R.id.ad_name)).getText().toString());
    }

    @Test
    public void personalisedContentSwitchKeepsItsState() {
        // Each round builds a fresh MainActivity, which must show the state left by the previous
        // click: on at first, then off, then on again.
        for (boolean on : new boolean[]{true, false, true}) {
            CompoundButton st = main().findViewById(R.id.st_gxh);
            assertEquals(on, st.isChecked());
            st.performClick();
        }
    }

    @Test
    public void aboutShowsNameAndVersionAndFeedbackKeepsAMessage() {
        MainActivity m = main();
        m.findViewById(R.id.ll_mine_about_us).performClick();
        String about = text(next(AboutActivity.class).getWindow().getDecorView());
        // The about page must show the app name on its own line and the version 1.7.
        assertTrue(about, about.contains("Listen 1\n") && about.contains("1.7"));

        m.findViewById(R.id.ll_mine_message).performClick();
        Activity fb = next(FeedbackActivity.class);
        // The feedback page's controls are reached by position: child 1 is the input and child 2
        // the submit button.
        ViewGroup page = (ViewGroup) ((ViewGroup) fb.findViewById(android.R.id.content)).getChildAt(0);
        // An empty message shows a toast and keeps the screen open.
        page.getChildAt(2).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        ((EditText) page.getChildAt(1)).setText("希望增加更多声音");
        page.getChildAt(2).performClick();
        // A non-empty message finishes the screen and is stored under "feedback".
        assertTrue(fb.isFinishing());
        assertEquals("希望增加更多声音", SharedPreferencesUtil.getString(app, "feedback", ""));
    }
}
