package app.adapter;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bus.EventSender;
import dialog.WebDavClickBlock;
import app.dialog.WebDavDialog;
import event.DirectIdEvent;
import kotlin.jvm.functions.Function1;
import dorvalix.direct.DirectApp;
import dorvalix.direct.databinding.DialogWebdavBinding;
import dorvalix.direct.model.entity.ContactEntity;
import dorvalix.direct.model.entity.DirectEntity;
import settings.AppSettings;
import app.support.CollectionUtils;
import app.support.CompatUtils;
import app.support.IoUtils;
import app.util.AppUtils;

/**
 * first and second hold different classes per type: 0 is ContactAdapter and contact, 1 is entry
 * and AppAdapter2, 2 is KeywordAdapter and keyword, 3 is UrlAdapter and holder; any other value
 * means WebDavDialog and its binding.
 */
public final class MultiClickListener implements View.OnClickListener {
    // Selects which of the captured click handlers runs
    public final int type;
    public final Object first;
    public final Object second;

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
                Application applicationContext = DirectApp.Companion.getApp();
                // The keyboard is hidden before the callback; a null onContactSms skips only the
                // callback, and the history is still saved.
                CompatUtils.hideKeyboard(applicationContext, view);
                Function1 directCallback = contactAdapter.onContactSms;
                if (directCallback != null) {
                    directCallback.invoke(contactEntity.getPhoneNumber());
                }
                IoUtils.saveHistory(2, contactAdapter.keyword);
                return;
            case 1:
                DirectEntity directEntity = (DirectEntity) this.first;
                AppAdapter2 appAdapter2 = (AppAdapter2) this.second;
                Application applicationContext2 = DirectApp.Companion.getApp();
                CompatUtils.hideKeyboard(applicationContext2, view);
                Application applicationContext3 = DirectApp.Companion.getApp();
                // Steps run in this order: open the entry, broadcast its id, save the query, then
                // finish the activity if the setting asks for it.
                CollectionUtils.openDirect(directEntity, applicationContext3, "");
                int id = directEntity.getId();
                EventSender.send(new DirectIdEvent(id));
                IoUtils.saveHistory(1, appAdapter2.query);
                if (AppSettings.INSTANCE.isFinishAfterOpen()) {
                    appAdapter2.activity.finish();
                    return;
                }
                return;
            case 2:
                KeywordAdapter keywordAdapter = (KeywordAdapter) this.first;
                String str = (String) this.second;
                keywordAdapter.onKeywordClick.invoke(str);
                return;
            case 3:
                UrlAdapter urlAdapter = (UrlAdapter) this.first;
                RecyclerView.ViewHolder holder = (UrlAdapter.UrlViewHolder) this.second;
                urlAdapter.onDeleteClick.invoke(holder.e());
                return;
            default:
                WebDavDialog webDavDialog = (WebDavDialog) this.first;
                DialogWebdavBinding dialogWebdavBinding = (DialogWebdavBinding) this.second;
                // Any type other than 0 to 3 lands here; the WebDav work runs in the dialog
                // activity's lifecycle scope.
                CollectionUtils.launch(AppUtils.getLifecycleScope(webDavDialog.activity), null, new WebDavClickBlock(dialogWebdavBinding, webDavDialog, null), 3);
                return;
        }
    }
}
