/*
 * Handles three sidebar-setting preference clicks, chosen by an integer action code. Action 0
 * opens an image picker filtered to images; the fragment's launcher receives its result. Action 1
 * shows a dialog with a discrete seek bar preset to the stored sidebar size, and progress changes
 * go to ProgressListener. Any other code opens GestureConfigActivity with the extra gesture_config
 * set to BOTTOM. The extras are written by a chain of type checks that passes each key/value pair
 * to the matching Intent.putExtra overload. Every branch returns true.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import app.settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import dorvalix.direct.R;
import dorvalix.direct.ui.gesture.GestureConfigActivity;
import dorvalix.direct.ui.settings.SidebarSettingFragment;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SidebarClickListener implements Preference.OnPreferenceClickListener {

    /**
     * 0 picks an image, 1 adjusts the size, and any other value opens gesture configuration.
     */
    public final int action;
    public final SidebarSettingFragment fragment;

    public SidebarClickListener(SidebarSettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                SidebarSettingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                fragment.imagePickerLauncher.launch("image/*");
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                MaterialDialog dialog = new MaterialDialog(this.fragment.requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
                // The seek bar can only be found after this call attaches the layout, so the
                // findViewById below must come after it.
                DialogCustomViewExtKt.customView(dialog, R.layout.dialog_seekbar, null, false, false, false, true);
                final DiscreteSeekBar discreteSeekBar = (DiscreteSeekBar) DialogCustomViewExtKt.getCustomView(dialog).findViewById(R.id.dialogSeekbar);
                // The seek bar starts at the stored size, so the dialog opens on the current
                // value.
                discreteSeekBar.setProgress(AppSettings.INSTANCE.getSidebarSize());
                // ProgressListener is given the clicked preference and receives the progress
                // changes while the dialog is open.
                discreteSeekBar.setOnProgressChangeListener(new ProgressListener(preference));
                dialog.show();
                return true;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // A one-element array of pairs feeds the general extras loop below, so only
                // gesture_config=BOTTOM is sent.
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                kotlin.Pair pair = new kotlin.Pair<>("gesture_config", "BOTTOM");
                int i = 0;
                pairs[0] = pair;
                // getActivity() returns null when the fragment is not attached. Then nothing is
                // launched, but the click still counts as handled.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    // The loop runs over a copy of the array; with one pair, its body runs once.
                    kotlin.Pair[] extras = Arrays.copyOf(pairs, 1);
                    Intent intent = new Intent(activity, GestureConfigActivity.class);
                    int length = extras.length;
                    for (; i < length; i++) {
                        kotlin.Pair extra = extras[i];
                        String key = (String) extra.getFirst();
                        Object value = extra.getSecond();
                        // The checks run in order and the first match wins, so a String is put as
                        // a String before the CharSequence or Serializable cases can match it. A
                        // value that matches no case adds no extra. Here the value is a String.
                        if (value instanceof Integer) {
                            intent.putExtra(key, ((Number) value).intValue());
                        } else if (value instanceof Byte) {
                            intent.putExtra(key, ((Number) value).byteValue());
                        } else if (value instanceof Character) {
                            intent.putExtra(key, ((Character) value).charValue());
                        } else if (value instanceof Short) {
                            intent.putExtra(key, ((Number) value).shortValue());
                        } else if (value instanceof Boolean) {
                            intent.putExtra(key, ((Boolean) value).booleanValue());
                        } else if (value instanceof Long) {
                            intent.putExtra(key, ((Number) value).longValue());
                        } else if (value instanceof Float) {
                            intent.putExtra(key, ((Number) value).floatValue());
                        } else if (value instanceof Double) {
                            intent.putExtra(key, ((Number) value).doubleValue());
                        } else if (value instanceof String) {
                            intent.putExtra(key, (String) value);
                        } else if (value instanceof CharSequence) {
                            intent.putExtra(key, (CharSequence) value);
                        } else if (value instanceof Parcelable) {
                            intent.putExtra(key, (Parcelable) value);
                        } else if (value instanceof Object[]) {
                            // Object arrays and ArrayLists are both sent through the Serializable
                            // overload.
                            intent.putExtra(key, (Serializable) value);
                        } else if (value instanceof ArrayList) {
                            intent.putExtra(key, (Serializable) value);
                        } else if (value instanceof Serializable) {
                            intent.putExtra(key, (Serializable) value);
                        } else if (value instanceof boolean[]) {
                            intent.putExtra(key, (boolean[]) value);
                        } else if (value instanceof byte[]) {
                            intent.putExtra(key, (byte[]) value);
                        } else if (value instanceof short[]) {
                            intent.putExtra(key, (short[]) value);
                        } else if (value instanceof char[]) {
                            intent.putExtra(key, (char[]) value);
                        } else if (value instanceof int[]) {
                            intent.putExtra(key, (int[]) value);
                        } else if (value instanceof long[]) {
                            intent.putExtra(key, (long[]) value);
                        } else if (value instanceof float[]) {
                            intent.putExtra(key, (float[]) value);
                        } else if (value instanceof double[]) {
                            intent.putExtra(key, (double[]) value);
                        } else if (value instanceof Bundle) {
                            intent.putExtra(key, (Bundle) value);
                        } else if (value instanceof Intent) {
                            intent.putExtra(key, (Parcelable) value);
                        }
                    }
                    // Started through the fragment, which needs it attached; the activity null
                    // check above guards this.
                    this.fragment.startActivity(intent);
                }
                // Returns true even when no activity was available.
                return true;
        }
    }

}
