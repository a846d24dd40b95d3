/*
 * Holds typed references to the thirteen views of the dialog_engine layout under a LinearLayout
 * root: four ClearEditText fields, four buttons, three ImageViews, a progress bar and a switch.
 * Construction only goes through bind. Callers reach bind directly with an existing view tree, or
 * through either inflate overload after the layout is inflated. bind looks up each id in
 * declaration order and throws at the first one absent, naming it, so any returned binding has all
 * thirteen fields non-null. The references are final, so a binding stays tied to the tree it was
 * built from.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dorvalix.direct.R;
import dorvalix.view.ClearEditText;

public final class DialogEngineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton engineConfirm;

    @NonNull
    public final AppCompatButton engineDelete;

    @NonNull
    public final AppCompatButton engineHelp;

    @NonNull
    public final ImageView engineIcon;

    @NonNull
    public final ClearEditText engineName;

    @NonNull
    public final ProgressBar engineProgress;

    @NonNull
    public final ClearEditText engineScheme;

    @NonNull
    public final ClearEditText engineTag;

    @NonNull
    public final AppCompatButton engineTest;

    @NonNull
    public final ClearEditText engineUrl;

    @NonNull
    public final SwitchMaterial panelSwitch;

    /**
     * specifyApp and specifyAppIcon are two separate ImageViews found under different ids, and
     * both are required.
     */
    @NonNull
    public final ImageView specifyApp;

    @NonNull
    public final ImageView specifyAppIcon;

    /**
     * Private, with one parameter per field in the same order that bind passes them.
     */
    private DialogEngineBinding(@NonNull LinearLayout rootView,
                                @NonNull AppCompatButton engineConfirm,
                                @NonNull AppCompatButton engineDelete,
                                @NonNull AppCompatButton engineHelp,
                                @NonNull ImageView engineIcon,
                                @NonNull ClearEditText engineName,
                                @NonNull ProgressBar engineProgress,
                                @NonNull ClearEditText engineScheme,
                                @NonNull ClearEditText engineTag,
                                @NonNull AppCompatButton engineTest,
                                @NonNull ClearEditText engineUrl,
                                @NonNull SwitchMaterial panelSwitch,
                                @NonNull ImageView specifyApp,
                                @NonNull ImageView specifyAppIcon) {
        this.rootView = rootView;
        this.engineConfirm = engineConfirm;
        this.engineDelete = engineDelete;
        this.engineHelp = engineHelp;
        this.engineIcon = engineIcon;
        this.engineName = engineName;
        this.engineProgress = engineProgress;
        this.engineScheme = engineScheme;
        this.engineTag = engineTag;
        this.engineTest = engineTest;
        this.engineUrl = engineUrl;
        this.panelSwitch = panelSwitch;
        this.specifyApp = specifyApp;
        this.specifyAppIcon = specifyAppIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same object that was given to bind, returned as a LinearLayout so no cast is needed.
        return rootView;
    }

    @NonNull
    public static DialogEngineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEngineBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is never left to the inflater; parent, if present, only supplies layout
        // parameters.
        var root = inflater.inflate(R.layout.dialog_engine, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        // Returns whatever bind returns, so a layout missing one of the ids fails here too, after
        // inflation.
        return bind(root);
    }

    @NonNull
    public static DialogEngineBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // Each step first stores the id, so a failure below leaves behind the id of the view
            // that broke the chain.
            id = R.id.engineConfirm;
            var engineConfirm = ViewBindings.findChildViewById(rootView, id);
            if (engineConfirm == null) break missingId;
            id = R.id.engineDelete;
            var engineDelete = ViewBindings.findChildViewById(rootView, id);
            if (engineDelete == null) break missingId;
            id = R.id.engineHelp;
            var engineHelp = ViewBindings.findChildViewById(rootView, id);
            if (engineHelp == null) break missingId;
            id = R.id.engineIcon;
            var engineIcon = ViewBindings.findChildViewById(rootView, id);
            if (engineIcon == null) break missingId;
            id = R.id.engineName;
            var engineName = ViewBindings.findChildViewById(rootView, id);
            if (engineName == null) break missingId;
            id = R.id.engineProgress;
            var engineProgress = ViewBindings.findChildViewById(rootView, id);
            if (engineProgress == null) break missingId;
            id = R.id.engineScheme;
            var engineScheme = ViewBindings.findChildViewById(rootView, id);
            if (engineScheme == null) break missingId;
            id = R.id.engineTag;
            var engineTag = ViewBindings.findChildViewById(rootView, id);
            if (engineTag == null) break missingId;
            id = R.id.engineTest;
            var engineTest = ViewBindings.findChildViewById(rootView, id);
            if (engineTest == null) break missingId;
            id = R.id.engineUrl;
            var engineUrl = ViewBindings.findChildViewById(rootView, id);
            if (engineUrl == null) break missingId;
            id = R.id.panelSwitch;
            var panelSwitch = ViewBindings.findChildViewById(rootView, id);
            // The two image lookups follow; if panelSwitch is missing, neither of them is
            // searched.
            if (panelSwitch == null) break missingId;
            id = R.id.specifyApp;
            var specifyApp = ViewBindings.findChildViewById(rootView, id);
            if (specifyApp == null) break missingId;
            id = R.id.specifyAppIcon;
            var specifyAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (specifyAppIcon == null) break missingId;
            // Reached only with all thirteen views found; each cast assumes the layout's view
            // class, and a mismatch throws ClassCastException from here.
            return new DialogEngineBinding(
                (LinearLayout) rootView, (AppCompatButton) engineConfirm,
                (AppCompatButton) engineDelete, (AppCompatButton) engineHelp,
                (ImageView) engineIcon, (ClearEditText) engineName,
                (ProgressBar) engineProgress, (ClearEditText) engineScheme,
                (ClearEditText) engineTag, (AppCompatButton) engineTest,
                (ClearEditText) engineUrl, (SwitchMaterial) panelSwitch,
                (ImageView) specifyApp, (ImageView) specifyAppIcon
            );
        }
        // Example: a tree missing only engineUrl gets through nine lookups, exits with id set to
        // R.id.engineUrl, and the exception text names that resource.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
