/*
 * Handles a click for one of several list items or dialogs by switching on kind and casting the
 * two stored objects to the types that branch expects. The caller chooses kind and the pair when
 * building the listener, and nothing checks that they match, so a wrong pairing shows up as a
 * ClassCastException at click time. Any throwable from a branch, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package app.compat;

import app.util.AppUtils;
import app.support.IoUtils;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import app.dao.PackageEvent;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import scheduling.DirectCallback;

import com.permissionx.guolindev.dialog.RationaleDialog;

import com.permissionx.guolindev.request.ChainTask;

import kotlin.jvm.functions.Function1;

import app.settings.AppSettings;

import app.event.AppEvents;

import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.model.entity.AppEntity;
import dorvalix.direct.model.entity.ContactEntity;
import dorvalix.direct.model.entity.DirectEntity;
import dorvalix.direct.model.entity.RecentEntity;
import dorvalix.direct.model.entity.SearchHistoryEntity;

import app.adapter.DirectIconAdapter;
import app.adapter.DirectListAdapter;
import app.adapter.RecentAdapter;
import app.adapter.AppResultAdapter;
import app.adapter.TagEngineAdapter;
import app.adapter.ContactAdapter;

import java.util.Locale;

/**
 * 按 kind 分发各列表项的点击事件, 异常原样抛出.
 */
public final class TaskClickListener implements View.OnClickListener
{
    /**
     * The type depends on kind: in cases 3 and 6 the entity comes first and the adapter second,
     * while the other cases put the adapter or UI object first.
     */
    public final Object first;
    public final Object second;

	/**
	 * Selects which branch of onClick runs, and so how first and second are cast.
	 */
	public final int kind;

	public TaskClickListener(final int kind, @NonNull Object first, @NonNull Object second){
		this.first = first;
		this.second = second;

		this.kind = kind;
	}

    @Override
	public final void onClick(@Nullable final View view)
	{
        try{
		switch (kind){
			case 0: {
				Snackbar snackbar = (Snackbar)first;
				final View.OnClickListener action = (View.OnClickListener)second;

				// If the action throws, dismiss is skipped and the throwable leaves through the
				// outer catch.
				action.onClick(view);
				snackbar.dismiss();

				break;
			}
			case 1: {
				RationaleDialog dialog = (RationaleDialog)first;
				ChainTask chainTask = (ChainTask)second;

				// The dialog closes before the permission chain is told that this step is
				// finished.
				dialog.dismiss();
				chainTask.finish();

				break;
			}
			case 2:
			{
				DirectListAdapter adapter = (DirectListAdapter)first;
                DirectEntity directEntity = (DirectEntity)second;

				PopupMenu popupMenu = new PopupMenu(adapter.getActivity(), view, Gravity.NO_GRAVITY);
				popupMenu.getMenuInflater().inflate(R.menu.menu_direct_edit, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(new DirectCallback(4, adapter, directEntity));
				popupMenu.show();

				break;
			}
			case 3: {
				AppEntity app = (AppEntity)first;
				AppResultAdapter holder = (AppResultAdapter)second;

				// A false result means the direct launch failed, and only then is the fallback
				// path tried.
				if (!AppUtils.launchApp(DirectApp.Companion.getApp(), app.getPackageName()))
				{
					if (AppUtils.shouldSkipFallback(DirectApp.Companion.getApp(), app.getPackageName()))
					{
						// Returning here also skips the event post, the search recording and the
						// close-after-launch step below.
						return;
					}

					//尝试使用其他APP, 例如 IceBox 或者 Freezer 进行启动
					String[] schemes = new String[]{
							"icebox://action/run_app/%s?user=0",
							"intent:#Intent;component=me.zheteng.android.freezer/.support.LaunchAppActivity;S.me.zheteng.android.freezer.EXTRA_PACKAGE_NAME=%s;end",
							"intent:#Intent;action=SHORT_CUT;launchFlags=0x4010000;component=me.yourbay.airfrozen/.main.uimodule.ShortcutHandleActivity;S.pkg=%s;end",
							"intent:#Intent;action=SHORT_CUT;launchFlags=0x4010000;component=me.yourbay.airfrozen/.main.uimodule.ShortcutHandleActivity;S.pkg=%s;end",
							"web1n.stopapp://action/run_app/%s?user=0"
					};

					// Schemes are tried in order, and the first startActivity that does not throw
					// ends the loop. If every one throws, the code still goes on to post the event
					// and record the search.
					for(String format: schemes)
					{
						String scheme = String.format(Locale.getDefault(), format, app.getPackageName());
						// parseUri is outside the inner try, so a malformed URI is not caught per
						// scheme and instead ends onClick through the outer catch.
						Intent intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME);
						// NEW_TASK is needed because the activity is started from the application
						// object, not from an activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try
						{
							DirectApp.Companion.getApp().startActivity(intent);
							break;
						}catch (Exception e)
						{
							Log.e("", "launch : " + e.getMessage());
							e.printStackTrace();
						}
					}
				}

				// Reached after a successful direct launch or after the fallback loop, whether or
				// not any fallback started.
				AppEvents.post(new PackageEvent(app.getPackageName()));

				IoUtils.recordSearch(SearchHistoryEntity.APP, holder.keyword);

				if (AppSettings.INSTANCE.getCloseAfterLaunch()) {
					holder.activity.finish();
				}

				break;
			}
			case 4: {
				ContactAdapter adapter = (ContactAdapter) first;
				ContactEntity contact = (ContactEntity) second;

				// A null callback skips the call, but the search keyword is still recorded.
				Function1 onContactCall = adapter.getOnContactCall();
				if (onContactCall != null) {
					onContactCall.invoke(contact.getPhoneNumber());
				}
				IoUtils.recordSearch(SearchHistoryEntity.CONTACT, adapter.getKeyword());

				break;
			}
			case 5: {
				DirectIconAdapter adapter = (DirectIconAdapter) first;
				DirectEntity directEntity = (DirectEntity) second;

				Function1 onItemClick = adapter.getOnItemClick();
				if (onItemClick != null) {
					onItemClick.invoke(directEntity);
				}

				break;
			}
			case 6: {
				RecentEntity recent = (RecentEntity)first;
				RecentAdapter adapter = (RecentAdapter)second;

				// go() runs before the optional finish, in the same order as the app-launch
				// branch.
				recent.go();
				if (AppSettings.INSTANCE.getCloseAfterLaunch()) {
					adapter.getActivity().finish();
				}

				break;
			}
			// Any kind not matched above, including negative values and values over 6, is treated
			// as a tag-engine click.
			default: {
				TagEngineAdapter adapter = (TagEngineAdapter)first;
                DirectEntity directEntity = (DirectEntity)second;

				Function1 onTagEngineClick = adapter.getOnTagEngineClick();
				if (onTagEngineClick != null) {
					onTagEngineClick.invoke(directEntity);
				}
			}
		}
        }catch(Throwable t)
        {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // caught throwable itself, not a wrapper, reaches the caller.
            throw sneakyThrow(t);
        }
	}

	// 不声明受检异常 (例如 Intent.parseUri 的 URISyntaxException) 而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased at runtime, so no checked exception has to be
		// declared while the object keeps its real type.
		throw (T) thrown;
	}
}
