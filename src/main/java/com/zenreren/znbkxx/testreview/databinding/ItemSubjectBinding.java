/*
 * Binds the subject item layout, a LinearLayout, to ten typed fields, one of which is the root
 * itself. inflate builds the tree and hands it to bind. bind looks up nine children in a fixed
 * order, reuses the root for the tenth, and returns an instance only when every lookup succeeds.
 * Each field is final and set once by the private constructor, so a returned binding never holds a
 * null view.
 */
package com.zenreren.znbkxx.testreview.databinding;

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

import com.zenreren.znbkxx.testreview.R;

public final class ItemSubjectBinding implements ViewBinding {
  /**
   * Same object as subjectLl. getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoringTv;

  @NonNull
  public final View spiltView;

  @NonNull
  public final LinearLayout subjectCl;

  @NonNull
  public final ImageView subjectIv;

  /**
   * Refers to the root view, not a child, because bind assigns it from rootView directly.
   */
  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final TextView subjectTv;

  /**
   * Private, so every instance goes through bind and has passed all its lookups.
   */
  private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView durationTv,
      @NonNull TextView rateTv, @NonNull TextView scoreTv, @NonNull TextView scoringTv,
      @NonNull View spiltView, @NonNull LinearLayout subjectCl, @NonNull ImageView subjectIv,
      @NonNull LinearLayout subjectLl, @NonNull RecyclerView subjectRv,
      @NonNull TextView subjectTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.rateTv = rateTv;
    this.scoreTv = scoreTv;
    this.scoringTv = scoringTv;
    this.spiltView = spiltView;
    this.subjectCl = subjectCl;
    this.subjectIv = subjectIv;
    this.subjectLl = subjectLl;
    this.subjectRv = subjectRv;
    this.subjectTv = subjectTv;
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
    // Attach is left false here so the inflater returns the new root, and the optional attach is
    // done by addView afterward. The root then still reaches bind.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID the error names when several are absent. Here it is
    // duration_tv first and subject_tv last.
    missingId: {
      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scoring_tv;
      TextView scoringTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTv == null) {
        break missingId;
      }

      id = R.id.spilt_view;
      View spiltView = ViewBindings.findChildViewById(rootView, id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.subject_cl;
      LinearLayout subjectCl = ViewBindings.findChildViewById(rootView, id);
      if (subjectCl == null) {
        break missingId;
      }

      id = R.id.subject_iv;
      ImageView subjectIv = ViewBindings.findChildViewById(rootView, id);
      if (subjectIv == null) {
        break missingId;
      }

      // No lookup for this one: the root is reused directly, so it can never be reported missing.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout subjectLl = (LinearLayout) rootView;

      id = R.id.subject_rv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.subject_tv;
      TextView subjectTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTv == null) {
        break missingId;
      }

      return new ItemSubjectBinding((LinearLayout) rootView, durationTv, rateTv, scoreTv,
          scoringTv, spiltView, subjectCl, subjectIv, subjectLl, subjectRv, subjectTv);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
