/*
 * Gives typed access to the views of the activity_college_paper_list layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up six child views by id in a
 * fixed order and passes them to the private constructor, so an instance holds references fixed at
 * creation. A caller either inflates a fresh layout through inflate or wraps an already inflated
 * root through bind, then uses getRoot as the content view and the public fields to reach the
 * children. If any view is absent, bind throws instead of returning a partial binding.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;

public final class ActivityCollegePaperListBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, typed as ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ImageView ivSearch;
   @NonNull
   public final ImageView ivTestPlate;
   @NonNull
   public final FrameLayout layoutList;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final View viewBottom;

   /**
    * Only bind calls this, and only after every lookup returned non-null, so no field ever holds
    * null.
    */
   private ActivityCollegePaperListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivTestPlate, @NonNull FrameLayout layoutList, @NonNull TextView tvTitle, @NonNull View viewBottom) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.ivSearch = ivSearch;
      this.ivTestPlate = ivTestPlate;
      this.layoutList = layoutList;
      this.tvTitle = tvTitle;
      this.viewBottom = viewBottom;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityCollegePaperListBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root's XML layout params are not resolved against any parent, and
      // nothing is attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCollegePaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here and attaching is done by addView below; a given parent
      // still decides which LayoutParams type the root receives.
      View root = inflater.inflate(R.layout.activity_college_paper_list, parent, false);
      // Precondition: parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityCollegePaperListBinding bind(@NonNull final View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Each successful lookup falls through to the next, and the return inside the block runs
      // only when all six exist, so the code after the block runs only on failure.
      missingId: {
         id = R.id.iv_back;
         final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }

         id = R.id.iv_search;
         final ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
         if (ivSearch == null) {
            break missingId;
         }

         id = R.id.iv_test_plate;
         final ImageView ivTestPlate = ViewBindings.findChildViewById(rootView, id);
         if (ivTestPlate == null) {
            break missingId;
         }

         id = R.id.layout_list;
         final FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
         if (layoutList == null) {
            break missingId;
         }

         id = R.id.tv_title;
         final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.view_bottom;
         final View viewBottom = ViewBindings.findChildViewById(rootView, id);
         if (viewBottom == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
         // example when bind is handed a child view instead of the layout root.
         return new ActivityCollegePaperListBinding((ConstraintLayout) rootView, ivBack, ivSearch,
             ivTestPlate, layoutList, tvTitle, viewBottom);
      }
      // getResourceName returns the full package:type/entry form, so a missing iv_search gives a
      // message ending in ":id/iv_search".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
