/*
 * Gives typed access to the views of the activity_college_search_paper_list layout, whose root
 * must be a ConstraintLayout: a text field, three RecyclerView lists, a ConstraintLayout Group,
 * and several icons, labels and plain views. Both inflate overloads inflate the layout and hand
 * the root to bind, which looks up twelve child views by id in a fixed order and passes them to
 * the private constructor. The result fixes every reference at creation and never holds null. If
 * any lookup fails, bind throws with the resource name of the first missing view, so a layout edit
 * that drops or renames an id shows up at binding time rather than later.
 */
package com.example.collegereviewhomework.databinding;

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

import com.example.collegereviewhomework.R;

public final class ActivityCollegeSearchPaperListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final EditText edtWord;
   /**
    * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility applies
    * to the views it references.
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
    * No adapter or layout manager is set on any of the three lists here; the caller must attach
    * them before items can appear.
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
   @NonNull
   public final View viewBgEditText;
   @NonNull
   public final View viewTopBar;

   /**
    * Only bind calls this, after all twelve lookups succeed, so the argument order must match the
    * field list exactly.
    */
   private ActivityCollegeSearchPaperListBinding(@NonNull ConstraintLayout rootView,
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
   public static ActivityCollegeSearchPaperListBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, suited to setContentView where the
      // activity supplies the container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCollegeSearchPaperListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here and attaching is done explicitly below; a given parent
      // still decides which LayoutParams type the root receives.
      View root = inflater.inflate(R.layout.activity_college_search_paper_list, parent, false);
      // Precondition: parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityCollegeSearchPaperListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups run in the same order as the fields, so when several views are missing the error
      // names the earliest one in that order, such as edt_word before tv_cancel.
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

         // The resource id keeps its capital N as written in the layout, while the field name uses
         // camel case.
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

         // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
         // example when bind receives a child view instead of the layout root.
         return new ActivityCollegeSearchPaperListBinding((ConstraintLayout) rootView, edtWord,
             groupHistoryWord, ivClearHistoryWord, ivDeleteWord, ivSearch, rvSearchName,
             rvSearchPaper, rvSearchWord, tvCancel, tvHistoryTitle, viewBgEditText, viewTopBar);
      }
      // getResourceName returns the full package:type/entry form, so a missing view_top_bar gives
      // a message ending in ":id/view_top_bar".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
