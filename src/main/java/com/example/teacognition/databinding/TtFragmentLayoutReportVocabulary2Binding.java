/*
 * Binds the vocabulary report layout, exposing a nested binding for an included layout plus
 * nineteen required views under a LinearLayout root. These comprise images, list containers,
 * RelativeLayout load-more areas, RecyclerViews and text views. The inflate methods build the tree
 * and call bind. bind first binds the included layout through its own binding class, then checks
 * each remaining child in order. It either returns a binding whose fields are all set or throws on
 * the first id it cannot find, naming that id in the message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentLayoutReportVocabulary2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this holds a whole binding object rather than a View. The included
   * layout's root is reached through IncludeLayout.getRoot(), and its children through that
   * binding's own fields.
   */
  @NonNull
  public final TtIncludeLayoutEmptyVocabularyBinding IncludeLayout;

  @NonNull
  public final ImageView Iv1;

  @NonNull
  public final ImageView Iv2;

  @NonNull
  public final LinearLayout LlListView1;

  @NonNull
  public final LinearLayout LlListView2;

  @NonNull
  public final LinearLayout LlListView3;

  @NonNull
  public final LinearLayout LlListView4;

  @NonNull
  public final LinearLayout LlVocabularyListView;

  /**
   * There are three load-more containers numbered 2 to 4 and four lists numbered 1 to 4, so code
   * pairing them must match by name and not assume one container per list.
   */
  @NonNull
  public final RelativeLayout RlLoadMore2;

  @NonNull
  public final RelativeLayout RlLoadMore3;

  @NonNull
  public final RelativeLayout RlLoadMore4;

  @NonNull
  public final RecyclerView RvVocabularyList1;

  @NonNull
  public final RecyclerView RvVocabularyList2;

  @NonNull
  public final RecyclerView RvVocabularyList3;

  @NonNull
  public final RecyclerView RvVocabularyList4;

  @NonNull
  public final TextView TvVoca1;

  @NonNull
  public final TextView TvVoca2;

  @NonNull
  public final TextView TvVoca3;

  @NonNull
  public final TextView TvVoca4;

  /**
   * Private and reached only from bind after every lookup has succeeded. The parameter order must
   * match the argument list at the end of bind.
   */
  private TtFragmentLayoutReportVocabulary2Binding(@NonNull LinearLayout rootView, @NonNull TtIncludeLayoutEmptyVocabularyBinding IncludeLayout, @NonNull ImageView Iv1, @NonNull ImageView Iv2, @NonNull LinearLayout LlListView1, @NonNull LinearLayout LlListView2, @NonNull LinearLayout LlListView3, @NonNull LinearLayout LlListView4, @NonNull LinearLayout LlVocabularyListView, @NonNull RelativeLayout RlLoadMore2, @NonNull RelativeLayout RlLoadMore3, @NonNull RelativeLayout RlLoadMore4, @NonNull RecyclerView RvVocabularyList1, @NonNull RecyclerView RvVocabularyList2, @NonNull RecyclerView RvVocabularyList3, @NonNull RecyclerView RvVocabularyList4, @NonNull TextView TvVoca1, @NonNull TextView TvVoca2, @NonNull TextView TvVoca3, @NonNull TextView TvVoca4) {
    this.rootView = rootView;
    this.IncludeLayout = IncludeLayout;
    this.Iv1 = Iv1;
    this.Iv2 = Iv2;
    this.LlListView1 = LlListView1;
    this.LlListView2 = LlListView2;
    this.LlListView3 = LlListView3;
    this.LlListView4 = LlListView4;
    this.LlVocabularyListView = LlVocabularyListView;
    this.RlLoadMore2 = RlLoadMore2;
    this.RlLoadMore3 = RlLoadMore3;
    this.RlLoadMore4 = RlLoadMore4;
    this.RvVocabularyList1 = RvVocabularyList1;
    this.RvVocabularyList2 = RvVocabularyList2;
    this.RvVocabularyList3 = RvVocabularyList3;
    this.RvVocabularyList4 = RvVocabularyList4;
    this.TvVoca1 = TvVoca1;
    this.TvVoca2 = TvVoca2;
    this.TvVoca3 = TvVoca3;
    this.TvVoca4 = TvVoca4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentLayoutReportVocabulary2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentLayoutReportVocabulary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as this layout's LinearLayout. The addView
    // that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tt_fragment_layout_report_vocabulary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentLayoutReportVocabulary2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The include is looked up as a plain View, because its id marks the included layout's root;
      // only after the null check is it handed to the nested binding.
      id = R.id.IncludeLayout;
      View IncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (IncludeLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws escapes before Iv1 or any
      // later view is looked up, and that exception comes from the nested bind rather than from
      // the message built below.
      TtIncludeLayoutEmptyVocabularyBinding binding_IncludeLayout = TtIncludeLayoutEmptyVocabularyBinding.bind(IncludeLayout);

      // The remaining nineteen lookups follow name order. For example, if RlLoadMore3 is missing,
      // the break leaves id at R.id.RlLoadMore3 and none of the RecyclerViews or text views are
      // checked.
      id = R.id.Iv1;
      ImageView Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (Iv1 == null) {
        break missingId;
      }

      id = R.id.Iv2;
      ImageView Iv2 = ViewBindings.findChildViewById(rootView, id);
      if (Iv2 == null) {
        break missingId;
      }

      id = R.id.LlListView1;
      LinearLayout LlListView1 = ViewBindings.findChildViewById(rootView, id);
      if (LlListView1 == null) {
        break missingId;
      }

      id = R.id.LlListView2;
      LinearLayout LlListView2 = ViewBindings.findChildViewById(rootView, id);
      if (LlListView2 == null) {
        break missingId;
      }

      id = R.id.LlListView3;
      LinearLayout LlListView3 = ViewBindings.findChildViewById(rootView, id);
      if (LlListView3 == null) {
        break missingId;
      }

      id = R.id.LlListView4;
      LinearLayout LlListView4 = ViewBindings.findChildViewById(rootView, id);
      if (LlListView4 == null) {
        break missingId;
      }

      id = R.id.LlVocabularyListView;
      LinearLayout LlVocabularyListView = ViewBindings.findChildViewById(rootView, id);
      if (LlVocabularyListView == null) {
        break missingId;
      }

      id = R.id.RlLoadMore2;
      RelativeLayout RlLoadMore2 = ViewBindings.findChildViewById(rootView, id);
      if (RlLoadMore2 == null) {
        break missingId;
      }

      id = R.id.RlLoadMore3;
      RelativeLayout RlLoadMore3 = ViewBindings.findChildViewById(rootView, id);
      if (RlLoadMore3 == null) {
        break missingId;
      }

      id = R.id.RlLoadMore4;
      RelativeLayout RlLoadMore4 = ViewBindings.findChildViewById(rootView, id);
      if (RlLoadMore4 == null) {
        break missingId;
      }

      // Each RecyclerView is cast on assignment, so a view of another class carrying one of these
      // ids throws ClassCastException rather than taking the missing-view path.
      id = R.id.RvVocabularyList1;
      RecyclerView RvVocabularyList1 = ViewBindings.findChildViewById(rootView, id);
      if (RvVocabularyList1 == null) {
        break missingId;
      }

      id = R.id.RvVocabularyList2;
      RecyclerView RvVocabularyList2 = ViewBindings.findChildViewById(rootView, id);
      if (RvVocabularyList2 == null) {
        break missingId;
      }

      id = R.id.RvVocabularyList3;
      RecyclerView RvVocabularyList3 = ViewBindings.findChildViewById(rootView, id);
      if (RvVocabularyList3 == null) {
        break missingId;
      }

      id = R.id.RvVocabularyList4;
      RecyclerView RvVocabularyList4 = ViewBindings.findChildViewById(rootView, id);
      if (RvVocabularyList4 == null) {
        break missingId;
      }

      id = R.id.TvVoca1;
      TextView TvVoca1 = ViewBindings.findChildViewById(rootView, id);
      if (TvVoca1 == null) {
        break missingId;
      }

      id = R.id.TvVoca2;
      TextView TvVoca2 = ViewBindings.findChildViewById(rootView, id);
      if (TvVoca2 == null) {
        break missingId;
      }

      id = R.id.TvVoca3;
      TextView TvVoca3 = ViewBindings.findChildViewById(rootView, id);
      if (TvVoca3 == null) {
        break missingId;
      }

      id = R.id.TvVoca4;
      TextView TvVoca4 = ViewBindings.findChildViewById(rootView, id);
      if (TvVoca4 == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw include view. The root is cast to
      // LinearLayout, so any other root type throws ClassCastException here.
      return new TtFragmentLayoutReportVocabulary2Binding((LinearLayout) rootView, binding_IncludeLayout, Iv1, Iv2, LlListView1, LlListView2, LlListView3, LlListView4, LlVocabularyListView, RlLoadMore2, RlLoadMore3, RlLoadMore4, RvVocabularyList1, RvVocabularyList2, RvVocabularyList3, RvVocabularyList4, TvVoca1, TvVoca2, TvVoca3, TvVoca4);
    }
    // Reached only by a break from one of the plain lookups. id is then the failing id and is
    // converted to its resource name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
