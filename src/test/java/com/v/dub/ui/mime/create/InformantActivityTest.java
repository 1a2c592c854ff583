/*
 * Opens InformantActivity and reads its speaker list after tapping choices in four filter rows,
 * then confirms one speaker. The filters combine: each choice narrows the list while the other
 * rows stay in force, and position 0 in a row clears that row. speakers() and choose() both idle
 * the main looper before touching a RecyclerView, so pending adapter updates and layout are
 * applied first. Confirming a speaker in the dialog puts the chosen entity in the result intent.
 */
package com.v.dub.ui.mime.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.v.dub.R;
import com.v.dub.entitys.InformantEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The tall w480dp-h1600dp window lets every row be laid out; findViewHolderForAdapterPosition
 * returns null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class InformantActivityTest {
    private InformantActivity activity;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(InformantActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Reads each row's tv_name in adapter order, so the returned list mirrors the order on screen.
     */
    private List<String> speakers() {
        RecyclerView list = activity.findViewById(R.id.recycler_zhubo);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Taps choice n (0 = 全部) of a filter row. */
    private void choose(int row, int n) {
        RecyclerView r = activity.findViewById(row);
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the row's own click listener; the result is checked through the next speakers()
        // call.
        r.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    @Test
    public void onlySpeakersPricedBelowTheLimitAreListedAndEachRowFilters() {
        // 大伟 costs 0.0001, 丽莎 0.0003 and 老陈 has no price: all three are left out
        assertEquals("[小怡, 晓晓, 云健, 云扬, Emma, Tom, 阿珊, 阿明, 小雪]", speakers().toString());
        choose(R.id.recycler04, 1); // 男
        assertEquals("[云健, 云扬, Tom, 阿明]", speakers().toString());
        choose(R.id.recycler01, 1); // 新闻
        assertEquals("[云健, Tom]", speakers().toString());
        choose(R.id.recycler03, 2); // 英语
        assertEquals("[Tom]", speakers().toString());
        choose(R.id.recycler02, 1); // 温柔
        // Male, news, English and gentle together match nobody, and the list shows empty rather
        // than falling back to a wider set.
        assertEquals("[]", speakers().toString());
        choose(R.id.recycler02, 0);
        choose(R.id.recycler01, 0);
        choose(R.id.recycler03, 0);
        // With the other three rows reset to 0, only the gender filter applies, which leaves the
        // five female speakers.
        choose(R.id.recycler04, 2); // 女
        assertEquals("[小怡, 晓晓, Emma, 阿珊, 小雪]", speakers().toString());
    }

    @Test
    public void confirmingASpeakerReturnsIt() {
        RecyclerView list = activity.findViewById(R.id.recycler_zhubo);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 of the unfiltered list is 云健; the tap opens the confirm dialog whose positive
        // button is pressed next.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result carries the whole entity serialized under "informant", including its list of
        // speaker entries.
        InformantEntity chosen = (InformantEntity) shadowOf(activity).getResultIntent().getSerializableExtra("informant");
        assertEquals("云健", chosen.getName());
        assertEquals("yunjian_meet", chosen.getSpeakerEmotionCacheVOList().get(0).getSpeaker());
    }
}
