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
     * Values other than 0 are not rejected. 0 opens the TOP gesture config and every other value
     * opens RIGHT.
     */
    public final int kind;
    public final SidebarSettingFragment fragment;

    public GestureLaunchListener(SidebarSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Both branches build the same explicit intent. They differ only in the "gesture_config"
     * value, and they launch nothing when activity is null.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 根据kind选择不同的手势配置类型并启动设置页面：0 为顶部区域，其余为右侧区域
        switch (this.kind) {
            case 0:
                SidebarSettingFragment fragment = this.fragment;
                int x0 = SidebarSettingFragment.x0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // This holds exactly one pair, and its value is a String, so only the String
                // branch below takes effect for it.
                kotlin.Pair[] pairArr = {new kotlin.Pair<>("gesture_config", "TOP")};
                FragmentActivity activity = fragment.getActivity();
                // A null activity ends the click silently, with no launch and no error.
                if (activity != null) {
                    kotlin.Pair[] pairArr2 = (kotlin.Pair[]) Arrays.copyOf(pairArr, 1);
                    Intent intent = new Intent(activity, GestureConfigActivity.class);
                    // str becomes the extra key and obj its value. A value of a type matched by no
                    // branch is skipped without error.
                    for (kotlin.Pair pair : (kotlin.Pair[]) pairArr2) {
                        Object obj = pair.getSecond();
                        String str = (String) pair.getFirst();
                        if (obj instanceof Integer) {
                            intent.putExtra(str, ((Number) obj).intValue());
                        } else if (obj instanceof Byte) {
                            intent.putExtra(str, ((Number) obj).byteValue());
                        } else if (obj instanceof Character) {
                            intent.putExtra(str, ((Character) obj).charValue());
                        } else if (obj instanceof Short) {
                            intent.putExtra(str, ((Number) obj).shortValue());
                        } else if (obj instanceof Boolean) {
                            intent.putExtra(str, ((Boolean) obj).booleanValue());
                        } else if (obj instanceof Long) {
                            intent.putExtra(str, ((Number) obj).longValue());
                        } else if (obj instanceof Float) {
                            intent.putExtra(str, ((Number) obj).floatValue());
                        } else if (obj instanceof Double) {
                            intent.putExtra(str, ((Number) obj).doubleValue());
                        } else if (obj instanceof String) {
                            intent.putExtra(str, (String) obj);
                        } else if (obj instanceof CharSequence) {
                            intent.putExtra(str, (CharSequence) obj);
                        } else if (obj instanceof Parcelable) {
                            intent.putExtra(str, (Parcelable) obj);
                        } else if (obj instanceof Object[]) {
                            intent.putExtra(str, (Serializable) obj);
                        } else if (obj instanceof ArrayList) {
                            intent.putExtra(str, (Serializable) obj);
                        } else if (obj instanceof Serializable) {
                            intent.putExtra(str, (Serializable) obj);
                        } else if (obj instanceof boolean[]) {
                            intent.putExtra(str, (boolean[]) obj);
                        } else if (obj instanceof byte[]) {
                            intent.putExtra(str, (byte[]) obj);
                        } else if (obj instanceof short[]) {
                            intent.putExtra(str, (short[]) obj);
                        } else if (obj instanceof char[]) {
                            intent.putExtra(str, (char[]) obj);
                        } else if (obj instanceof int[]) {
                            intent.putExtra(str, (int[]) obj);
                        } else if (obj instanceof long[]) {
                            intent.putExtra(str, (long[]) obj);
                        } else if (obj instanceof float[]) {
                            intent.putExtra(str, (float[]) obj);
                        } else if (obj instanceof double[]) {
                            intent.putExtra(str, (double[]) obj);
                        } else if (obj instanceof Bundle) {
                            intent.putExtra(str, (Bundle) obj);
                        } else if (obj instanceof Intent) {
                            intent.putExtra(str, (Parcelable) obj);
                        }
                    }
                    // This runs only after every pair has been added as an extra.
                    fragment.startActivity(intent);
                    return true;
                }
                return true;
            // Any kind other than 0 lands here, not just 1.
            default:
                SidebarSettingFragment fragment2 = this.fragment;
                int x02 = SidebarSettingFragment.x0;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // "RIGHT" is the only difference from the case 0 branch.
                kotlin.Pair[] pairArr3 = {new kotlin.Pair<>("gesture_config", "RIGHT")};
                FragmentActivity activity2 = fragment2.getActivity();
                if (activity2 != null) {
                    kotlin.Pair[] pairArr4 = (kotlin.Pair[]) Arrays.copyOf(pairArr3, 1);
                    Intent intent2 = new Intent(activity2, GestureConfigActivity.class);
                    for (kotlin.Pair pair2 : (kotlin.Pair[]) pairArr4) {
                        Object obj2 = pair2.getSecond();
                        String str2 = (String) pair2.getFirst();
                        if (obj2 instanceof Integer) {
                            intent2.putExtra(str2, ((Number) obj2).intValue());
                        } else if (obj2 instanceof Byte) {
                            intent2.putExtra(str2, ((Number) obj2).byteValue());
                        } else if (obj2 instanceof Character) {
                            intent2.putExtra(str2, ((Character) obj2).charValue());
                        } else if (obj2 instanceof Short) {
                            intent2.putExtra(str2, ((Number) obj2).shortValue());
                        } else if (obj2 instanceof Boolean) {
                            intent2.putExtra(str2, ((Boolean) obj2).booleanValue());
                        } else if (obj2 instanceof Long) {
                            intent2.putExtra(str2, ((Number) obj2).longValue());
                        } else if (obj2 instanceof Float) {
                            intent2.putExtra(str2, ((Number) obj2).floatValue());
                        } else if (obj2 instanceof Double) {
                            intent2.putExtra(str2, ((Number) obj2).doubleValue());
                        } else if (obj2 instanceof String) {
                            intent2.putExtra(str2, (String) obj2);
                        } else if (obj2 instanceof CharSequence) {
                            intent2.putExtra(str2, (CharSequence) obj2);
                        } else if (obj2 instanceof Parcelable) {
                            intent2.putExtra(str2, (Parcelable) obj2);
                        } else if (obj2 instanceof Object[]) {
                            intent2.putExtra(str2, (Serializable) obj2);
                        } else if (obj2 instanceof ArrayList) {
                            intent2.putExtra(str2, (Serializable) obj2);
                        } else if (obj2 instanceof Serializable) {
                            intent2.putExtra(str2, (Serializable) obj2);
                        } else if (obj2 instanceof boolean[]) {
                            intent2.putExtra(str2, (boolean[]) obj2);
                        } else if (obj2 instanceof byte[]) {
                            intent2.putExtra(str2, (byte[]) obj2);
                        } else if (obj2 instanceof short[]) {
                            intent2.putExtra(str2, (short[]) obj2);
                        } else if (obj2 instanceof char[]) {
                            intent2.putExtra(str2, (char[]) obj2);
                        } else if (obj2 instanceof int[]) {
                            intent2.putExtra(str2, (int[]) obj2);
                        } else if (obj2 instanceof long[]) {
                            intent2.putExtra(str2, (long[]) obj2);
                        } else if (obj2 instanceof float[]) {
                            intent2.putExtra(str2, (float[]) obj2);
                        } else if (obj2 instanceof double[]) {
                            intent2.putExtra(str2, (double[]) obj2);
                        } else if (obj2 instanceof Bundle) {
                            intent2.putExtra(str2, (Bundle) obj2);
                        } else if (obj2 instanceof Intent) {
                            intent2.putExtra(str2, (Parcelable) obj2);
                        }
                    }
                    fragment2.startActivity(intent2);
                    return true;
                }
                return true;
        }
    }

}
