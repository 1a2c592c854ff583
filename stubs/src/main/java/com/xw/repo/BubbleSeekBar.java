// Stand-in for com.xw.repo:bubbleseekbar (not served): a seek bar over an integer range min..max (which may
// be negative) with the library's config builder and listener.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Wraps a platform SeekBar whose 0-based range is shifted by min; unlike the library, listeners
 * get progressFloat equal to the whole-number progress, and sectionCount, showThumbText and
 * showSectionText do nothing here.
 */
public class BubbleSeekBar extends FrameLayout {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final SeekBar bar;
    private int min = 0;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new SeekBar(context);
        bar.setMax(100);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, getProgress(), getProgress(), fromUser);
                    if (!fromUser) listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public int getProgress() {
        return bar.getProgress() + min;
    }

    /** Clamped to min..max. */
    public void setProgress(float progress) {
        bar.setProgress(Math.round(progress) - min);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public class ConfigBuilder {
        private int cMin = min, cMax = min + bar.getMax(), cProgress = getProgress();
        private Integer trackColor;

        public ConfigBuilder min(float v) {
            cMin = Math.round(v);
            return this;
        }

        public ConfigBuilder max(float v) {
            cMax = Math.round(v);
            return this;
        }

        public ConfigBuilder progress(float v) {
            cProgress = Math.round(v);
            return this;
        }

        /**
         * The count is ignored in this stub, while the library splits the track into that many
         * sections.
         */
        public ConfigBuilder sectionCount(int count) {
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            trackColor = color;
            return this;
        }

        public ConfigBuilder showThumbText() {
            return this;
        }

        public ConfigBuilder showSectionText() {
            return this;
        }

        public void build() {
            min = cMin;
            bar.setMax(cMax - cMin);
            bar.setProgress(cProgress - cMin);
            if (trackColor != null) bar.setProgressTintList(ColorStateList.valueOf(trackColor));
        }
    }
}
