/*
 * Binds the dialog_webdav layout, a LinearLayout root holding two AppCompatButtons, three
 * ClearEditTexts and a ProgressBar, to typed final fields. inflate builds the view tree and hands
 * it to bind, which searches the six ids in alphabetical field order. It constructs the binding
 * only when every id resolves. A missing child stops the search at that point and raises a
 * NullPointerException carrying the id's resource name.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

/**
 * WebDav setting
 */
public final class DialogWebdavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton webDavConfirm;

  @NonNull
  public final AppCompatButton webDavHelp;

  @NonNull
  public final ClearEditText webDavPassword;

  /**
   * The progress bar is the only child that is neither a button nor a text field, yet it is just
   * as required: a layout without it cannot be bound.
   */
  @NonNull
  public final ProgressBar webDavProgress;

  @NonNull
  public final ClearEditText webDavServer;

  @NonNull
  public final ClearEditText webDavUserName;

  private DialogWebdavBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton webDavConfirm, @NonNull AppCompatButton webDavHelp,
      @NonNull ClearEditText webDavPassword, @NonNull ProgressBar webDavProgress,
      @NonNull ClearEditText webDavServer, @NonNull ClearEditText webDavUserName) {
    this.rootView = rootView;
    this.webDavConfirm = webDavConfirm;
    this.webDavHelp = webDavHelp;
    this.webDavPassword = webDavPassword;
    this.webDavProgress = webDavProgress;
    this.webDavServer = webDavServer;
    this.webDavUserName = webDavUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebdavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebdavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root parent-appropriate layout params;
    // attaching happens explicitly next, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_webdav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebdavBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Each check stores its id before breaking, so id is always assigned when control reaches the
    // error path, as Java's definite-assignment rule requires.
    missingId: {
      AppCompatButton webDavConfirm = ViewBindings.findChildViewById(rootView, R.id.webDavConfirm);
      if (webDavConfirm == null) {
        id = R.id.webDavConfirm;
        break missingId;
      }
      AppCompatButton webDavHelp = ViewBindings.findChildViewById(rootView, R.id.webDavHelp);
      if (webDavHelp == null) {
        id = R.id.webDavHelp;
        break missingId;
      }
      ClearEditText webDavPassword = ViewBindings.findChildViewById(rootView, R.id.webDavPassword);
      if (webDavPassword == null) {
        id = R.id.webDavPassword;
        break missingId;
      }
      ProgressBar webDavProgress = ViewBindings.findChildViewById(rootView, R.id.webDavProgress);
      if (webDavProgress == null) {
        id = R.id.webDavProgress;
        break missingId;
      }
      ClearEditText webDavServer = ViewBindings.findChildViewById(rootView, R.id.webDavServer);
      if (webDavServer == null) {
        id = R.id.webDavServer;
        break missingId;
      }
      ClearEditText webDavUserName = ViewBindings.findChildViewById(rootView, R.id.webDavUserName);
      if (webDavUserName == null) {
        id = R.id.webDavUserName;
        break missingId;
      }
      // Reached only after all six lookups succeed; the root is cast to LinearLayout without a
      // check.
      return new DialogWebdavBinding((LinearLayout) rootView, webDavConfirm, webDavHelp,
          webDavPassword, webDavProgress, webDavServer, webDavUserName);
    }
    // The message is built only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
