/*
 * Binds the cognitive screen layout, whose root is a NestedScrollView holding seventeen required
 * child views. Those children include a CircleProgressView, three RunNumberTextView counters, a
 * TabLayout and a ViewPager2 alongside plain images, text views and containers. Either inflate
 * method builds the tree and hands it to bind, which resolves the children one by one in a fixed
 * order. It either returns a binding with every field set or throws on the first id it cannot
 * find. The instance shares the views with the inflated tree, so changes made through the fields
 * show on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.example.teacognition.R;
import com.example.teacognition.widget.CircleProgressView;
import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkk.base.widget.RunNumberTextView;

@SuppressWarnings("all")
public final class TtFragmentCognitiveBinding implements ViewBinding {
  /**
   * The root type here is NestedScrollView rather than LinearLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleProgressView Cp;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvStudentList;

  @NonNull
  public final LinearLayout LayoutTopDate;

  @NonNull
  public final RelativeLayout RlCircleScore;

  @NonNull
  public final TabLayout TabCognitive;

  @NonNull
  public final TextView Tv10;

  @NonNull
  public final RunNumberTextView Tv3;

  @NonNull
  public final TextView Tv4;

  @NonNull
  public final TextView Tv6;

  @NonNull
  public final RunNumberTextView Tv7;

  @NonNull
  public final TextView Tv8;

  @NonNull
  public final RunNumberTextView Tv9;

  @NonNull
  public final TextView TvClassName;

  @NonNull
  public final TextView TvCognitiveTitle;

  @NonNull
  public final TextView TvLevelName;

  @NonNull
  public final ViewPager2 VpCognitive;

  /**
   * Private and reached only from bind after all seventeen lookups have succeeded. The parameter
   * order must match the argument list at the end of bind.
   */
  private TtFragmentCognitiveBinding(@NonNull NestedScrollView rootView, @NonNull CircleProgressView Cp, @NonNull ImageView IvBack, @NonNull ImageView IvStudentList, @NonNull LinearLayout LayoutTopDate, @NonNull RelativeLayout RlCircleScore, @NonNull TabLayout TabCognitive, @NonNull TextView Tv10, @NonNull RunNumberTextView Tv3, @NonNull TextView Tv4, @NonNull TextView Tv6, @NonNull RunNumberTextView Tv7, @NonNull TextView Tv8, @NonNull RunNumberTextView Tv9, @NonNull TextView TvClassName, @NonNull TextView TvCognitiveTitle, @NonNull TextView TvLevelName, @NonNull ViewPager2 VpCognitive) {
    this.rootView = rootView;
    this.Cp = Cp;
    this.IvBack = IvBack;
    this.IvStudentList = IvStudentList;
    this.LayoutTopDate = LayoutTopDate;
    this.RlCircleScore = RlCircleScore;
    this.TabCognitive = TabCognitive;
    this.Tv10 = Tv10;
    this.Tv3 = Tv3;
    this.Tv4 = Tv4;
    this.Tv6 = Tv6;
    this.Tv7 = Tv7;
    this.Tv8 = Tv8;
    this.Tv9 = Tv9;
    this.TvClassName = TvClassName;
    this.TvCognitiveTitle = TvCognitiveTitle;
    this.TvLevelName = TvLevelName;
    this.VpCognitive = VpCognitive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentCognitiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are ignored; callers that need them should pass
    // the container to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentCognitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the NestedScrollView itself. The addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tt_fragment_cognitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentCognitiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a break occurs it still holds the id that
    // came back null, which is what the error message reports.
    missingId: {
      // ViewBindings.findChildViewById is generic, so the cast to each declared type happens at
      // the assignment. A view that has the right id but a different class throws
      // ClassCastException here rather than breaking out.
      id = R.id.Cp;
      CircleProgressView Cp = ViewBindings.findChildViewById(rootView, id);
      if (Cp == null) {
        break missingId;
      }

      id = R.id.IvBack;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id.IvStudentList;
      ImageView IvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (IvStudentList == null) {
        break missingId;
      }

      id = R.id.LayoutTopDate;
      LinearLayout LayoutTopDate = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTopDate == null) {
        break missingId;
      }

      id = R.id.RlCircleScore;
      RelativeLayout RlCircleScore = ViewBindings.findChildViewById(rootView, id);
      if (RlCircleScore == null) {
        break missingId;
      }

      id = R.id.TabCognitive;
      TabLayout TabCognitive = ViewBindings.findChildViewById(rootView, id);
      if (TabCognitive == null) {
        break missingId;
      }

      // Lookups follow the text order of the names, so Tv10 is checked before Tv3. A missing Tv3
      // is reported only if Tv10 and every earlier view were found.
      id = R.id.Tv10;
      TextView Tv10 = ViewBindings.findChildViewById(rootView, id);
      if (Tv10 == null) {
        break missingId;
      }

      id = R.id.Tv3;
      // Declared as RunNumberTextView, so a plain TextView carrying this id fails the cast. The
      // same applies to Tv7 and Tv9.
      RunNumberTextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.Tv4;
      TextView Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (Tv4 == null) {
        break missingId;
      }

      id = R.id.Tv6;
      TextView Tv6 = ViewBindings.findChildViewById(rootView, id);
      if (Tv6 == null) {
        break missingId;
      }

      id = R.id.Tv7;
      RunNumberTextView Tv7 = ViewBindings.findChildViewById(rootView, id);
      if (Tv7 == null) {
        break missingId;
      }

      id = R.id.Tv8;
      TextView Tv8 = ViewBindings.findChildViewById(rootView, id);
      if (Tv8 == null) {
        break missingId;
      }

      id = R.id.Tv9;
      RunNumberTextView Tv9 = ViewBindings.findChildViewById(rootView, id);
      if (Tv9 == null) {
        break missingId;
      }

      id = R.id.TvClassName;
      TextView TvClassName = ViewBindings.findChildViewById(rootView, id);
      if (TvClassName == null) {
        break missingId;
      }

      id = R.id.TvCognitiveTitle;
      TextView TvCognitiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvCognitiveTitle == null) {
        break missingId;
      }

      id = R.id.TvLevelName;
      TextView TvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (TvLevelName == null) {
        break missingId;
      }

      // This is the last required child; once it is found, all seventeen fields are non-null.
      id = R.id.VpCognitive;
      ViewPager2 VpCognitive = ViewBindings.findChildViewById(rootView, id);
      if (VpCognitive == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView, so binding a tree with any other root type throws
      // ClassCastException at this point.
      return new TtFragmentCognitiveBinding((NestedScrollView) rootView, Cp, IvBack, IvStudentList, LayoutTopDate, RlCircleScore, TabCognitive, Tv10, Tv3, Tv4, Tv6, Tv7, Tv8, Tv9, TvClassName, TvCognitiveTitle, TvLevelName, VpCognitive);
    }
    // Only reached by a break. The numeric id is mapped to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
