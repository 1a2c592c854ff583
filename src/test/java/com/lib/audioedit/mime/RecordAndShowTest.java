/*
 * Tests the finished-result screen and the my-files screen with its popups under Robolectric. The
 * first test writes a 3 s tone with ffmpeg under a non-ASCII name. It checks play and stop through
 * the screen's private player, then checks that choosing the ringtone option makes the system
 * default ringtone resolve to that file in MediaStore. The second test checks that the two tabs
 * drive the pager. It also checks that each popup built by AEPopupWindowManager dismisses or shows
 * as expected and hands the user's choice to its callback.
 */
package com.lib.audioedit.mime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lib.audioedit.R;
import com.lib.audioedit.entitys.AnchorEntity;
import com.lib.audioedit.mime.banzou.AeAudioShowActivity;
import com.lib.audioedit.mime.record.AeRecordActivity;
import com.lib.audioedit.utils.MediaPlayerUtil;
import com.lib.audioedit.widget.pop.AEPopupWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import host.Device;

@RunWith(RobolectricTestRunner.class)
public class RecordAndShowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the private playerUtil field by reflection, because the screen does not expose whether
     * it is playing; renaming the field makes this throw.
     */
    private static boolean playing(AeAudioShowActivity a) throws Exception {
        Field f = AeAudioShowActivity.class.getDeclaredField("playerUtil");
        f.setAccessible(true);
        return ((MediaPlayerUtil) f.get(a)).isPlaying();
    }

    private PopupWindow popup() {
        // Idles first, so a popup shown through posted work is already the latest one.
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void resultScreenPlaysPausesAndSetsTheRingtone() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "结果.wav");
        f.getParentFile().mkdirs();
        // Output is not redirected; -v error keeps it to errors, and the test only asserts a zero
        // exit code.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=3", f.getPath()).start();
        assertEquals(0, p.waitFor());
        Device.install(app);
        AeAudioShowActivity a = Robolectric.buildActivity(AeAudioShowActivity.class,
                new Intent(app, AeAudioShowActivity.class).putExtra("path", f.getPath())).setup().get();
        // The title shows the file name exactly, including its non-ASCII characters.
        assertEquals("结果.wav", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());

        a.findViewById(R.id.tv_play).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(playing(a));
        a.findViewById(R.id.tv_stop).performClick();
        assertFalse(playing(a));

        // rb_01 in the set popup is the choice expected to install the file as the ringtone.
        a.findViewById(R.id.tv_set).performClick();
        View pop = popup().getContentView();
        ((CompoundButton) pop.findViewById(R.id.rb_01)).setChecked(true);
        pop.findViewById(R.id.tv_save).performClick();
        // The default ringtone URI must resolve to a MediaStore row whose DATA column is this
        // file's path; moveToFirst fails if the URI has no row.
        Uri set = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor c = app.getContentResolver().query(set, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(f.getPath(), c.getString(0));
        }
    }

    @Test
    public void myFilesTabsOpenAndThePopupsHandOnTheirChoices() {
        AeRecordActivity a = Robolectric.buildActivity(AeRecordActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        assertEquals(2, tabs.getTabCount());
        // The two tab titles are concatenated into one string, so a single assertion checks both
        // and their order.
        assertEquals("音频视频", "" + ((TextView) tabs.getTabAt(0).getCustomView()).getText() + ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // After selecting tab 1 and idling, both pages' fragments have views.
        assertEquals(2, a.getSupportFragmentManager().getFragments().stream().filter(fr -> fr.getView() != null).count());

        AEPopupWindowManager pops = new AEPopupWindowManager(a);
        Object[] got = new Object[1];
        // The anchor popup is opened with no anchor view and the argument 1; its listener stores
        // the chosen entity.
        pops.shoAudioAnchor(null, "1", o -> got[0] = o);
        PopupWindow w = popup();
        RecyclerView anchors = w.getContentView().findViewById(R.id.recycler);
        // The list shows four rows, and the row at index 2 carries id 3.
        assertEquals(4, anchors.getChildCount());
        anchors.getChildAt(2).performClick();
        assertEquals("3", ((AnchorEntity) got[0]).getId());
        // Choosing an anchor dismisses the popup.
        assertFalse(w.isShowing());

        pops.showRecorderWarn();
        w = popup();
        assertTrue(w.isShowing());
        assertEquals("录音时请保持屏幕常亮，切勿退出当前页面", ((TextView) ((ViewGroup) w.getContentView()).getChildAt(0)).getText().toString());

        // The callback joins its four values into one string, so a single assertion covers bit
        // rate, sample rate and both flags.
        pops.showRecorderSetParameter("128", "44100", false, false, (bit, rate, two, quiet) -> got[0] = bit + " " + rate + " " + two + " " + quiet);
        View pop = popup().getContentView();
        ((RecyclerView) pop.findViewById(R.id.recycler_01)).getChildAt(3).performClick();
        ((RecyclerView) pop.findViewById(R.id.recycler_02)).getChildAt(0).performClick();
        // Row 3 of the first list gives 320 and row 0 of the second gives 16000. rb_02 and
        // switch01 turn both flags from false to true.
        pop.findViewById(R.id.rb_02).performClick();
        pop.findViewById(R.id.switch01).performClick();
        pop.findViewById(R.id.tv_save).performClick();
        assertEquals("320 16000 true true", got[0]);
    }
}
