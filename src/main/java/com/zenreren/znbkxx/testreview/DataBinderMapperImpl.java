/*
 * Maps layout resource ids and root view tags to the binding classes of four layouts in this
 * module, and lists the mappers of the modules it depends on. getDataBinder turns a resource id
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one expected string before building a binding. getLayoutId and
 * convertBrIdToString work in reverse, from tag to resource id and from variable id to name, using
 * nested holder tables.
 */
package com.zenreren.znbkxx.testreview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.testreview.databinding.EvViewDialogCustomBindingImpl;
import com.zenreren.znbkxx.testreview.databinding.FragmentCognitiveDiagnosisViewBindingImpl;
import com.zenreren.znbkxx.testreview.databinding.ItemCommentSubjectBindingImpl;
import com.zenreren.znbkxx.testreview.databinding.ViewDialogRemindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EVVIEWDIALOGCUSTOM = 1;

  private static final int LAYOUT_FRAGMENTCOGNITIVEDIAGNOSISVIEW = 2;

  private static final int LAYOUT_ITEMCOMMENTSUBJECT = 3;

  private static final int LAYOUT_VIEWDIALOGREMIND = 4;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0 means
   * the layout does not belong here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ev_view_dialog_custom, LAYOUT_EVVIEWDIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cognitive_diagnosis_view, LAYOUT_FRAGMENTCOGNITIVEDIAGNOSISVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_subject, LAYOUT_ITEMCOMMENTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_remind, LAYOUT_VIEWDIALOGREMIND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0, skips the switch and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of each known layout must carry a tag; a missing tag is a RuntimeException, not a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EVVIEWDIALOGCUSTOM: {
          // Only the exact string with the _0 suffix is accepted; any other tag on this layout
          // throws IllegalArgumentException rather than returning null.
          if ("layout/ev_view_dialog_custom_0".equals(tag)) {
            return new EvViewDialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ev_view_dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOGNITIVEDIAGNOSISVIEW: {
          if ("layout/fragment_cognitive_diagnosis_view_0".equals(tag)) {
            return new FragmentCognitiveDiagnosisViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cognitive_diagnosis_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSUBJECT: {
          if ("layout/item_comment_subject_0".equals(tag)) {
            return new ItemCommentSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGREMIND: {
          if ("layout/view_dialog_remind_0".equals(tag)) {
            return new ViewDialogRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_remind is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only views[0] is checked for a tag and it throws when that tag is null;
    // every other path returns null.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards against an unboxing NullPointerException for tags that are not in the
    // table.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.example.memberVip.DataBinderMapperImpl());
    result.add(new com.example.stucomment.DataBinderMapperImpl());
    result.add(new com.zenreren.answer.DataBinderMapperImpl());
    result.add(new com.zenreren.znbkk.base.DataBinderMapperImpl());
    result.add(new com.zenreren.znbkxx.stuanalysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder classes, so each table is filled only when its sKeys is first touched.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // The keys are the same tag strings getDataBinder compares against, so each tag resolved
      // here maps back into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/ev_view_dialog_custom_0", R.layout.ev_view_dialog_custom);
      sKeys.put("layout/fragment_cognitive_diagnosis_view_0", R.layout.fragment_cognitive_diagnosis_view);
      sKeys.put("layout/item_comment_subject_0", R.layout.item_comment_subject);
      sKeys.put("layout/view_dialog_remind_0", R.layout.view_dialog_remind);
    }
  }
}
