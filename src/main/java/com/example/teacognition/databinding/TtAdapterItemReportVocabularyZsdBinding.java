/*
 * Wraps tt_adapter_item_report_vocabulary_zsd, a LinearLayout root with a single required
 * TextView, TvZsd. inflate builds the view and bind looks up TvZsd, returning the binding or
 * throwing a NullPointerException with the id's resource name.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemReportVocabularyZsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvZsd;

  private TtAdapterItemReportVocabularyZsdBinding(@NonNull LinearLayout rootView, @NonNull TextView TvZsd) {
    this.rootView = rootView;
    this.TvZsd = TvZsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemReportVocabularyZsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemReportVocabularyZsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root is what bind receives. addView follows only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tt_adapter_item_report_vocabulary_zsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemReportVocabularyZsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the block either returns or falls through to the throw with id equal to
    // R.id.TvZsd.
    missingId: {
      id = R.id.TvZsd;
      TextView TvZsd = ViewBindings.findChildViewById(rootView, id);
      if (TvZsd == null) {
        break missingId;
      }

      // getRoot later returns this same LinearLayout, which is cast here without a type check.
      return new TtAdapterItemReportVocabularyZsdBinding((LinearLayout) rootView, TvZsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
