/*
 * Binds the item_subject layout: a LinearLayout root with eight required children, among them a
 * nested LinearLayout and a RecyclerView. inflate inflates the layout detached, attaches it to the
 * parent only on request, and hands the root to bind. bind looks each view up by ID in declaration
 * order and stops at the first one missing, throwing with that ID's resource name. Otherwise all
 * eight end up in final fields.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;

@SuppressWarnings("all")
public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubject;

  /**
   * A child LinearLayout found by ID, a different view from rootView even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout layoutSubject;

  /**
   * Only the reference is stored; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoring;

  @NonNull
  public final TextView tvSubject;

  private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubject,
      @NonNull LinearLayout layoutSubject, @NonNull RecyclerView rvSubject,
      @NonNull TextView tvDuration, @NonNull TextView tvRate, @NonNull TextView tvScore,
      @NonNull TextView tvScoring, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.ivSubject = ivSubject;
    this.layoutSubject = layoutSubject;
    this.rvSubject = rvSubject;
    this.tvDuration = tvDuration;
    this.tvRate = tvRate;
    this.tvScore = tvScore;
    this.tvScoring = tvScoring;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    // attachToParent true requires a non-null parent, because the view is added by hand after a
    // detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after any break, it still holds the ID of the
    // view not found. For example, a missing tv_rate leaves id at R.id.tv_rate, and the four views
    // after it are never looked up.
    missingId: {
      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubject == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scoring;
      TextView tvScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvScoring == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemSubjectBinding((LinearLayout) rootView, ivSubject, layoutSubject, rvSubject,
          tvDuration, tvRate, tvScore, tvScoring, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
