/*
 * Tests the volume adjust screen under Robolectric. The layout test checks that the binding
 * exposes the views the screen reads and wires one listener to its clickable views. The gain test
 * checks that the display stops at +20 and -20, that a renamed save lands in com.lib.audioedit's
 * FileUtils.getSavePath as an mp3 recorded under type_volume, and that its mean volume is about 20
 * dB lower. A non-audio input must give the failure toast and leave no record. The media, the
 * waiting and the dialog confirmation come from AeAudioListActivityTest's helpers.
 */
package com.lib.audioedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lib.audioedit.dao.DatabaseManager;
import com.lib.audioedit.databinding.AeActivityVolumeAdjustBinding;
import com.lib.audioedit.mime.banzou.AeVolumeAdjustActivity;
import com.lib.audioedit.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Device;

@RunWith(RobolectricTestRunner.class)
public class AeVolumeAdjustActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void layoutInflatesWithTheViewsTheScreenReads() {
        // The root is inflated without attaching, which is enough to read ids and fire clicks.
        AeActivityVolumeAdjustBinding b = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.ae_activity_volume_adjust, new FrameLayout(app), false);
        assertEquals(R.id.seek_volume, b.seekVolume.getId());
        assertEquals(R.id.tv_name_02, b.tvName02.getId());
        assertEquals(R.id.tv_size, b.tvSize.getId());
        assertEquals(R.id.tv_save_name, b.tvSaveName.getId());
        assertEquals(R.id.tv_se_type, b.tvSeType.getId());
        List<View> clicked = new ArrayList<>();
        // Each click appends its view, so the list keeps the order of targets.
        b.setOnClickListener(clicked::add);
        int[] targets = {R.id.iv_back, R.id.tv_name, R.id.con_se_type, R.id.tv_save, R.id.tv_play, R.id.tv_stop,
                R.id.iv_start_reduce, R.id.iv_start_add};
        for (int i = 0; i < targets.length; i++) {
            View v = b.getRoot().findViewById(targets[i]);
            // A true return means a click listener was attached to that view.
            assertTrue(v.performClick());
            assertSame(v, clicked.get(i));
        }
        // Entries 4 and 5 must be the binding's own tvPlay and tvStop fields.
        assertSame(b.tvPlay, clicked.get(4));
        assertSame(b.tvStop, clicked.get(5));
    }

    private static void click(AeVolumeAdjustActivity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    @Test
    public void gainIsClampedAndTheSavedFileIsQuieterByIt() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File in = AeAudioListActivityTest.make(dir, "song.wav", "sine=d=2");
        Device.install(app);
        AeVolumeAdjustActivity a = Robolectric.buildActivity(AeVolumeAdjustActivity.class,
                new Intent(app, AeVolumeAdjustActivity.class).putExtra("path", in.getPath())).setup().get();
        TextView size = a.findViewById(R.id.tv_size);
        // After 25 presses of add, the display reads +20, so the gain stops rising there.
        click(a, R.id.iv_start_add, 25);
        assertEquals("+20分贝", size.getText().toString());
        // After 45 presses of reduce, it ends at -20, its lower limit.
        click(a, R.id.iv_start_reduce, 45);
        assertEquals("-20分贝", size.getText().toString());

        // The name dialog's confirmed text becomes the save name, which the next line checks.
        a.findViewById(R.id.tv_name).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_name)).setText("quiet");
        nameDialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("quiet", ((TextView) a.findViewById(R.id.tv_save_name)).getText().toString());

        a.findViewById(R.id.tv_save).performClick();
        AeAudioListActivityTest.confirm();
        // The save is expected as quiet.mp3 in the library's save folder.
        File out = new File(FileUtils.getSavePath(app), "quiet.mp3");
        // The record appears only after the background save, so the test waits for it.
        AeAudioListActivityTest.waitUntil(() -> !DatabaseManager.getInstance(app).getRecordDao().queryType("type_volume").isEmpty());
        assertEquals(out.getPath(), DatabaseManager.getInstance(app).getRecordDao().queryType("type_volume").get(0).getPath());
        // The input's mean volume minus the output's should be 20 dB, within 1 dB, matching the
        // -20 gain.
        double drop = AeAudioListActivityTest.volume(in, "mean_volume", 2) - AeAudioListActivityTest.volume(out, "mean_volume", 2);
        assertEquals(20, drop, 1);
    }

    @Test
    public void aDamagedFileIsReportedAndNotRecorded() throws Exception {
        File in = new File(app.getExternalFilesDir(null), "damaged.mp3");
        // Text bytes under an .mp3 name give the editor a file it can't decode.
        Files.write(in.toPath(), "not audio".getBytes());
        AeVolumeAdjustActivity a = Robolectric.buildActivity(AeVolumeAdjustActivity.class,
                new Intent(app, AeVolumeAdjustActivity.class).putExtra("path", in.getPath())).setup().get();
        // The gain is moved off its starting value before saving.
        click(a, R.id.iv_start_add, 3);
        a.findViewById(R.id.tv_save).performClick();
        AeAudioListActivityTest.confirm();
        AeAudioListActivityTest.waitUntil(() -> "音量调整失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save must leave no type_volume record.
        assertTrue(DatabaseManager.getInstance(app).getRecordDao().queryType("type_volume").isEmpty());
    }
}
