/*
 * Resolves this module's data-binding layouts in two steps. A layout resource id is first turned
 * into a small local constant, then a switch on that constant creates the matching binding after
 * checking the root view's tag. getLayoutId runs the other way, from tag text to layout id, and
 * convertBrIdToString turns a variable id into its name. The base module's mapper is returned by
 * collectDependencies. Adding a layout needs a new constant, a put in both lookup tables and a
 * switch case, all kept in step.
 */
package com.zenreren.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.answer.databinding.EvFragmentResultBindingImpl;
import com.zenreren.answer.databinding.EvFragmentResultCognitiveBindingImpl;
import com.zenreren.answer.databinding.EvFragmentListenMatchChildBindingImpl;
import com.zenreren.answer.databinding.EvViewParagraphSortBindingImpl;
import com.zenreren.answer.databinding.EvViewReadMatchBindingImpl;
import com.zenreren.answer.databinding.EvFragmentLookingOptionBindingImpl;
import com.zenreren.answer.databinding.EvViewItemOptionBindingImpl;
import com.zenreren.answer.databinding.EvViewItemOption2BindingImpl;
import com.zenreren.answer.databinding.EvViewChildAskBindingImpl;
import com.zenreren.answer.databinding.EvActivityCompositionCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_EVFRAGMENTRESULT = 1;
  private static final int LAYOUT_EVFRAGMENTRESULTCOGNITIVE = 2;
  private static final int LAYOUT_EVFRAGMENTLISTENMATCHCHILD = 3;
  private static final int LAYOUT_EVVIEWPARAGRAPHSORT = 4;
  private static final int LAYOUT_EVVIEWREADMATCH = 5;
  private static final int LAYOUT_EVFRAGMENTLOOKINGOPTION = 6;
  private static final int LAYOUT_EVVIEWITEMOPTION = 7;
  private static final int LAYOUT_EVVIEWITEMOPTION2 = 8;
  private static final int LAYOUT_EVVIEWCHILDASK = 9;
  private static final int LAYOUT_EVACTIVITYCOMPOSITIONCOMMENT = 10;

  /**
   * Keys are R.layout ids and values are the constants above, sized for the ten layouts put into
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_fragment_result, LAYOUT_EVFRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_fragment_result_cognitive, LAYOUT_EVFRAGMENTRESULTCOGNITIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_fragment_listen_match_child, LAYOUT_EVFRAGMENTLISTENMATCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_paragraph_sort, LAYOUT_EVVIEWPARAGRAPHSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_read_match, LAYOUT_EVVIEWREADMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_fragment_looking_option, LAYOUT_EVFRAGMENTLOOKINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_item_option, LAYOUT_EVVIEWITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_item_option2, LAYOUT_EVVIEWITEMOPTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_child_ask, LAYOUT_EVVIEWCHILDASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_activity_composition_comment, LAYOUT_EVACTIVITYCOMPOSITIONCOMMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ev_view_read_match gives 5, which selects the ev_view_read_match case
    // and requires the tag "layout/ev_view_read_match_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and its variant. A view with no tag cannot be matched
      // and is rejected with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EVFRAGMENTRESULT: {
          // Only this exact tag text is accepted. Any other tag throws IllegalArgumentException,
          // and the message includes the tag received.
          if ("layout/ev_fragment_result_0".equals(tag)) {
            return new EvFragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_EVFRAGMENTRESULTCOGNITIVE: {
          if ("layout/ev_fragment_result_cognitive_0".equals(tag)) {
            return new EvFragmentResultCognitiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_fragment_result_cognitive is invalid. Received: " + tag);
        }
        case  LAYOUT_EVFRAGMENTLISTENMATCHCHILD: {
          if ("layout/ev_fragment_listen_match_child_0".equals(tag)) {
            return new EvFragmentListenMatchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_fragment_listen_match_child is invalid. Received: " + tag);
        }
        case  LAYOUT_EVVIEWPARAGRAPHSORT: {
          if ("layout/ev_view_paragraph_sort_0".equals(tag)) {
            return new EvViewParagraphSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_paragraph_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_EVVIEWREADMATCH: {
          if ("layout/ev_view_read_match_0".equals(tag)) {
            return new EvViewReadMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_read_match is invalid. Received: " + tag);
        }
        case  LAYOUT_EVFRAGMENTLOOKINGOPTION: {
          if ("layout/ev_fragment_looking_option_0".equals(tag)) {
            return new EvFragmentLookingOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_fragment_looking_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EVVIEWITEMOPTION: {
          if ("layout/ev_view_item_option_0".equals(tag)) {
            return new EvViewItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EVVIEWITEMOPTION2: {
          if ("layout/ev_view_item_option2_0".equals(tag)) {
            return new EvViewItemOption2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_item_option2 is invalid. Received: " + tag);
        }
        case  LAYOUT_EVVIEWCHILDASK: {
          if ("layout/ev_view_child_ask_0".equals(tag)) {
            return new EvViewChildAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_child_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_EVACTIVITYCOMPOSITIONCOMMENT: {
          if ("layout/ev_activity_composition_comment_0".equals(tag)) {
            return new EvActivityCompositionCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_activity_composition_comment is invalid. Received: " + tag);
        }
      }
    }
    // A layout id not in the lookup reaches this line, because SparseIntArray gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. For a layout of this module, only the first view's tag is
    // checked, and the result is null for any layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in InnerLayoutIdLookup both give 0.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string, so a tag with a suffix other than _0 is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one mapper, the base module's, so the data-binding library can resolve that module's
    // layouts and variable ids as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.zenreren.znbkk.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Variable ids and their names. 0 is "_all", the id that stands for every variable.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of getDataBinder's tag checks: each tag text maps to its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/ev_fragment_result_0", R.layout.ev_fragment_result);
      sKeys.put("layout/ev_fragment_result_cognitive_0", R.layout.ev_fragment_result_cognitive);
      sKeys.put("layout/ev_fragment_listen_match_child_0", R.layout.ev_fragment_listen_match_child);
      sKeys.put("layout/ev_view_paragraph_sort_0", R.layout.ev_view_paragraph_sort);
      sKeys.put("layout/ev_view_read_match_0", R.layout.ev_view_read_match);
      sKeys.put("layout/ev_fragment_looking_option_0", R.layout.ev_fragment_looking_option);
      sKeys.put("layout/ev_view_item_option_0", R.layout.ev_view_item_option);
      sKeys.put("layout/ev_view_item_option2_0", R.layout.ev_view_item_option2);
      sKeys.put("layout/ev_view_child_ask_0", R.layout.ev_view_child_ask);
      sKeys.put("layout/ev_activity_composition_comment_0", R.layout.ev_activity_composition_comment);
    }
  }
}
