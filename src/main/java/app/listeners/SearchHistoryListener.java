/*
 * Serves search-setting preference clicks and the forward-to-settings step of the permission flow.
 * A click with kind 0 shows a confirmation whose follow-up belongs to ClearHistoryCallback. Other
 * kinds anchor a popup menu on a row of the preference list and pass menu clicks to
 * CallbackDispatcher. onForwardToSettings shows PermissionX's dialog that sends the user to the
 * system settings.
 */
package app.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import dorvalix.direct.R;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

/**
 * 搜索设置页面的点击监听器<br/>
 * 负责清空搜索历史、弹出选择菜单，以及权限被永久拒绝时的处理
 *
 */
public final class SearchHistoryListener implements Preference.OnPreferenceClickListener, ForwardToSettingsCallback {

    /**
     * With 0 this asks before clearing history, and any other value opens the popup. When used as
     * a permission callback, only onForwardToSettings runs and kind is ignored.
     */
    public final int kind;
    /**
     * Host fragment for strings, dialogs and the preference list view.
     */
    public final SearchSettingFragment fragment;

    public SearchHistoryListener(SearchSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * 当权限被拒绝且用户选择不再询问后的回调
     * 提示用户需要手动前往设置页面开启权限
     *
     * @param scope 权限范围对象
     * @param deniedList 被拒绝的权限列表
     */
    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        SearchSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Kotlin runtime checks that throw NullPointerException if the fragment or scope is null;
        // deniedList is not checked.
        Intrinsics.checkNotNullParameter(scope, "scope");

        // The argument order mirrors SearchSettingClickListener.onExplainReason: note, confirm
        // text, dismiss text, then the permission list.
        String message = fragment.getString(R.string.never_ask_note);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.never_ask_note)");
        String positiveText = fragment.getString(R.string.go_to_setting);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_to_setting)");
        String negativeText = fragment.getString(R.string.suan_le);
        // deniedList is passed through unchanged as the permissions the dialog asks about.
        scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 点击的是 "清空历史" 偏好项
            case 0:
                SearchSettingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                String title = fragment.getString(R.string.Confirm);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Confirm)");
                String content = fragment.getString(R.string.clear_history_note);
                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.clear_history_note)");
                // Only the confirmation is shown here; clearing is left to ClearHistoryCallback,
                // which is built with the fragment.
                DialogUtils.showConfirmDialog(fragment, title, content, new ClearHistoryCallback(fragment));
                return true;
            // 在该偏好项下方弹出选择菜单
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");

                // requireContext throws IllegalStateException when the fragment is detached.
                Context context = this.fragment.requireContext();
                ViewGroup listView = this.fragment.getListView();
                Intrinsics.checkNotNullExpressionValue(listView, "listView");
                // Maps the preference's order to a child position offset by one; for example,
                // order 2 picks child 3. getChildAt sees only rows currently laid out in the list.
                int adapterIndex = preference.getOrder() + 1;

                View anchorView = listView.getChildAt(adapterIndex);

                // With no child at that position this throws, with a message such as "Index: 5,
                // Size: 4", and no popup appears.
                if (anchorView == null) {
                    StringBuilder message = new StringBuilder("Index: ").append(adapterIndex).append(", Size: ");
                    message.append(listView.getChildCount());
                    throw new IndexOutOfBoundsException(message.toString());
                }

                // Gravity.BOTTOM aligns the popup with the bottom of the anchor row.
                PopupMenu popup = new PopupMenu(context, anchorView, Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.menu_enter_choice, popup.getMenu());
                // Menu clicks go to CallbackDispatcher, which is built with 16 and the clicked
                // preference.
                popup.setOnMenuItemClickListener(new CallbackDispatcher(16, preference));
                popup.show();
                // Returning true marks the click as handled.
                return true;
        }
    }

}
