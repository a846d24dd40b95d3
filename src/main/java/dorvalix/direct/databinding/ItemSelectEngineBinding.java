/*
 * Binds item_select_engine, a ConstraintLayout row holding a MaterialCheckBox, an icon and a name.
 * bind looks them up in the order engineCheck, engineIcon, engineName. It casts the root only once
 * all three are found, so a missing child is reported ahead of a wrong root type.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;
import dorvalix.direct.R;

public final class ItemSelectEngineBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by id among the root's children. bind never returns a binding with this or the other
     * view fields null.
     */
    public final MaterialCheckBox engineCheck;

    public final AppCompatImageView engineIcon;

    public final AppCompatTextView engineName;

    private ItemSelectEngineBinding(ConstraintLayout rootView, MaterialCheckBox engineCheck,
            AppCompatImageView engineIcon, AppCompatTextView engineName) {
        this.rootView = rootView;
        this.engineCheck = engineCheck;
        this.engineIcon = engineIcon;
        this.engineName = engineName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelectEngineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectEngineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectEngineBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: a layout lacking engineIcon passes the engineCheck test, sets id to
        // R.id.engineIcon, gets null and leaves the block, so the exception text ends with that
        // id's resource name.
        missingId: {
            id = R.id.engineCheck;
            MaterialCheckBox engineCheck = ViewBindings.findChildViewById(rootView, id);
            if (engineCheck == null) {
                break missingId;
            }

            id = R.id.engineIcon;
            AppCompatImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
            if (engineIcon == null) {
                break missingId;
            }

            id = R.id.engineName;
            AppCompatTextView engineName = ViewBindings.findChildViewById(rootView, id);
            if (engineName == null) {
                break missingId;
            }

            return new ItemSelectEngineBinding((ConstraintLayout) rootView, engineCheck, engineIcon,
                    engineName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
