/*
 * Binds the item_ques_right_rank layout to five typed view fields plus its LinearLayout root. The
 * inflate overloads inflate the layout detached, add it to the parent only when asked, and pass
 * the root to bind. bind looks the views up by ID one after another and returns a binding only
 * when all five are present. Otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;
import com.example.teacomment.widget.CircleImageView;

@SuppressWarnings("all")
public final class ItemQuesRightRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  /**
   * Typed as the project's CircleImageView, so the view under iv_stu in the layout must be that
   * class.
   */
  @NonNull
  public final CircleImageView ivStu;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStu;

  private ItemQuesRightRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank, @NonNull CircleImageView ivStu, @NonNull TextView tvPercent, @NonNull TextView tvScore, @NonNull TextView tvStu) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivStu = ivStu;
    this.tvPercent = tvPercent;
    this.tvScore = tvScore;
    this.tvStu = tvStu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesRightRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesRightRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is deferred; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ques_right_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesRightRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_stu;
      // findChildViewById is generic, so this assignment casts; a view of another class under
      // iv_stu throws ClassCastException here instead of yielding null.
      CircleImageView ivStu = ViewBindings.findChildViewById(rootView, id);
      if (ivStu == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_stu;
      TextView tvStu = ViewBindings.findChildViewById(rootView, id);
      if (tvStu == null) {
        break missingId;
      }

      return new ItemQuesRightRankBinding((LinearLayout) rootView, ivRank, ivStu, tvPercent, tvScore, tvStu);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
