/*
 * Binds the fragment_comment_student layout, whose root is a NestedScrollView, and keeps ten of
 * its views: a group, a container, three RecyclerViews, two TextViews and three plain views. Both
 * inflate overloads end in bind. bind searches for each of the ten ids in alphabetical order of
 * field name and throws on the first one it cannot find. An instance is built only when all ten
 * are present, and its references never change after that.
 */
package com.example.stucomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class FragmentCommentStudentBinding implements ViewBinding {
  /**
   * The scrolling root, which is returned by getRoot and is not one of the ten looked-up views.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group, so hiding or showing it changes the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group groupClassicCase;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final RecyclerView rvClassicCase;

  @NonNull
  public final RecyclerView rvKnowledgePoint;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvClassicCase;

  @NonNull
  public final TextView tvComment;

  /**
   * The three icon fields are typed only as View, so bind accepts any widget that has these ids.
   */
  @NonNull
  public final View vIcon1;

  @NonNull
  public final View vIcon2;

  @NonNull
  public final View vIcon3;

  /**
   * Private so that bind, which rejects any absent view, is the only source of instances.
   */
  private FragmentCommentStudentBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupClassicCase, @NonNull ConstraintLayout layoutView,
      @NonNull RecyclerView rvClassicCase, @NonNull RecyclerView rvKnowledgePoint,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvClassicCase,
      @NonNull TextView tvComment, @NonNull View vIcon1, @NonNull View vIcon2,
      @NonNull View vIcon3) {
    this.rootView = rootView;
    this.groupClassicCase = groupClassicCase;
    this.layoutView = layoutView;
    this.rvClassicCase = rvClassicCase;
    this.rvKnowledgePoint = rvKnowledgePoint;
    this.rvPhoto = rvPhoto;
    this.tvClassicCase = tvClassicCase;
    this.tvComment = tvComment;
    this.vIcon1 = vIcon1;
    this.vIcon2 = vIcon2;
    this.vIcon3 = vIcon3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attachment is decided separately below; attaching
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_comment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the absent view;
    // with ten checks in sequence, an absent rv_photo is reported only if the five ids before it
    // were all found.
    missingId: {
      id = R.id.group_classic_case;
      Group groupClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (groupClassicCase == null) {
        break missingId;
      }

      id = R.id.layout_view;
      ConstraintLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.rv_classic_case;
      RecyclerView rvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (rvClassicCase == null) {
        break missingId;
      }

      id = R.id.rv_knowledge_point;
      RecyclerView rvKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_classic_case;
      TextView tvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicCase == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.v_icon_1;
      View vIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon1 == null) {
        break missingId;
      }

      id = R.id.v_icon_2;
      View vIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon2 == null) {
        break missingId;
      }

      id = R.id.v_icon_3;
      View vIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon3 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a NestedScrollView; the children are
      // type-checked by the generic lookups above.
      return new FragmentCommentStudentBinding((NestedScrollView) rootView, groupClassicCase,
          layoutView, rvClassicCase, rvKnowledgePoint, rvPhoto, tvClassicCase, tvComment, vIcon1,
          vIcon2, vIcon3);
    }
    // Reports the absent view by resource name, for example v_icon_3 if only the last lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
