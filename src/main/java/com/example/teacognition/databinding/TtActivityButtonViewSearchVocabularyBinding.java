/*
 * Binds the search-vocabulary layout, whose root is a LinearLayout holding a search field, a
 * result list and a cancel text. Both inflate overloads inflate the layout and then call bind.
 * bind finds each required child by id and throws if any is absent, so a returned binding always
 * has all three views.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtActivityButtonViewSearchVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EdtSearchText;

  @NonNull
  public final RecyclerView RvSearchList;

  @NonNull
  public final TextView TvCancel;

  private TtActivityButtonViewSearchVocabularyBinding(@NonNull LinearLayout rootView, @NonNull EditText EdtSearchText, @NonNull RecyclerView RvSearchList, @NonNull TextView TvCancel) {
    this.rootView = rootView;
    this.EdtSearchText = EdtSearchText;
    this.RvSearchList = RvSearchList;
    this.TvCancel = TvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtActivityButtonViewSearchVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtActivityButtonViewSearchVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself, so the root is added to parent only once. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tt_activity_button_view_search_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtActivityButtonViewSearchVocabularyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labelled block and skips the constructor call. id then
    // still holds the id that failed, which names the missing view in the exception.
    missingId: {
      id = R.id.EdtSearchText;
      // Views are checked in this order, so when several are missing only the first is reported.
      EditText EdtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (EdtSearchText == null) {
        break missingId;
      }

      id = R.id.RvSearchList;
      RecyclerView RvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (RvSearchList == null) {
        break missingId;
      }

      id = R.id.TvCancel;
      TextView TvCancel = ViewBindings.findChildViewById(rootView, id);
      if (TvCancel == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of any other type throws ClassCastException.
      return new TtActivityButtonViewSearchVocabularyBinding((LinearLayout) rootView, EdtSearchText, RvSearchList, TvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
