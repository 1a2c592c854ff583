/*
 * Robolectric tests for music playback: category loading through MusicPlayPresenter, player
 * controls and completion modes in MusicPlayActivity, a tapped row in tab three queuing its list,
 * and MusicUtils.formatTime. Asynchronous results are awaited by polling: sleep 20 ms, then drain
 * the main looper, up to 200 rounds (about 4 s). The playback tests first start LocalServer and
 * call Device.install so that served files have real durations and declared services can be bound.
 * MusicService keeps its player, position and song list in static members, which the tests read
 * directly after each step.
 */
package com.v.dub.ui.mime.play;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.v.dub.R;
import com.v.dub.entitys.MusicEntity;
import com.v.dub.ui.mime.main.MainActivity;
import com.v.dub.utils.MusicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.Device;
import host.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Calls getMusicAll on a presenter whose view records only what showAll receives. The
     * one-element array lets the anonymous class write a result that the method can then read.
     * Returns null if showAll was not called within the 200 polls.
     */
    private List<MusicEntity> load(String type) throws InterruptedException {
        Object[] got = new Object[1];
        new MusicPlayPresenter(new MusicPlayContract.View() {
            public void showAll(List<MusicEntity> entitys) {
                got[0] = entitys;
            }

            public void showLoadingDialog() {
            }

            public void hideLoadingDialog() {
            }

            public void hideLoading() {
            }
        }, app).getMusicAll(type);
        // Sleeping gives other threads time to finish, and idling the main looper runs anything
        // posted to it. Without the idle, a result delivered through the main thread would never
        // arrive.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") List<MusicEntity> list = (List<MusicEntity>) got[0];
        return list;
    }

    @Test
    public void eachCategoryLoadsItsOwnFileAndAnUnknownOneTheThird() throws Exception {
        // Each category string maps to its own file family, and a string matching neither of the
        // first two falls back to the third family.
        assertTrue(load("精选").get(0).getMp3_url().contains("/gangqin_"));
        assertTrue(load("专辑").get(0).getMp3_url().contains("/shijiejingdian_"));
        assertTrue(load("未知").get(0).getMp3_url().contains("/qingyingyue_"));
    }

    /** Lets the current track play to its end (the device stand-in gives the served file's real length). */
    private void finishTrack() {
        // The extra 100 ms carries the looper clock past the end of the track so that completion
        // fires. For example, a 3000 ms track gives idleFor(3100).
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(MusicService.mediaPlayer.getDuration() + 100));
    }

    @Test
    public void playerWrapsAndAFinishedTrackFollowsTheMode() throws Exception {
        LocalServer.start();
        Device.install(app);
        // started twice, as when tab three is shown again after its screen was recreated
        MusicService service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).startCommand(0, 2).get();
        // Registering this binder makes the activity's bindService call receive this exact service
        // instance rather than a new one.
        IBinder binder = service.onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        // The position checks below use % 5, so they assume this category yields exactly five
        // songs.
        MusicService.setSongList(load("精选"));
        ((MusicService.MusicBinder) binder).setMediaPlayer(4);
        ActivityController<MusicPlayActivity> c = Robolectric.buildActivity(MusicPlayActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MusicPlayActivity a = c.get();
        // The player is already playing after setup, so the service started playback at index 4
        // without any click.
        assertTrue(MusicService.mediaPlayer.isPlaying());

        // Next from index 4 wraps to 0, and the title shown is the 1-based name of song 0. Last
        // from 0 then wraps back to 4.
        a.findViewById(R.id.next).performClick();
        assertEquals(0, MusicService.getPos());
        assertEquals("钢琴曲 1", ((TextView) a.findViewById(R.id.music_name)).getText().toString());
        a.findViewById(R.id.last).performClick();
        assertEquals(4, MusicService.getPos());
        shadowOf(getMainLooper()).idle();

        // The mode starts as sequence, so finishing index 4 moves on to 0.
        finishTrack(); // sequence: on to the next, wrapping
        assertEquals(0, MusicService.getPos());
        // Each click on the mode button cycles sequence, then single, then random, then back to
        // sequence. In single mode, a finished track restarts at the same index and keeps playing.
        a.findViewById(R.id.mode).performClick(); // single
        finishTrack();
        assertEquals(0, MusicService.getPos());
        assertTrue(MusicService.mediaPlayer.isPlaying());
        a.findViewById(R.id.mode).performClick(); // random
        Set<Integer> seen = new HashSet<>();
        // Random mode may repeat an index, so the check only requires at least two different
        // positions across eight completions.
        for (int i = 0; i < 8; i++) {
            finishTrack();
            seen.add(MusicService.getPos());
        }
        assertTrue(seen.size() > 1);
        a.findViewById(R.id.mode).performClick(); // sequence again
        int from = MusicService.getPos();
        finishTrack();
        // For example, from 3 a completion gives 4, and the broadcast that follows gives (3+2)%5 =
        // 0.
        assertEquals((from + 1) % 5, MusicService.getPos());
        app.sendBroadcast(new Intent("nextMusic")); // one step, however often the service was started
        shadowOf(getMainLooper()).idle();
        assertEquals((from + 2) % 5, MusicService.getPos());
        c.destroy();
    }

    /** The list of tab three's page for the given title, once loaded. */
    private static RecyclerView rows(MainActivity m, String title) throws InterruptedException {
        // Looks in each added top-level fragment's child fragments for a MusicPlayFragment whose
        // PARAM1 argument equals the title and whose list has laid out at least one row. It polls
        // like load and throws an AssertionError naming the title if no such page appears. The
        // isAdded check matters because getChildFragmentManager throws on a fragment that is not
        // attached.
        for (int i = 0; i < 200; i++) {
            for (Fragment f : m.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    // A page's view is null until it has been created, so such pages are skipped
                    // until a later round.
                    RecyclerView r = page.getView() == null ? null : page.getView().findViewById(R.id.ry_music);
                    if (page instanceof MusicPlayFragment && title.equals(page.getArguments().getString("PARAM1"))
                            && r != null && r.getChildCount() > 0) return r;
                }
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError(title);
    }

    @Test
    public void aTappedRowQueuesItsListAndShowingAnotherTabKeepsIt() throws Exception {
        LocalServer.start();
        Device.install(app);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.rb_three).performClick();
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = m.findViewById(R.id.tabLayout);
        // Tab index 1 is the page whose PARAM1 matches the second category string.
        tabs.getTabAt(1).select();
        RecyclerView album = rows(m, "专辑");
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and the looper idled before the click.
        album.scrollToPosition(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        album.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Adapter position 3 is the fourth row, and its file is numbered 4.
        assertTrue(MusicService.getNow().getMp3_url().endsWith("/shijiejingdian_4.mp3"));
        // Selecting another tab and waiting until its rows load must leave the queued track
        // unchanged.
        tabs.getTabAt(2).select();
        rows(m, "艺人");
        assertTrue(MusicService.getNow().getMp3_url().endsWith("/shijiejingdian_4.mp3"));
    }

    @Test
    public void formatTime() {
        // Milliseconds become mm:ss with the remainder dropped, so 59_999 gives 00:59. Minutes do
        // not roll into hours: 3_665_000 ms is 3665 s, which shows as 61:05.
        assertEquals("00:00", MusicUtils.formatTime(0));
        assertEquals("00:59", MusicUtils.formatTime(59_999));
        assertEquals("61:05", MusicUtils.formatTime(3_665_000));
    }
}
