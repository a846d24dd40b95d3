/*
 * Handles the sidebar icon choice and a gesture-config shortcut for the sidebar settings screen.
 * When the image picker returns a Uri, the image is decoded, shown in the preference's icon view,
 * scaled to a square and stored in AppSettings as Base64. Then the icon is reloaded into the
 * circle view of the floating window tagged by floatTag(), unless that tag is left_float_window or
 * right_float_window. A preference click opens GestureConfigActivity with gesture_config set to
 * LEFT, through a chain of type checks over the extras. On the picker path, any throwable is
 * rethrown unchecked after the input stream is closed.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lzf.easyfloat.data.FloatConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import app.settings.AppSettings;
import floatwindow.FloatWindowEntry;
import floatwindow.FloatWindowManager;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.SetupHelper;
import kotlin.io.CloseableKt;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.gesture.GestureConfigActivity;
import dorvalix.direct.ui.settings.SidebarSettingFragment;
import dorvalix.direct.view.IconPreference;

public final class SidebarIconListener implements ActivityResultCallback, Preference.OnPreferenceClickListener {

    public final SidebarSettingFragment fragment;

    public SidebarIconListener(SidebarSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The outer try only rethrows. Every throwable leaves through sneakyThrow, after the inner
     * handler has closed the stream.
     */
    @Override
    public final void onActivityResult(Object result) {
        try {
            SidebarSettingFragment fragment = this.fragment;
            Uri uri = (Uri) result;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (uri != null) {
                // The stream is opened through the application's content resolver, so it does not
                // depend on the fragment being attached.
                InputStream input = DirectApp.Companion.getApp().getContentResolver().openInputStream(uri);
                try {
                    // A null stream skips all work. closeFinally accepts null, so the later close
                    // then does nothing.
                    if (input != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        // decodeStream returns null for data it cannot decode, so a non-image file
                        // is stopped here: the stream is closed and nothing is saved.
                        if (bitmap == null) {
                            CloseableKt.closeFinally(input, null);
                            return;
                        }
                        // Both sides get the same value, so the stored icon is square whatever the
                        // picked image's aspect ratio. The int cast drops any fraction, and true
                        // asks for filtered scaling.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) SetupHelper.dp(32),
                                (int) SetupHelper.dp(32), true);
                        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "ret");
                        // The preview is skipped when iconPreference or its iconView is missing,
                        // but the icon is still saved below.
                        IconPreference iconPreference = fragment.iconPreference;
                        if (iconPreference != null) {
                            CircleImageView icon = iconPreference.iconView;
                            if (icon != null) {
                                // The preview shows the full decoded bitmap; only the scaled copy
                                // is encoded and stored.
                                icon.setImageBitmap(bitmap);
                            }
                        }
                        // Base64.DEFAULT adds padding and line breaks; the reader must decode with a
                        // compatible flag.
                        final String iconBase64 = Base64.encodeToString(AppUtils.INSTANCE.toByteArray(scaledBitmap), Base64.DEFAULT);
                        Intrinsics.checkNotNullExpressionValue(iconBase64, "iconStr");
                        // The stored string replaces any earlier sidebar icon.
                        AppSettings.INSTANCE.setSidebarIcon(iconBase64);
                        // Only the window that floatTag() names is refreshed, and the left and
                        // right side windows are excluded from this live reload.
                        String tag = FloatWindowManager.floatTag();
                        if (!(Intrinsics.areEqual(tag, "left_float_window")) && !(Intrinsics.areEqual(tag, "right_float_window"))) {
                            // Each step of the lookup may give null: no entry, no config, no
                            // layout view or no circleView. Any null ends the refresh quietly, and
                            // the saved icon is kept.
                            FloatWindowEntry entry = FloatWindowManager.get(tag);
                            FloatConfig floatConfig = null;
                            if (entry != null) {
                                floatConfig = entry.config;
                            }
                            View layoutView = null;
                            if (floatConfig != null) {
                                layoutView = floatConfig.getLayoutView();
                            }
                            if (layoutView != null) {
                                // The view is cast to CircleImageView, so the layout's circleView
                                // id must be a CircleImageView.
                                final CircleImageView circleView = (CircleImageView) layoutView.findViewById(R.id.circleView);
                                if (circleView != null) {
                                    FloatWindowManager.loadIcon(circleView);
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // The stream is closed with the throwable as the cause, so a failure while
                    // closing is attached to it and does not replace it. Then the original
                    // throwable propagates.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(input, th);
                    }
                }
                // Reached on normal completion, or when the stream was null. The undecodable-image
                // return closes the stream itself.
                CloseableKt.closeFinally(input, null);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a FileNotFoundException from openInputStream, leave here
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does the same as the bottom gesture shortcut but sends LEFT. The activity starts only when
     * the fragment has one, and the click is reported as handled either way.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SidebarSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        kotlin.Pair pair = new kotlin.Pair<>("gesture_config", "LEFT");
        int i = 0;
        pairs[0] = pair;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            kotlin.Pair[] extras = Arrays.copyOf(pairs, 1);
            Intent intent = new Intent(activity, GestureConfigActivity.class);
            int length = extras.length;
            for (; i < length; i++) {
                kotlin.Pair extra = extras[i];
                String key = (String) extra.getFirst();
                Object value = extra.getSecond();
                // Types are tried in order and the first match wins. A String goes through
                // putExtra(String, String), and an unmatched type adds no extra.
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
            // Launched through the fragment, which the activity null check above requires to be
            // attached.
            fragment.startActivity(intent);
        }
        return true;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
