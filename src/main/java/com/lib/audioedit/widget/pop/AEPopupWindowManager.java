/*
 * Builds and shows the modal popups of an audio editor, each from one show method that follows the
 * same path. It inflates a layout from the Activity and wraps it in a focusable, full-width
 * PopupWindow. It applies packagePopWindow, shows the popup at the centre or bottom of the screen,
 * and wires the controls so that save reports the current choices to a caller-supplied listener
 * and dismisses, while cancel only dismisses. The inherited view and popWindow fields are
 * reassigned on every show, so they hold the most recently built popup, and the click handlers
 * read popWindow at the moment they are clicked. The fields se and se02 carry state only for the
 * selected-audio popup and are reset each time it opens.
 */
package com.lib.audioedit.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.audioedit.R;
import com.lib.audioedit.adapter.AnchorAdapter;
import com.lib.audioedit.adapter.AudioSeAdapter;
import com.lib.audioedit.adapter.RecorderParameterAdapter;
import com.lib.audioedit.common.AEConstants;
import com.lib.audioedit.entitys.AnchorEntity;
import com.lib.audioedit.entitys.AudioEditVolumeEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * Every popup is inflated with, and shown at a View created from, the Activity given to the
 * constructor, so that Activity must be the one hosting the screen.
 */
public class AEPopupWindowManager extends PopupWindowBase {
    public AEPopupWindowManager(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Position selected in the first list of showSelectedAudio, or -1 when that list has no
     * selection.
     */
    private int se = -1;
    /**
     * Position selected in the second list of showSelectedAudio, or -1 when that list has no
     * selection; a click in either list resets the other field to -1.
     */
    private int se02 = -1;

    /**
     * Offers three radio options and on save reports "1", "2" or "3" for whichever is checked. If
     * none is checked, save dismisses without calling the listener. With a null listener, save
     * does nothing and only cancel closes the popup.
     */
    public void showSetAudio(View rootView, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_set_audio, null, false);
        // The third argument makes the popup focusable, so it takes key and touch focus while
        // shown; the width fills the screen and the height wraps the content.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        RadioButton rb_03 = view.findViewById(R.id.rb_03);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (rb_01.isChecked()) {
                        listener.onClick("1");
                    } else if (rb_02.isChecked()) {
                        listener.onClick("2");
                    } else if (rb_03.isChecked()) {
                        listener.onClick("3");
                    }
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Shows a percentage seek bar and on save reports its value as a fraction between 0 and 1. The
     * label follows the bar only after the progress first changes, so until then it shows the
     * layout's own text.
     */
    public void shoAdjustment(View rootView, OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_adjustment, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        final SeekBar seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both branches of the conditional are promoted to float, so progress 0 gives
                    // 0.0f and progress 35 gives 35 / 100f = 0.35f. With a null listener, save
                    // neither reports nor dismisses.
                    listener.onClick(seekBar.getProgress() == 0 ? 0 : Float.valueOf(seekBar.getProgress()) / 100f);
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Lists four fixed voices in a three-column grid, passes key to the adapter through setKey,
     * and on a tap reports the tapped AnchorEntity and closes.
     */
    public void shoAudioAnchor(View rootView, String key,OnClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_anchor, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        List<AnchorEntity> list = new ArrayList<>();
        list.add(new AnchorEntity("0", "成熟女声"));
        list.add(new AnchorEntity("1", "成熟男声"));
        list.add(new AnchorEntity("3", "磁性男声"));
        list.add(new AnchorEntity("4", "可爱女童"));
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        AnchorAdapter adapter = new AnchorAdapter(mContext, list, R.layout.ae_item_anchor);
        adapter.setKey(key);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                if (listener != null) {
                    // The position indexes the local list the adapter was built from, so the
                    // entity reported is the one at the tapped row.
                    listener.onClick(list.get(position));
                }
                // Dismissal is outside the null check, so a tap closes the popup even when no
                // listener was given.
                popWindow.dismiss();
            }
        });
    }

    /**
     * Shows one RecyclerView whose contents switch between list and list02 as rb_01 or rb_02
     * becomes checked. A single position is tracked per list in se and se02, and save reports the
     * position of the checked tab together with "1" or "2".
     */
    public void showSelectedAudio(View rootView,List<String> list,List<String> list02, BaseAdapterOnClick listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_selected_audio, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter starts with list, whichever radio the layout checks by default; the contents
        // change only when a radio listener fires on becoming checked.
        AudioSeAdapter adapter = new AudioSeAdapter(mContext, list, R.layout.ae_item_audio_se);
        recycler.setAdapter(adapter);
        // Both selections are cleared on every open so that a position chosen in an earlier popup
        // is not carried into this one.
        se = -1;
        se02 = -1;
        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts, because unchecking the other button also
                // fires its listener with isChecked false.
                if (isChecked) {
                    LogUtil.e("------------------","刷新数据");
                    // The tab's stored selection is passed to the adapter before its rows are
                    // reloaded; after a click in the other tab this value is -1.
                    adapter.setSe(se);
                    adapter.addAllAndClear(list);
                }
            }
        });
        rb_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.setSe(se02);
                    adapter.addAllAndClear(list02);
                }
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // A click selects within the checked tab and clears the other tab's selection, so
                // at most one of se and se02 is ever non-negative. For example, tapping row 2
                // under rb_01 sets se to 2 and se02 to -1.
                if (rb_01.isChecked()) {
                    se = position;
                    se02 = -1;
                    adapter.setSe(se);
                } else if (rb_02.isChecked()) {
                    se02 = position;
                    se = -1;
                    adapter.setSe(se02);
                }
                // The whole list is redrawn, so the previously highlighted row is refreshed as
                // well as the new one.
                adapter.notifyDataSetChanged();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The reported position can be -1. For example, after selecting row 2 under
                    // rb_01 and then switching to rb_02, save calls baseOnClick(v, -1, "2"). With
                    // a null listener, save does nothing.
                    if (rb_01.isChecked()) {
                        listener.baseOnClick(v, se, "1");
                    } else if (rb_02.isChecked()) {
                        listener.baseOnClick(v, se02, "2");
                    }
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Edits volume, tone, fade-out and fade-in for entity, starting from its current values. A null
     * entity is edited as a new one, which save hands to the listener.
     */
    public void shoAudioEditVolume(View rootView,AudioEditVolumeEntity entity, BaseAdapterOnClick listener) {
        // When entity is given, en refers to the same object, so save writes the new values
        // straight into the caller's entity before reporting it.
        AudioEditVolumeEntity en = entity != null ? entity : new AudioEditVolumeEntity();
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_edit_volume, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        SeekBar seekBar_01 = view.findViewById(R.id.seekBar_01);
        TextView tv_progress = view.findViewById(R.id.tv_progress);

        SeekBar seekBar_02 = view.findViewById(R.id.seekBar_02);
        TextView tv_progress_02 = view.findViewById(R.id.tv_progress_02);
        Switch switch01 = view.findViewById(R.id.switch01);
        RadioButton rb_end_01 = view.findViewById(R.id.rb_end_01);
        RadioButton rb_end_02 = view.findViewById(R.id.rb_end_02);
        RadioButton rb_end_03 = view.findViewById(R.id.rb_end_03);
        RadioButton rb_end_04 = view.findViewById(R.id.rb_end_04);
        RadioButton rb_end_05 = view.findViewById(R.id.rb_end_05);
        RadioButton rb_end_06 = view.findViewById(R.id.rb_end_06);
        Switch switch02 = view.findViewById(R.id.switch02);
        RadioButton rb_start_01 = view.findViewById(R.id.rb_start_01);
        RadioButton rb_start_02 = view.findViewById(R.id.rb_start_02);
        RadioButton rb_start_03 = view.findViewById(R.id.rb_start_03);
        RadioButton rb_start_04 = view.findViewById(R.id.rb_start_04);
        RadioButton rb_start_05 = view.findViewById(R.id.rb_start_05);
        RadioButton rb_start_06 = view.findViewById(R.id.rb_start_06);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        // With a null entity, every control keeps its layout default.
        if (entity != null) {
            seekBar_01.setProgress(en.getVolumeProgress());
            // Volume is shown as a percentage and tone as a bare number, matching the text the
            // seek bar listeners below write on each change.
            tv_progress.setText(en.getVolumeProgress() + "%");
            seekBar_02.setProgress(en.getToneProgress());
            tv_progress_02.setText(en.getToneProgress()+"");
            // Fade-out levels 1 to 6 map to the six end buttons, and all six are cleared first so
            // that only the stored level shows. A level above 6 turns the switch on with no button
            // checked, while 0 or below turns it off and leaves the buttons as the layout sets
            // them.
            if (en.getFadeOut() > 0) {
                switch01.setChecked(true);
                rb_end_01.setChecked(false);
                rb_end_02.setChecked(false);
                rb_end_03.setChecked(false);
                rb_end_04.setChecked(false);
                rb_end_05.setChecked(false);
                rb_end_06.setChecked(false);
                switch (en.getFadeOut()) {
                    case 1:
                        rb_end_01.setChecked(true);
                        break;
                    case 2:
                        rb_end_02.setChecked(true);
                        break;
                    case 3:
                        rb_end_03.setChecked(true);
                        break;
                    case 4:
                        rb_end_04.setChecked(true);
                        break;
                    case 5:
                        rb_end_05.setChecked(true);
                        break;
                    case 6:
                        rb_end_06.setChecked(true);
                        break;
                }
            } else {
                switch01.setChecked(false);
            }
            // Fade-in follows the same mapping with the six start buttons and switch02, so for
            // example a fade-in of 4 checks only rb_start_04.
            if (en.getFadeIn() > 0) {
                switch02.setChecked(true);
                rb_start_01.setChecked(false);
                rb_start_02.setChecked(false);
                rb_start_03.setChecked(false);
                rb_start_04.setChecked(false);
                rb_start_05.setChecked(false);
                rb_start_06.setChecked(false);
                switch (en.getFadeIn()) {
                    case 1:
                        rb_start_01.setChecked(true);
                        break;
                    case 2:
                        rb_start_02.setChecked(true);
                        break;
                    case 3:
                        rb_start_03.setChecked(true);
                        break;
                    case 4:
                        rb_start_04.setChecked(true);
                        break;
                    case 5:
                        rb_start_05.setChecked(true);
                        break;
                    case 6:
                        rb_start_06.setChecked(true);
                        break;
                }
            } else {
                switch02.setChecked(false);
            }
        }
        seekBar_01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar_02.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_02.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Slider positions are copied back unchanged, so volume progress 80 is stored
                    // as 80 rather than as a fraction.
                    en.setVolumeProgress(seekBar_01.getProgress());
                    en.setToneProgress(seekBar_02.getProgress());
                    // With the switch on, the first checked button sets the level. If none is
                    // checked, fadeOut keeps its previous value, and with the switch off it is set
                    // to 0. For example, switch01 on with rb_end_03 checked stores 3.
                    if (switch01.isChecked()) {
                        if (rb_end_01.isChecked()) {
                            en.setFadeOut(1);
                        } else if (rb_end_02.isChecked()) {
                            en.setFadeOut(2);
                        } else if (rb_end_03.isChecked()) {
                            en.setFadeOut(3);
                        } else if (rb_end_04.isChecked()) {
                            en.setFadeOut(4);
                        } else if (rb_end_05.isChecked()) {
                            en.setFadeOut(5);
                        } else if (rb_end_06.isChecked()) {
                            en.setFadeOut(6);
                        }
                    } else {
                        en.setFadeOut(0);
                    }
                    // Fade-in is read the same way from switch02 and the start buttons, and is set
                    // to 0 when the switch is off.
                    if (switch02.isChecked()) {
                        if (rb_start_01.isChecked()) {
                            en.setFadeIn(1);
                        } else if (rb_start_02.isChecked()) {
                            en.setFadeIn(2);
                        } else if (rb_start_03.isChecked()) {
                            en.setFadeIn(3);
                        } else if (rb_start_04.isChecked()) {
                            en.setFadeIn(4);
                        } else if (rb_start_05.isChecked()) {
                            en.setFadeIn(5);
                        } else if (rb_start_06.isChecked()) {
                            en.setFadeIn(6);
                        }
                    } else {
                        en.setFadeIn(0);
                    }
                    // The listener hears about the edit only when rb_01 is checked. Otherwise the
                    // entity has still been changed in place and the popup still closes, receiving
                    // 0 as the position argument in the reported case.
                    if (rb_01.isChecked() && listener != null) {
                        listener.baseOnClick(v, 0, en);
                    }
                    popWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Shows a centred warning that has no save or cancel controls of its own.
     */
    public void showRecorderWarn() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_warn, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        ConstraintLayout con_layout = view.findViewById(R.id.con_layout);
        // Swallows clicks on the content area
        con_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Shows two two-column grids, one for bit rates and one for sampling rates, from AEConstants,
     * each preselected by the given key. It also shows a mono or binaural radio pair and a
     * noise-reduction switch, and on save reports all four choices through the listener.
     */
    public void showRecorderSetParameter(String bitRateKey, String samplingRateKey,boolean isBinaural,boolean isNoiseReduction,RecorderSetParameterListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_set_parameter, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        RecyclerView recycler_01 = view.findViewById(R.id.recycler_01);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_01.setLayoutManager(manager);
        recycler_01.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter adapter = new RecorderParameterAdapter(mContext, AEConstants.getBitRateList(), R.layout.ae_item_recorder_parameter);
        adapter.setKey(bitRateKey);
        recycler_01.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            @Override
            public void onItemClick(View view, int position, SingleSelectedEntity en) {
                // The selection lives only in the adapter's key, which save reads back, so a tap
                // needs no field here and does not close the popup.
                adapter.setKey(en.getKey());
                adapter.notifyDataSetChanged();
            }
        });
        RecyclerView recycler_02 = view.findViewById(R.id.recycler_02);
        GridLayoutManager manager02 = new GridLayoutManager(mContext, 2);
        manager02.setOrientation(RecyclerView.VERTICAL);
        recycler_02.setLayoutManager(manager02);
        recycler_02.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter adapter02 = new RecorderParameterAdapter(mContext, AEConstants.getSamplingRateList(), R.layout.ae_item_recorder_parameter);
        adapter02.setKey(samplingRateKey);
        recycler_02.setAdapter(adapter02);
        adapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            @Override
            public void onItemClick(View view, int position, SingleSelectedEntity en) {
                // The sampling-rate grid keeps its own key in adapter02, independent of the
                // bit-rate selection above.
                adapter02.setKey(en.getKey());
                adapter02.notifyDataSetChanged();
            }
        });
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        Switch  switch01 = view.findViewById(R.id.switch01);
        // Both radios are set explicitly so that the shown choice depends only on isBinaural and
        // not on the layout's default check.
        if (isBinaural) {
            rb_02.setChecked(true);
            rb_01.setChecked(false);
        }else {
            rb_01.setChecked(true);
            rb_02.setChecked(false);
        }
        switch01.setChecked(isNoiseReduction);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Binaural is reported as true exactly when rb_02 is checked, mirroring how
                    // isBinaural chose the radio on open. With a null listener, save does nothing.
                    listener.recorderSetParameter(adapter.getKey(),adapter02.getKey(),rb_02.isChecked(),switch01.isChecked());
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Receives the bit-rate key, sampling-rate key, binaural flag and noise-reduction flag chosen
     * in showRecorderSetParameter, in that order, once save is pressed.
     */
    public interface RecorderSetParameterListener {
        public void recorderSetParameter(String bitRateKey, String samplingKey,boolean isBinaural,boolean isNoiseReduction);
    }
}
