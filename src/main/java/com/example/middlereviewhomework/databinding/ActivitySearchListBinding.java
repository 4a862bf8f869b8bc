/*
 * Binds the activity_search_list layout. It has a search row with an EditText and delete, search
 * and cancel controls, a history section with a title, a clear button and a Group, and three
 * RecyclerViews. inflate produces the root and hands it to bind. bind resolves all twelve child
 * views by id or throws before any instance exists, so every public field is non-null on any
 * returned object. The binding keeps no state beyond these final references.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.middlereviewhomework.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtWord;

  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility shows
   * or hides all of them together.
   */
  @NonNull
  public final Group groupHistoryWord;

  @NonNull
  public final ImageView ivClearHistoryWord;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Maps to the id rv_search_Name. That mixed-case id must stay as written, or the R.id reference
   * in bind no longer compiles.
   */
  @NonNull
  public final RecyclerView rvSearchName;

  @NonNull
  public final RecyclerView rvSearchPaper;

  @NonNull
  public final RecyclerView rvSearchWord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * viewBgEditText and viewTopBar are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewBgEditText;

  @NonNull
  public final View viewTopBar;

  /**
   * Private: instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivitySearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtWord, @NonNull Group groupHistoryWord,
      @NonNull ImageView ivClearHistoryWord, @NonNull ImageView ivDeleteWord,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvSearchName,
      @NonNull RecyclerView rvSearchPaper, @NonNull RecyclerView rvSearchWord,
      @NonNull TextView tvCancel, @NonNull TextView tvHistoryTitle, @NonNull View viewBgEditText,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.edtWord = edtWord;
    this.groupHistoryWord = groupHistoryWord;
    this.ivClearHistoryWord = ivClearHistoryWord;
    this.ivDeleteWord = ivDeleteWord;
    this.ivSearch = ivSearch;
    this.rvSearchName = rvSearchName;
    this.rvSearchPaper = rvSearchPaper;
    this.rvSearchWord = rvSearchWord;
    this.tvCancel = tvCancel;
    this.tvHistoryTitle = tvHistoryTitle;
    this.viewBgEditText = viewBgEditText;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is true.
    // bind therefore sees the same root either way, and a null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before testing its result, so a break leaves id naming the failed
    // view. Lookups run in the order written, so when several views are absent, only the first in
    // this sequence is reported, starting with edt_word.
    missingId: {
      id = R.id.edt_word;
      EditText edtWord = ViewBindings.findChildViewById(rootView, id);
      if (edtWord == null) {
        break missingId;
      }

      id = R.id.group_history_word;
      Group groupHistoryWord = ViewBindings.findChildViewById(rootView, id);
      if (groupHistoryWord == null) {
        break missingId;
      }

      id = R.id.iv_clear_history_word;
      ImageView ivClearHistoryWord = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistoryWord == null) {
        break missingId;
      }

      id = R.id.iv_delete_word;
      ImageView ivDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteWord == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_Name;
      RecyclerView rvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchName == null) {
        break missingId;
      }

      id = R.id.rv_search_paper;
      RecyclerView rvSearchPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPaper == null) {
        break missingId;
      }

      id = R.id.rv_search_word;
      RecyclerView rvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchWord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_edit_text;
      View viewBgEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewBgEditText == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySearchListBinding((ConstraintLayout) rootView, edtWord,
          groupHistoryWord, ivClearHistoryWord, ivDeleteWord, ivSearch, rvSearchName, rvSearchPaper,
          rvSearchWord, tvCancel, tvHistoryTitle, viewBgEditText, viewTopBar);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
