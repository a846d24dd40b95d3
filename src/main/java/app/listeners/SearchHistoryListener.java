package app.listeners;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b1_2;
import androidx.appcompat.widget.x0_2;
import androidx.preference.Preference;

import java.util.ArrayList;

import dorvalix.direct.R;
import dorvalix.direct.ui.settings.SearchSettingFragment;

import app.dispatch.CallbackDispatcher;
import app.util.DialogUtils;

/**
 * 搜索设置页面的点击监听器<br/>
 * 负责清空搜索历史、弹出选择菜单，以及权限被永久拒绝时的处理
 *
 */
public final class SearchHistoryListener implements Preference.e, wa.b_2 {

    /**
     * With 0 this asks before clearing history, and any other value opens the popup. When used as
     * a permission callback, only a() runs and kind is ignored.
     */
    public final int kind;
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
     * @param arrayList 被拒绝的权限列表
     */
    @Override
    public final void a(ta.b_2 scope, ArrayList arrayList) {
        SearchSettingFragment fragment = this.fragment;
        int i = SearchSettingFragment.u0;
        jc.g_2.f(fragment, "this$0");
        jc.g_2.f(scope, "scope");

        // The argument order mirrors SearchSettingClickListener.d: note, confirm text, dismiss
        // text, then the permission list.
        String similar = fragment.q(R.string.never_ask_note);
        jc.g_2.e(similar, "getString(R.string.never_ask_note)");
        String add = fragment.q(R.string.go_to_setting);
        jc.g_2.e(add, "getString(R.string.go_to_setting)");
        String two = fragment.q(R.string.suan_le);
        scope.e(similar, add, two, arrayList);
    }

    @Override
    public final void c(Preference preference) {
        // 根据 kind 判断点击的是哪个偏好设置项
        switch (this.kind) {
            // 点击的是 "清空历史" 偏好项
            case 0:
                SearchSettingFragment fragment = this.fragment;
                int i = SearchSettingFragment.u0;
                jc.g_2.f(fragment, "this$0");
                jc.g_2.f(preference, "it");

                String similar = fragment.q(R.string.Confirm);
                jc.g_2.e(similar, "getString(R.string.Confirm)");
                String add = fragment.q(R.string.clear_history_note);
                jc.g_2.e(add, "getString(R.string.clear_history_note)");
                // Nothing is cleared here. The clearing work is delegated to ClearHistoryCallback,
                // built with the fragment.
                DialogUtils.showConfirmDialog(fragment, similar, add, new ClearHistoryCallback(fragment));
                return;
            // 在该偏好项下方弹出选择菜单
            default:
                SearchSettingFragment fragment2 = this.fragment;
                int i2 = SearchSettingFragment.u0;
                jc.g_2.f(fragment2, "this$0");
                jc.g_2.f(preference, "it");

                Context context = fragment2.V();
                ViewGroup listView = fragment2.o0;
                jc.g_2.e(listView, "listView");
                int adapterIndex = preference.v + 1;

                // getChildAt returns null for an index outside 0 to childCount - 1, for example a
                // row that is not laid out.
                View anchorView = listView.getChildAt(adapterIndex);

                // A missing row fails loudly with the index and the child count instead of
                // anchoring the popup to nothing.
                if (anchorView == null) {
                    StringBuilder message = b1_2.d("Index: ", adapterIndex, ", Size: ");
                    message.append(listView.getChildCount());
                    throw new IndexOutOfBoundsException(message.toString());
                }

                // The popup is anchored to the row view, with Gravity.BOTTOM.
                x0_2 popup = new x0_2(context, anchorView, Gravity.BOTTOM);
                popup.a().inflate(R.menu.menu_enter_choice, popup.b);
                popup.d = new CallbackDispatcher(16, preference);
                popup.b();
                return;
        }
    }

}
