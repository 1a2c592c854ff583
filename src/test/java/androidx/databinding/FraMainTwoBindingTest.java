/*
 * Inflates fra_main_two through DataBindingUtil under Robolectric and checks that the binding's
 * one click-listener variable reaches each of the 17 tool views. Each click appends the clicked
 * view to a list, so the list keeps the click order for the checks.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.v.dub.R;
import com.v.dub.databinding.FraMainTwoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FraMainTwoBindingTest {
    @Test
    public void eachToolClickReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        // The parent supplies layout params only; attachToParent false leaves the root unattached.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fra_main_two,
                new FrameLayout(context), false);
        // This fails if the layout yields any binding class other than the generated one for this
        // screen.
        assertTrue(inflated instanceof FraMainTwoBinding);
        FraMainTwoBinding b = (FraMainTwoBinding) inflated;
        List<View> clicked = new ArrayList<>();
        b.setOnClickListener(clicked::add);

        // targets and ids are parallel arrays, so index i pairs a binding field with the id its
        // view must carry.
        View[] targets = {b.ivVideo, b.ivAudio, b.tv01, b.tv02, b.tv03, b.tv04, b.tv05, b.tv06, b.tv07, b.tv08,
                b.tv09, b.tv10, b.tv11, b.tv12, b.tv13, b.tv14, b.tv15};
        int[] ids = {R.id.iv_video, R.id.iv_audio, R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04, R.id.tv_05,
                R.id.tv_06, R.id.tv_07, R.id.tv_08, R.id.tv_09, R.id.tv_10, R.id.tv_11, R.id.tv_12, R.id.tv_13,
                R.id.tv_14, R.id.tv_15};
        for (int i = 0; i < targets.length; i++) {
            assertEquals(ids[i], targets[i].getId());
            // performClick returns true only when a click listener ran, which proves the binding
            // attached one.
            assertTrue(targets[i].performClick());
            // Each click appends exactly one entry, so entry i must be the view just clicked.
            assertSame(targets[i], clicked.get(i));
        }
        // The total shows that no click added an extra entry.
        assertEquals(17, clicked.size());
    }
}
