/*
 * Plugs into AeToolActivity with no parameters to choose, so check always passes. command
 * re-encodes the input into the chosen format with the video stream dropped by -vn.
 */
package com.lib.audioedit.mime.banzou;

import com.lib.audioedit.R;
import com.lib.audioedit.databinding.AeActivityAccompanimentBinding;
import com.lib.audioedit.mime.AeToolActivity;
import com.lib.audioedit.utils.VTBStringUtils;

/** The accompaniment TwoMainFragment extracted: play it, then save it under a name and format. */
public class AeAccompanimentActivity extends AeToolActivity<AeActivityAccompanimentBinding> {

    @Override
    protected int layoutId() {
        return R.layout.ae_activity_accompaniment;
    }

    @Override
    protected String title() {
        return "伴奏提取";
    }

    @Override
    protected String recordType() {
        return "type_accompaniment";
    }

    @Override
    protected String check() {
        return null;
    }

    @Override
    protected String[] command(String out, String type) {
        // codec(type) is joined into the template first, and then the two %s placeholders are
        // filled with audioPath and out, in that order.
        return VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -vn " + codec(type) + " %s", audioPath, out);
    }
}
