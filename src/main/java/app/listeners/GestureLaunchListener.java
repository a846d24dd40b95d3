/*
 * Opens the gesture configuration screen when a sidebar settings preference is clicked, and passes
 * the screen region to configure as the string extra "gesture_config". kind is fixed at
 * construction and picks the region: 0 sends "TOP" and any other value sends "RIGHT". Each branch
 * builds a one-entry key/value array, copies its entry into an Intent by checking the value's
 * runtime type, and starts the activity from the owning fragment. The click is reported as handled
 * whether or not the fragment is attached to an activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import dorvalix.direct.ui.gesture.GestureConfigActivity;
import dorvalix.direct.ui.settings.SidebarSettingFragment;

/**
 * 侧边栏设置界面手势按钮的点击监听器<br/>
 * 负责启动GestureConfigActivity手势设置页面
 *
 */
public final class GestureLaunchListener implements Preference.OnPreferenceClickListener {

    /**
     * Selects the region sent to the gesture screen; onPreferenceClick compares it only with 0, so
     * every other value means the right region.
     */
    public final int kind;
    /**
     * Supplies the activity used as the Intent's context and starts the new screen.
     */
    public final SidebarSettingFragment fragment;

    public GestureLaunchListener(SidebarSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns true on every path, so the preference is treated as handled even when the fragment
     * is detached and nothing opens.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 根据kind选择不同的手势配置类型并启动设置页面：0 为顶部区域，其余为右侧区域
        switch (this.kind) {
            case 0:
                SidebarSettingFragment fragment = this.fragment;
                // Kotlin runtime checks: either call throws NullPointerException if the fragment
                // or the clicked preference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // A single pair with key "gesture_config" and value "TOP"; the loop below stores
                // it as putExtra("gesture_config", "TOP") through the String branch.
                kotlin.Pair[] topPairs = {new kotlin.Pair<>("gesture_config", "TOP")};
                // getActivity() is null once the fragment is detached, and then no Intent is
                // built.
                FragmentActivity topActivity = fragment.getActivity();
                if (topActivity != null) {
                    // Copies the one-element array before iterating, so the loop reads a separate
                    // array holding the same pair.
                    kotlin.Pair[] extras = Arrays.copyOf(topPairs, 1);
                    // An explicit Intent naming GestureConfigActivity, so only that screen
                    // receives it.
                    Intent intent = new Intent(topActivity, GestureConfigActivity.class);
                    // key becomes the extra key and value its value. A value of a type matched by no
                    // branch is skipped without error.
                    for (kotlin.Pair pair : extras) {
                        // Checks run top to bottom and the first match wins, so String is caught
                        // before CharSequence and Serializable, and boxed numbers are unboxed into
                        // their primitive overloads; for example, an Integer 3 becomes an int
                        // extra of 3.
                        Object value = pair.getSecond();
                        // Keys are cast to String, and a key of any other type throws
                        // ClassCastException here.
                        String key = (String) pair.getFirst();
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
                    // Fragment.startActivity needs the fragment attached to a host, and the null
                    // check above ensures that at this point.
                    fragment.startActivity(intent);
                    return true;
                }
                // Reached only when the fragment has no activity; the click still counts as
                // handled.
                return true;
            // Any kind other than 0, for example 1 or -1, configures the right region.
            default:
                // Same Kotlin null checks as the top branch, applied to the field directly.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // The only difference from the top branch is the value "RIGHT", which also reaches
                // putExtra through the String check.
                kotlin.Pair[] rightPairs = {new kotlin.Pair<>("gesture_config", "RIGHT")};
                // A null result here means the fragment is detached, and the launch is skipped.
                FragmentActivity rightActivity = this.fragment.getActivity();
                if (rightActivity != null) {
                    kotlin.Pair[] extras = Arrays.copyOf(rightPairs, 1);
                    Intent intent = new Intent(rightActivity, GestureConfigActivity.class);
                    // Same type dispatch as the top branch; a new value type must be added to both
                    // copies for both regions to behave alike.
                    for (kotlin.Pair pair : extras) {
                        Object value = pair.getSecond();
                        String key = (String) pair.getFirst();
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
                    // Opens the gesture screen with gesture_config set to "RIGHT".
                    this.fragment.startActivity(intent);
                    return true;
                }
                // Detached fragment: nothing opens, but true is still returned.
                return true;
        }
    }

}
