/*
 * Dispatches a click to one of five handlers chosen by type, each using the two captured objects.
 * Contact and direct clicks hide the soft keyboard, act on the entry and record the current search
 * text. Keyword and paste clicks pass a keyword or a row position to an adapter callback, and the
 * remaining type starts a coroutine for the WebDAV dialog.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.event.AppEvents;
import dialog.WebDavClickBlock;
import app.dialog.WebDavDialog;
import event.DirectIdEvent;
import kotlin.jvm.functions.Function1;
import dorvalix.direct.DirectApp;
import dorvalix.direct.databinding.DialogWebdavBinding;
import dorvalix.direct.model.entity.ContactEntity;
import dorvalix.direct.model.entity.DirectEntity;
import app.settings.AppSettings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import util.DirectUtils;
import app.support.CompatUtils;
import app.support.IoUtils;
import app.util.AppUtils;

/**
 * first and second hold different classes per type: 0 is ContactAdapter and contact, 1 is entry
 * and DirectResultAdapter, 2 is KeywordAdapter and keyword, 3 is PasteAdapter and holder; any other value
 * means WebDavDialog and its binding.
 */
public final class MultiClickListener implements View.OnClickListener {
    // Selects which of the captured click handlers runs
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * first and second are cast per type in onClick, so objects of the wrong classes for the
     * chosen type throw ClassCastException on click.
     */
    public MultiClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ContactAdapter contactAdapter = (ContactAdapter) this.first;
                ContactEntity contactEntity = (ContactEntity) this.second;
                CompatUtils.hideKeyboard(DirectApp.Companion.getApp(), view);
                Function1 onContactSms = contactAdapter.getOnContactSms();
                if (onContactSms != null) {
                    onContactSms.invoke(contactEntity.getPhoneNumber());
                }
                // recordSearch gets 2 here and 1 in the direct branch; the search is recorded even
                // when no SMS callback is set.
                IoUtils.recordSearch(2, contactAdapter.getKeyword());
                return;
            case 1:
                DirectEntity directEntity = (DirectEntity) this.first;
                DirectResultAdapter resultAdapter = (DirectResultAdapter) this.second;
                CompatUtils.hideKeyboard(DirectApp.Companion.getApp(), view);
                // The entry is launched with the app context and an empty string, and then its id
                // is posted as a DirectIdEvent.
                DirectUtils.launchDirect(directEntity, DirectApp.Companion.getApp(), "");
                AppEvents.post(new DirectIdEvent(directEntity.getId()));
                IoUtils.recordSearch(1, resultAdapter.getQuery());
                // The activity is finished only after the launch, the event and the recording are
                // done, and only when the closeAfterLaunch setting is on.
                if (AppSettings.INSTANCE.getCloseAfterLaunch()) {
                    resultAdapter.getActivity().finish();
                    return;
                }
                return;
            case 2:
                KeywordAdapter keywordAdapter = (KeywordAdapter) this.first;
                String keyword = (String) this.second;
                keywordAdapter.getOnKeywordClick().invoke(keyword);
                return;
            case 3:
                PasteAdapter pasteAdapter = (PasteAdapter) this.first;
                RecyclerView.ViewHolder holder = (PasteAdapter.PasteViewHolder) this.second;
                // The position is read at click time, so a row shifted by earlier deletions
                // reports where it is now.
                pasteAdapter.getOnDeleteClick().invoke(holder.getAdapterPosition());
                return;
            default:
                WebDavDialog webDavDialog = (WebDavDialog) this.first;
                DialogWebdavBinding dialogWebdavBinding = (DialogWebdavBinding) this.second;
                // The work runs in the activity's lifecycle scope with default start, so it is
                // cancelled if that activity is destroyed; the binding and dialog are handed to
                // WebDavClickBlock.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(webDavDialog.getActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebDavClickBlock(dialogWebdavBinding, webDavDialog, null));
                return;
        }
    }
}
