/*
 * Binds the dialog_select_engine layout, a LinearLayout root with a RecyclerView and a
 * ClearEditText, to typed final fields. inflate builds the view tree and calls bind, which looks
 * the two children up in a fixed order. It then either constructs the binding or throws for the
 * first child it cannot find.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

/**
 * Search Engine List
 */
public final class DialogSelectEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView engineRecyclerView;

  @NonNull
  public final ClearEditText searchEngineEt;

  private DialogSelectEngineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView engineRecyclerView, @NonNull ClearEditText searchEngineEt) {
    this.rootView = rootView;
    this.engineRecyclerView = engineRecyclerView;
    this.searchEngineEt = searchEngineEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params; attaching is done
    // separately below and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEngineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Lookups run in field order: if both ids were absent, only engineRecyclerView is reported,
    // because the first break skips the second search.
    missingId: {
      RecyclerView engineRecyclerView = ViewBindings.findChildViewById(rootView, R.id.engineRecyclerView);
      if (engineRecyclerView == null) {
        id = R.id.engineRecyclerView;
        break missingId;
      }
      ClearEditText searchEngineEt = ViewBindings.findChildViewById(rootView, R.id.searchEngineEt);
      if (searchEngineEt == null) {
        id = R.id.searchEngineEt;
        break missingId;
      }
      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-id error.
      return new DialogSelectEngineBinding((LinearLayout) rootView, engineRecyclerView,
          searchEngineEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
