/*
 * Binds one item_analysis view: a LinearLayout root holding another LinearLayout, six TextViews
 * and one ImageView, all required. inflate builds it detached, adds it to the parent only when
 * asked, and passes it to bind. bind resolves the eight views in order and throws on the first one
 * that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class ItemAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout; because the lookup casts to the declared type, analysis_cl in the
   * layout must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout analysisCl;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView scoringTv;

  @NonNull
  public final TextView stateTv;

  private ItemAnalysisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout analysisCl,
      @NonNull TextView durationTv, @NonNull TextView nameTv, @NonNull ImageView rankIv,
      @NonNull TextView rankTv, @NonNull TextView scoreTv, @NonNull TextView scoringTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.analysisCl = analysisCl;
    this.durationTv = durationTv;
    this.nameTv = nameTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
    this.scoreTv = scoreTv;
    this.scoringTv = scoringTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root's width and height attributes be
   * resolved against that parent without adding the view to it.
   */
  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after the labeled break it names the view that
    // was not found; if rank_iv is absent, analysis_cl, duration_tv and name_tv were found first
    // and the message ends in id/rank_iv.
    int id;
    missingId: {
      id = R.id.analysis_cl;
      LinearLayout analysisCl = ViewBindings.findChildViewById(rootView, id);
      if (analysisCl == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      // name_tv is also used by item_cognition; the lookup only searches beneath this rootView, so
      // the same id in another inflated layout does not interfere.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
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

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all eight
      // children were found.
      return new ItemAnalysisBinding((LinearLayout) rootView, analysisCl, durationTv, nameTv,
          rankIv, rankTv, scoreTv, scoringTv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
