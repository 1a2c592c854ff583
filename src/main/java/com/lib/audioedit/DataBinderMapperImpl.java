/*
 * Resolves layout resources to generated binding classes for the data-binding framework.
 * getDataBinder turns an R.layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP and
 * switches on that local id. It builds the matching binding only if the root view's tag equals
 * that layout's "layout/<name>_0" string. getLayoutId works the other way, from such a tag to the
 * R.layout id, and convertBrIdToString turns variable ids into names; both read tables kept in
 * nested holder classes. The class has no instance fields; every lookup reads static tables filled
 * in static initializers.
 */
package com.lib.audioedit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.audioedit.databinding.AeActivityAccompanimentBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioEditBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioExtractBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioListBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioNoiseBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioShowBindingImpl;
import com.lib.audioedit.databinding.AeActivityAudioToTextBindingImpl;
import com.lib.audioedit.databinding.AeActivityBlankBindingImpl;
import com.lib.audioedit.databinding.AeActivityBlendBindingImpl;
import com.lib.audioedit.databinding.AeActivityCoverBindingImpl;
import com.lib.audioedit.databinding.AeActivityCroppingBindingImpl;
import com.lib.audioedit.databinding.AeActivityEffectsBindingImpl;
import com.lib.audioedit.databinding.AeActivityFadeInBindingImpl;
import com.lib.audioedit.databinding.AeActivityRecordBindingImpl;
import com.lib.audioedit.databinding.AeActivityRecorderBindingImpl;
import com.lib.audioedit.databinding.AeActivitySplicingBindingImpl;
import com.lib.audioedit.databinding.AeActivityStereoBindingImpl;
import com.lib.audioedit.databinding.AeActivityTextAudioBindingImpl;
import com.lib.audioedit.databinding.AeActivityVariableSpeedBindingImpl;
import com.lib.audioedit.databinding.AeActivityVolumeAdjustBindingImpl;
import com.lib.audioedit.databinding.AeFraAudioBindingImpl;
import com.lib.audioedit.databinding.AeFraBasicBindingImpl;
import com.lib.audioedit.databinding.AeFraListAudioBindingImpl;
import com.lib.audioedit.databinding.AeFraQualityBindingImpl;
import com.lib.audioedit.databinding.AeFraVideoBindingImpl;
import com.lib.audioedit.databinding.AeFragmentEffectBindingImpl;
import com.lib.audioedit.databinding.PopSettingEffectsBindingImpl;
import com.lib.audioedit.databinding.PopSettingEffectsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For a layout outside the 28 listed here, getDataBinder returns null and getLayoutId returns 0,
 * rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 28 and must stay unique and nonzero. A missing key in SparseIntArray reads
   * back as 0, so 0 can never name a layout.
   */
  private static final int LAYOUT_AEACTIVITYACCOMPANIMENT = 1;

  private static final int LAYOUT_AEACTIVITYAUDIOEDIT = 2;

  private static final int LAYOUT_AEACTIVITYAUDIOEXTRACT = 3;

  private static final int LAYOUT_AEACTIVITYAUDIOLIST = 4;

  private static final int LAYOUT_AEACTIVITYAUDIONOISE = 5;

  private static final int LAYOUT_AEACTIVITYAUDIOTOTEXT = 6;

  private static final int LAYOUT_AEACTIVITYBLANK = 7;

  private static final int LAYOUT_AEACTIVITYBLEND = 8;

  private static final int LAYOUT_AEACTIVITYCOVER = 9;

  private static final int LAYOUT_AEACTIVITYCROPPING = 10;

  private static final int LAYOUT_AEACTIVITYEFFECTS = 11;

  private static final int LAYOUT_AEACTIVITYFADEIN = 12;

  private static final int LAYOUT_AEACTIVITYRECORD = 13;

  private static final int LAYOUT_AEACTIVITYRECORDER = 14;

  private static final int LAYOUT_AEACTIVITYSPLICING = 15;

  private static final int LAYOUT_AEACTIVITYSTEREO = 16;

  private static final int LAYOUT_AEACTIVITYTEXTAUDIO = 17;

  private static final int LAYOUT_AEACTIVITYVARIABLESPEED = 18;

  private static final int LAYOUT_AEACTIVITYVOLUMEADJUST = 19;

  private static final int LAYOUT_AEFRAAUDIO = 20;

  private static final int LAYOUT_AEFRABASIC = 21;

  private static final int LAYOUT_AEFRALISTAUDIO = 22;

  private static final int LAYOUT_AEFRAQUALITY = 23;

  private static final int LAYOUT_AEFRAVIDEO = 24;

  private static final int LAYOUT_AEFRAGMENTEFFECT = 25;

  private static final int LAYOUT_POPSETTINGEFFECTS = 26;

  private static final int LAYOUT_POPSETTINGEFFECTSFRAGMENT = 27;

  /**
   * Numbered 28 and placed last even though its name sorts among the other activity layouts; the
   * numbers only need to be unique, positive and matched by exactly one switch case.
   */
  private static final int LAYOUT_AEACTIVITYAUDIOSHOW = 28;

  /**
   * Holds one entry per layout (28), from R.layout id to the local id used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialized. Each of the 28 layouts needs an entry here: a
    // layout missing from this table reads back as 0, and getDataBinder then returns null for it
    // without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_accompaniment, LAYOUT_AEACTIVITYACCOMPANIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_edit, LAYOUT_AEACTIVITYAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_extract, LAYOUT_AEACTIVITYAUDIOEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_list, LAYOUT_AEACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_noise, LAYOUT_AEACTIVITYAUDIONOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_to_text, LAYOUT_AEACTIVITYAUDIOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_blank, LAYOUT_AEACTIVITYBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_blend, LAYOUT_AEACTIVITYBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_cover, LAYOUT_AEACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_cropping, LAYOUT_AEACTIVITYCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_effects, LAYOUT_AEACTIVITYEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_fade_in, LAYOUT_AEACTIVITYFADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_record, LAYOUT_AEACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_recorder, LAYOUT_AEACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_splicing, LAYOUT_AEACTIVITYSPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_stereo, LAYOUT_AEACTIVITYSTEREO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_text_audio, LAYOUT_AEACTIVITYTEXTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_variable_speed, LAYOUT_AEACTIVITYVARIABLESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_volume_adjust, LAYOUT_AEACTIVITYVOLUMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fra_audio, LAYOUT_AEFRAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fra_basic, LAYOUT_AEFRABASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fra_list_audio, LAYOUT_AEFRALISTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fra_quality, LAYOUT_AEFRAQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fra_video, LAYOUT_AEFRAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_fragment_effect, LAYOUT_AEFRAGMENTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_setting_effects, LAYOUT_POPSETTINGEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_setting_effects_fragment, LAYOUT_POPSETTINGEFFECTSFRAGMENT);
    // Adding a layout takes three matching edits: a put here, a case in getDataBinder that tests
    // its tag, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae_activity_audio_show, LAYOUT_AEACTIVITYAUDIOSHOW);
  }

  /**
   * Builds the binding for one root view. Example: layoutId R.layout.ae_activity_blend maps to
   * local id 8, so the switch picks LAYOUT_AEACTIVITYBLEND. A tag equal to
   * "layout/ae_activity_blend_0" then yields a new AeActivityBlendBindingImpl, while any other
   * non-null tag throws an IllegalArgumentException naming the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so a layout id that is not in the table
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper; for 0 the view's tag is never read and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on an owned layout is an error, not a null result, so the caller gets a
      // RuntimeException instead of a silent miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AEACTIVITYACCOMPANIMENT: {
          // equals is called on the string literal, so a tag of another type just fails the match
          // instead of raising a ClassCastException.
          if ("layout/ae_activity_accompaniment_0".equals(tag)) {
            return new AeActivityAccompanimentBindingImpl(component, view);
          }
          // Each case either returns or throws, so a known layout with a wrong tag never reaches
          // the final return null.
          throw new IllegalArgumentException("The tag for ae_activity_accompaniment is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIOEDIT: {
          if ("layout/ae_activity_audio_edit_0".equals(tag)) {
            return new AeActivityAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIOEXTRACT: {
          if ("layout/ae_activity_audio_extract_0".equals(tag)) {
            return new AeActivityAudioExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIOLIST: {
          if ("layout/ae_activity_audio_list_0".equals(tag)) {
            return new AeActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIONOISE: {
          if ("layout/ae_activity_audio_noise_0".equals(tag)) {
            return new AeActivityAudioNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIOTOTEXT: {
          if ("layout/ae_activity_audio_to_text_0".equals(tag)) {
            return new AeActivityAudioToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYBLANK: {
          if ("layout/ae_activity_blank_0".equals(tag)) {
            return new AeActivityBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYBLEND: {
          if ("layout/ae_activity_blend_0".equals(tag)) {
            return new AeActivityBlendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYCOVER: {
          if ("layout/ae_activity_cover_0".equals(tag)) {
            return new AeActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYCROPPING: {
          if ("layout/ae_activity_cropping_0".equals(tag)) {
            return new AeActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYEFFECTS: {
          if ("layout/ae_activity_effects_0".equals(tag)) {
            return new AeActivityEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYFADEIN: {
          if ("layout/ae_activity_fade_in_0".equals(tag)) {
            return new AeActivityFadeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_fade_in is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYRECORD: {
          if ("layout/ae_activity_record_0".equals(tag)) {
            return new AeActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYRECORDER: {
          if ("layout/ae_activity_recorder_0".equals(tag)) {
            return new AeActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYSPLICING: {
          if ("layout/ae_activity_splicing_0".equals(tag)) {
            return new AeActivitySplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYSTEREO: {
          if ("layout/ae_activity_stereo_0".equals(tag)) {
            return new AeActivityStereoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_stereo is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYTEXTAUDIO: {
          if ("layout/ae_activity_text_audio_0".equals(tag)) {
            return new AeActivityTextAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_text_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYVARIABLESPEED: {
          if ("layout/ae_activity_variable_speed_0".equals(tag)) {
            return new AeActivityVariableSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_variable_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYVOLUMEADJUST: {
          if ("layout/ae_activity_volume_adjust_0".equals(tag)) {
            return new AeActivityVolumeAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_volume_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRAAUDIO: {
          if ("layout/ae_fra_audio_0".equals(tag)) {
            return new AeFraAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fra_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRABASIC: {
          if ("layout/ae_fra_basic_0".equals(tag)) {
            return new AeFraBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fra_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRALISTAUDIO: {
          if ("layout/ae_fra_list_audio_0".equals(tag)) {
            return new AeFraListAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fra_list_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRAQUALITY: {
          if ("layout/ae_fra_quality_0".equals(tag)) {
            return new AeFraQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fra_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRAVIDEO: {
          if ("layout/ae_fra_video_0".equals(tag)) {
            return new AeFraVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fra_video is invalid. Received: " + tag);
        }
        case  LAYOUT_AEFRAGMENTEFFECT: {
          if ("layout/ae_fragment_effect_0".equals(tag)) {
            return new AeFragmentEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_fragment_effect is invalid. Received: " + tag);
        }
        // The pop layouts follow the same tag rule as the ae_ layouts, with the tag built from the
        // layout file name.
        case  LAYOUT_POPSETTINGEFFECTS: {
          if ("layout/pop_setting_effects_0".equals(tag)) {
            return new PopSettingEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_setting_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSETTINGEFFECTSFRAGMENT: {
          if ("layout/pop_setting_effects_fragment_0".equals(tag)) {
            return new PopSettingEffectsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_setting_effects_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AEACTIVITYAUDIOSHOW: {
          if ("layout/ae_activity_audio_show_0".equals(tag)) {
            return new AeActivityAudioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ae_activity_audio_show is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, since every id stored in the lookup table has a case
    // that returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup, which also keeps views[0] from failing with an index error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; tags on the rest of the array play no part.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, an owned layout whose first view has a non-null tag leaves the switch and
      // returns null; a null tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id. Example: "layout/ae_fra_video_0" gives
   * R.layout.ae_fra_video, while a null tag or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes first because unboxing a null Integer in the conditional would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: for 1 it returns "onClickListener". For any id other than 0
   * or 1, SparseArray.get returns null, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, with the base adapters mapper first and the common module
   * mapper second; the capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its static block runs when sKeys is first used, not when
   * DataBinderMapperImpl is initialized, so the name table is built only once something reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The table holds exactly these two ids, so its initial capacity of 2 is filled with no
      // growth.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * Initialized lazily in the same way as InnerBrLookup, on first use of sKeys, which getLayoutId
   * reaches only for a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The sizing of 28 matches the layout count. Each key must be the exact tag compared in
     * getDataBinder, and each value must be a key of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each value is an R.layout id, not a local id. getDataBinder turns it into a local id
      // through INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must list the same layouts.
      sKeys.put("layout/ae_activity_accompaniment_0", R.layout.ae_activity_accompaniment);
      sKeys.put("layout/ae_activity_audio_edit_0", R.layout.ae_activity_audio_edit);
      sKeys.put("layout/ae_activity_audio_extract_0", R.layout.ae_activity_audio_extract);
      sKeys.put("layout/ae_activity_audio_list_0", R.layout.ae_activity_audio_list);
      sKeys.put("layout/ae_activity_audio_noise_0", R.layout.ae_activity_audio_noise);
      sKeys.put("layout/ae_activity_audio_to_text_0", R.layout.ae_activity_audio_to_text);
      sKeys.put("layout/ae_activity_blank_0", R.layout.ae_activity_blank);
      sKeys.put("layout/ae_activity_blend_0", R.layout.ae_activity_blend);
      sKeys.put("layout/ae_activity_cover_0", R.layout.ae_activity_cover);
      sKeys.put("layout/ae_activity_cropping_0", R.layout.ae_activity_cropping);
      sKeys.put("layout/ae_activity_effects_0", R.layout.ae_activity_effects);
      sKeys.put("layout/ae_activity_fade_in_0", R.layout.ae_activity_fade_in);
      sKeys.put("layout/ae_activity_record_0", R.layout.ae_activity_record);
      sKeys.put("layout/ae_activity_recorder_0", R.layout.ae_activity_recorder);
      sKeys.put("layout/ae_activity_splicing_0", R.layout.ae_activity_splicing);
      sKeys.put("layout/ae_activity_stereo_0", R.layout.ae_activity_stereo);
      sKeys.put("layout/ae_activity_text_audio_0", R.layout.ae_activity_text_audio);
      sKeys.put("layout/ae_activity_variable_speed_0", R.layout.ae_activity_variable_speed);
      sKeys.put("layout/ae_activity_volume_adjust_0", R.layout.ae_activity_volume_adjust);
      sKeys.put("layout/ae_fra_audio_0", R.layout.ae_fra_audio);
      sKeys.put("layout/ae_fra_basic_0", R.layout.ae_fra_basic);
      sKeys.put("layout/ae_fra_list_audio_0", R.layout.ae_fra_list_audio);
      sKeys.put("layout/ae_fra_quality_0", R.layout.ae_fra_quality);
      sKeys.put("layout/ae_fra_video_0", R.layout.ae_fra_video);
      sKeys.put("layout/ae_fragment_effect_0", R.layout.ae_fragment_effect);
      sKeys.put("layout/pop_setting_effects_0", R.layout.pop_setting_effects);
      sKeys.put("layout/pop_setting_effects_fragment_0", R.layout.pop_setting_effects_fragment);
      // Order has no effect in a HashMap, so a new tag can go anywhere in this block as long as
      // its string matches the one tested in getDataBinder.
      sKeys.put("layout/ae_activity_audio_show_0", R.layout.ae_activity_audio_show);
    }
  }
}
