/*
 * Holds typed references to the ten views of the dialog_direct_edit layout. These are an app
 * label, an icon, name and scheme input fields, confirm, delete and test buttons, a progress bar,
 * and a switch with its note text. inflate creates the view tree and forwards its root to bind;
 * bind can also be given a tree created elsewhere. bind searches the ten ids in a fixed order,
 * stops at the first one it cannot find and throws, so a returned binding has every field set. The
 * fields are final and public, letting callers reach each view without their own lookups.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

public final class DialogDirectEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView directApp;

    @NonNull
    public final AppCompatButton directConfirm;

    @NonNull
    public final AppCompatButton directDelete;

    @NonNull
    public final ImageView directIcon;

    /**
     * directName and directScheme share the ClearEditText type, so they are told apart only by
     * their ids.
     */
    @NonNull
    public final ClearEditText directName;

    @NonNull
    public final ProgressBar directProgress;

    @NonNull
    public final ClearEditText directScheme;

    @NonNull
    public final AppCompatButton directTest;

    @NonNull
    public final TextView rootNote;

    @NonNull
    public final SwitchMaterial rootSwitch;

    /**
     * Private: bind is the only caller and passes every argument already cast to the declared
     * type.
     */
    private DialogDirectEditBinding(@NonNull LinearLayout rootView,
                                    @NonNull AppCompatTextView directApp,
                                    @NonNull AppCompatButton directConfirm,
                                    @NonNull AppCompatButton directDelete,
                                    @NonNull ImageView directIcon,
                                    @NonNull ClearEditText directName,
                                    @NonNull ProgressBar directProgress,
                                    @NonNull ClearEditText directScheme,
                                    @NonNull AppCompatButton directTest,
                                    @NonNull TextView rootNote,
                                    @NonNull SwitchMaterial rootSwitch) {
        this.rootView = rootView;
        this.directApp = directApp;
        this.directConfirm = directConfirm;
        this.directDelete = directDelete;
        this.directIcon = directIcon;
        this.directName = directName;
        this.directProgress = directProgress;
        this.directScheme = directScheme;
        this.directTest = directTest;
        this.rootNote = rootNote;
        this.rootSwitch = rootSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDirectEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, returning a root that has not been added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDirectEditBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is always false at inflation, so the inflater only borrows parent's layout
        // parameters; the flag below decides whether the root joins parent.
        var root = inflater.inflate(R.layout.dialog_direct_edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a null one with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDirectEditBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // Lookups run in the order of the fields, and each search starts again from rootView.
            id = R.id.directApp;
            var directApp = ViewBindings.findChildViewById(rootView, id);
            if (directApp == null) break missingId;
            id = R.id.directConfirm;
            var directConfirm = ViewBindings.findChildViewById(rootView, id);
            if (directConfirm == null) break missingId;
            id = R.id.directDelete;
            var directDelete = ViewBindings.findChildViewById(rootView, id);
            if (directDelete == null) break missingId;
            id = R.id.directIcon;
            var directIcon = ViewBindings.findChildViewById(rootView, id);
            if (directIcon == null) break missingId;
            id = R.id.directName;
            var directName = ViewBindings.findChildViewById(rootView, id);
            if (directName == null) break missingId;
            id = R.id.directProgress;
            var directProgress = ViewBindings.findChildViewById(rootView, id);
            if (directProgress == null) break missingId;
            id = R.id.directScheme;
            var directScheme = ViewBindings.findChildViewById(rootView, id);
            if (directScheme == null) break missingId;
            id = R.id.directTest;
            var directTest = ViewBindings.findChildViewById(rootView, id);
            if (directTest == null) break missingId;
            id = R.id.rootNote;
            var rootNote = ViewBindings.findChildViewById(rootView, id);
            if (rootNote == null) break missingId;
            id = R.id.rootSwitch;
            var rootSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rootSwitch == null) break missingId;
            // Casts happen only after all ten views exist; a view of the wrong class under one of
            // these ids fails with ClassCastException rather than the missing-view error.
            return new DialogDirectEditBinding(
                (LinearLayout) rootView, (AppCompatTextView) directApp,
                (AppCompatButton) directConfirm, (AppCompatButton) directDelete,
                (ImageView) directIcon, (ClearEditText) directName, (ProgressBar) directProgress,
                (ClearEditText) directScheme, (AppCompatButton) directTest,
                (TextView) rootNote, (SwitchMaterial) rootSwitch
            );
        }
        // Example: if the first seven lookups succeed and directTest is absent, id holds
        // R.id.directTest here, and rootNote and rootSwitch are never searched.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
