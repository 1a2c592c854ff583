/*
 * Maps layout resource ids and root-view tags to binding objects for the nineteen layouts listed
 * here. getDataBinder turns an R.layout id into a local code from 1 to 19 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the expected "layout/<name>_0" tag,
 * and constructs the matching binding class. getLayoutId runs the other way, from tag string to
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name
 * through InnerBrLookup. All three tables are filled in static initializers and only read
 * afterwards. collectDependencies returns the mappers of four other packages alongside this one.
 */
package com.v.dub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v.dub.databinding.ActivityAudioCreateBindingImpl;
import com.v.dub.databinding.ActivityCheckBindingImpl;
import com.v.dub.databinding.ActivityInformantBindingImpl;
import com.v.dub.databinding.ActivityLauncherBindingImpl;
import com.v.dub.databinding.ActivityMainBindingImpl;
import com.v.dub.databinding.ActivityMusicBindingImpl;
import com.v.dub.databinding.ActivityMusicPlayBindingImpl;
import com.v.dub.databinding.ActivityToTextAudioBindingImpl;
import com.v.dub.databinding.ActivityToTextBitmapBindingImpl;
import com.v.dub.databinding.ActivityToTextWebsiteBindingImpl;
import com.v.dub.databinding.ActivityToTextWordBindingImpl;
import com.v.dub.databinding.ActivityWordListBindingImpl;
import com.v.dub.databinding.FraMainMyBindingImpl;
import com.v.dub.databinding.FraMainOneBindingImpl;
import com.v.dub.databinding.FraMainThreeBindingImpl;
import com.v.dub.databinding.FraMainTwoBindingImpl;
import com.v.dub.databinding.FraMusicBindingImpl;
import com.v.dub.databinding.FraMusicPlayBindingImpl;
import com.v.dub.databinding.FraTextToAudioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers for this package's layouts only; a layout it does not know yields null or 0 rather than
 * an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCREATE = 1;

  private static final int LAYOUT_ACTIVITYCHECK = 2;

  private static final int LAYOUT_ACTIVITYINFORMANT = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMUSIC = 6;

  private static final int LAYOUT_ACTIVITYMUSICPLAY = 7;

  private static final int LAYOUT_ACTIVITYTOTEXTAUDIO = 8;

  private static final int LAYOUT_ACTIVITYTOTEXTBITMAP = 9;

  private static final int LAYOUT_ACTIVITYTOTEXTWEBSITE = 10;

  private static final int LAYOUT_ACTIVITYTOTEXTWORD = 11;

  private static final int LAYOUT_ACTIVITYWORDLIST = 12;

  private static final int LAYOUT_FRAMAINMY = 13;

  private static final int LAYOUT_FRAMAINONE = 14;

  private static final int LAYOUT_FRAMAINTHREE = 15;

  private static final int LAYOUT_FRAMAINTWO = 16;

  private static final int LAYOUT_FRAMUSIC = 17;

  private static final int LAYOUT_FRAMUSICPLAY = 18;

  private static final int LAYOUT_FRATEXTTOAUDIO = 19;

  /**
   * Keyed by R.layout id, valued by the LAYOUT_ codes above; the capacity of 19 equals the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout has one entry here, one LAYOUT_ constant, one switch case in getDataBinder and
    // one tag in InnerLayoutIdLookup; these four places have to list the same layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_create, LAYOUT_ACTIVITYAUDIOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informant, LAYOUT_ACTIVITYINFORMANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_play, LAYOUT_ACTIVITYMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_text_audio, LAYOUT_ACTIVITYTOTEXTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_text_bitmap, LAYOUT_ACTIVITYTOTEXTBITMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_text_website, LAYOUT_ACTIVITYTOTEXTWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_text_word, LAYOUT_ACTIVITYTOTEXTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_list, LAYOUT_ACTIVITYWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_music, LAYOUT_FRAMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_music_play, LAYOUT_FRAMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_text_to_audio, LAYOUT_FRATEXTTOAUDIO);
  }

  /**
   * Builds the binding for a single-root layout, for example R.layout.activity_main looks up code
   * 5, then requires the view's tag to equal "layout/activity_main_0" and returns a new
   * ActivityMainBindingImpl. An unknown layout id returns null, a known one with no tag throws
   * RuntimeException, and a known one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout id missing from the table, which skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and its variant; every case accepts only the "_0"
      // variant, so a tag from a different layout is rejected even when the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the lookup only ever yields 0 or a code from 1 to 19, and
      // each of those codes has a case that returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOCREATE: {
          if ("layout/activity_audio_create_0".equals(tag)) {
            return new ActivityAudioCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECK: {
          if ("layout/activity_check_0".equals(tag)) {
            return new ActivityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMANT: {
          if ("layout/activity_informant_0".equals(tag)) {
            return new ActivityInformantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_informant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSIC: {
          if ("layout/activity_music_0".equals(tag)) {
            return new ActivityMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAY: {
          if ("layout/activity_music_play_0".equals(tag)) {
            return new ActivityMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEXTAUDIO: {
          if ("layout/activity_to_text_audio_0".equals(tag)) {
            return new ActivityToTextAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_text_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEXTBITMAP: {
          if ("layout/activity_to_text_bitmap_0".equals(tag)) {
            return new ActivityToTextBitmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_text_bitmap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEXTWEBSITE: {
          if ("layout/activity_to_text_website_0".equals(tag)) {
            return new ActivityToTextWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_text_website is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTEXTWORD: {
          if ("layout/activity_to_text_word_0".equals(tag)) {
            return new ActivityToTextWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_text_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDLIST: {
          if ("layout/activity_word_list_0".equals(tag)) {
            return new ActivityWordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMUSIC: {
          if ("layout/fra_music_0".equals(tag)) {
            return new FraMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMUSICPLAY: {
          if ("layout/fra_music_play_0".equals(tag)) {
            return new FraMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRATEXTTOAUDIO: {
          if ("layout/fra_text_to_audio_0".equals(tag)) {
            return new FraTextToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_text_to_audio is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array returns null, and a
   * known layout whose first view has no tag throws; every other path returns null, because no
   * case here builds a binding from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder, for example "layout/fra_music_0" gives
   * R.layout.fra_music. A null tag or a tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the null check below keeps the unboxing to int
    // from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for an id, for example 2 gives "onClickListener"; an id outside 0 to
   * 2 gives null because SparseArray.get has no entry for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with four fresh mapper instances on each call; the initial capacity of 4
   * matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.lib.audioedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it;
   * the keys and names mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder; a tag added or renamed there must also
   * change here, or getLayoutId returns 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_audio_create_0", R.layout.activity_audio_create);
      sKeys.put("layout/activity_check_0", R.layout.activity_check);
      sKeys.put("layout/activity_informant_0", R.layout.activity_informant);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_music_play_0", R.layout.activity_music_play);
      sKeys.put("layout/activity_to_text_audio_0", R.layout.activity_to_text_audio);
      sKeys.put("layout/activity_to_text_bitmap_0", R.layout.activity_to_text_bitmap);
      sKeys.put("layout/activity_to_text_website_0", R.layout.activity_to_text_website);
      sKeys.put("layout/activity_to_text_word_0", R.layout.activity_to_text_word);
      sKeys.put("layout/activity_word_list_0", R.layout.activity_word_list);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_music_0", R.layout.fra_music);
      sKeys.put("layout/fra_music_play_0", R.layout.fra_music_play);
      sKeys.put("layout/fra_text_to_audio_0", R.layout.fra_text_to_audio);
    }
  }
}
