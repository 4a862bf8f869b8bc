/*
 * Maps the tt_adapter_item_check_student layout onto four typed fields, IvStudentHeadShot,
 * RlItemView, TvStudentName and ViewItemDecoration, plus the LinearLayout root. inflate builds the
 * tree and delegates to bind, which resolves each child by id before constructing the binding. No
 * field can be left null, because the constructor runs only after all four lookups succeed.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemCheckStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvStudentHeadShot;

  @NonNull
  public final RelativeLayout RlItemView;

  @NonNull
  public final TextView TvStudentName;

  @NonNull
  public final View ViewItemDecoration;

  private TtAdapterItemCheckStudentBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvStudentHeadShot, @NonNull RelativeLayout RlItemView, @NonNull TextView TvStudentName, @NonNull View ViewItemDecoration) {
    this.rootView = rootView;
    this.IvStudentHeadShot = IvStudentHeadShot;
    this.RlItemView = RlItemView;
    this.TvStudentName = TvStudentName;
    this.ViewItemDecoration = ViewItemDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemCheckStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is left
    // detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemCheckStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_adapter_item_check_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemCheckStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so the exception path can still read the resource
    // that failed. For example, a missing TvStudentName leaves id equal to R.id.TvStudentName when
    // the break lands below.
    missingId: {
      id = R.id.IvStudentHeadShot;
      ImageView IvStudentHeadShot = ViewBindings.findChildViewById(rootView, id);
      if (IvStudentHeadShot == null) {
        break missingId;
      }

      id = R.id.RlItemView;
      RelativeLayout RlItemView = ViewBindings.findChildViewById(rootView, id);
      if (RlItemView == null) {
        break missingId;
      }

      id = R.id.TvStudentName;
      TextView TvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (TvStudentName == null) {
        break missingId;
      }

      id = R.id.ViewItemDecoration;
      View ViewItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ViewItemDecoration == null) {
        break missingId;
      }

      return new TtAdapterItemCheckStudentBinding((LinearLayout) rootView, IvStudentHeadShot, RlItemView, TvStudentName, ViewItemDecoration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable. It can itself throw Resources.NotFoundException for an id the resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
