/*
 * Binds the paper-analysis screen's layout to typed fields, so callers reach its top bar, tool
 * buttons, title texts and container without doing their own lookups. Callers get an instance from
 * inflate, which inflates R.layout.aibk_activity_paper_analysis and passes the new root to bind,
 * or from bind directly when the view tree already exists. bind resolves every required child
 * before it calls the private constructor, so a built binding never holds a null view; a missing
 * child ends with a NullPointerException that names the resource. The object keeps no state beyond
 * these final view references.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.BamImageView;
import com.zenreren.znbkxx.testreview.R;

public final class AibkActivityPaperAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BamImageView BtnAnswerSheet;

  @NonNull
  public final BamImageView BtnBack;

  @NonNull
  public final BamImageView BtnFav;

  @NonNull
  public final BamImageView BtnNote;

  @NonNull
  public final BamImageView BtnZsd;

  @NonNull
  public final RelativeLayout LlQuesInfor;

  @NonNull
  public final LinearLayout LlToolsView;

  @NonNull
  public final TextView TvPaperName;

  @NonNull
  public final TextView TvQuesInfor;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private AibkActivityPaperAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull BamImageView BtnAnswerSheet, @NonNull BamImageView BtnBack,
      @NonNull BamImageView BtnFav, @NonNull BamImageView BtnNote, @NonNull BamImageView BtnZsd,
      @NonNull RelativeLayout LlQuesInfor, @NonNull LinearLayout LlToolsView,
      @NonNull TextView TvPaperName, @NonNull TextView TvQuesInfor, @NonNull FrameLayout fl,
      @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.BtnAnswerSheet = BtnAnswerSheet;
    this.BtnBack = BtnBack;
    this.BtnFav = BtnFav;
    this.BtnNote = BtnNote;
    this.BtnZsd = BtnZsd;
    this.LlQuesInfor = LlQuesInfor;
    this.LlToolsView = LlToolsView;
    this.TvPaperName = TvPaperName;
    this.TvQuesInfor = TvQuesInfor;
    this.fl = fl;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivityPaperAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller places it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivityPaperAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because LayoutInflater.inflate returns
    // the parent when it attaches, and bind needs the inflated layout root itself; calling with
    // attachToParent true and a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.aibk_activity_paper_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivityPaperAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Control can leave this labeled block without returning only through a break, so the code
    // after it runs only on failure, with id holding the resource that was not found. For example,
    // if BtnAnswerSheet resolves but BtnBack does not, id is R.id.BtnBack at the break and the
    // remaining nine lookups never run.
    missingId: {
      id = R.id.BtnAnswerSheet;
      // findChildViewById searches beneath rootView and returns null instead of throwing when the
      // id is absent; its generic result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException.
      BamImageView BtnAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (BtnAnswerSheet == null) {
        break missingId;
      }

      id = R.id.BtnBack;
      BamImageView BtnBack = ViewBindings.findChildViewById(rootView, id);
      if (BtnBack == null) {
        break missingId;
      }

      id = R.id.BtnFav;
      BamImageView BtnFav = ViewBindings.findChildViewById(rootView, id);
      if (BtnFav == null) {
        break missingId;
      }

      id = R.id.BtnNote;
      BamImageView BtnNote = ViewBindings.findChildViewById(rootView, id);
      if (BtnNote == null) {
        break missingId;
      }

      id = R.id.BtnZsd;
      BamImageView BtnZsd = ViewBindings.findChildViewById(rootView, id);
      if (BtnZsd == null) {
        break missingId;
      }

      id = R.id.LlQuesInfor;
      RelativeLayout LlQuesInfor = ViewBindings.findChildViewById(rootView, id);
      if (LlQuesInfor == null) {
        break missingId;
      }

      id = R.id.LlToolsView;
      LinearLayout LlToolsView = ViewBindings.findChildViewById(rootView, id);
      if (LlToolsView == null) {
        break missingId;
      }

      id = R.id.TvPaperName;
      TextView TvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (TvPaperName == null) {
        break missingId;
      }

      id = R.id.TvQuesInfor;
      TextView TvQuesInfor = ViewBindings.findChildViewById(rootView, id);
      if (TvQuesInfor == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast here is what requires the
      // layout's top element to be a LinearLayout.
      return new AibkActivityPaperAnalysisBinding((LinearLayout) rootView, BtnAnswerSheet, BtnBack,
          BtnFav, BtnNote, BtnZsd, LlQuesInfor, LlToolsView, TvPaperName, TvQuesInfor, fl, rlTopBar);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, so
    // the exception message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
