package app.adapter;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import app.common.ValuePair;
import app.direct.PanelSettingFragment;
import app.direct.SecondValueListener;
import app.direct.StarFragment;
import app.dialog.WebDavDialog;
import app.lambda.Checks;
import app.note.NoteDialogs;
import app.pipeline.DelegatedProperty;
import app.settings.AppSettings;
import app.support.AppUtils;
import app.text.StringExt;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.databinding.ItemAppDirectBinding;
import dorvalix.direct.model.entity.UrlEntity;
import dorvalix.direct.ui.DirectActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.SearchSettingsActivity;
import dorvalix.direct.ui.settings.SettingsActivity;
import dorvalix.direct.ui.settings.SidebarSettingsActivity;
import dorvalix.ktx.web.WebActivity;

/**
 * The target's class is fixed by type. A wrong pairing fails at the cast. Types above 8 all use
 * the WebActivity branch.
 */
public final class MenuClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public MenuClickListener(int type, Object obj) {
    this.type = type;
    this.target = obj;
  }

  @Override
  public final void onClick(View it) {
    switch (this.type) {
      case 0:
        ItemAppDirectBinding this_run = (ItemAppDirectBinding) this.target;
        Checks.checkNotNullParameter(this_run, "$this_run");
        CompoundButton directCheck = this_run.directCheck;
        // Flips the row's checkbox. Its own change listener then runs as for a direct tap.
        directCheck.setChecked(!directCheck.isChecked());
        return;
      case 1:
        UrlEntity $item = (UrlEntity) this.target;
        Checks.checkNotNullParameter($item, "$item");
        String contentUrl = StringExt.startsWith($item.getUrl(), "http", false) || StringExt.startsWith($item.getUrl(), "https", false) || StringExt.startsWith($item.getUrl(), "ftp", false) || StringExt.startsWith($item.getUrl(), "file", false) ? $item.getUrl() : androidx.activity.e.c("http://", $item.getUrl());
        Application application = DirectApp.app;
        // Opens with the browser chosen in AppSettings.
        AppUtils.openUrl(DirectApp.Companion.getContext(), contentUrl, AppSettings.INSTANCE.getBrowser());
        return;
      case 2:
        DirectActivity this$0 = (DirectActivity) this.target;
        DelegatedProperty<Object>[] propertyDelegates = DirectActivity.propertyDelegates;
        Checks.checkNotNullParameter(this$0, "this$0");
        ValuePair[] pairs = Arrays.copyOf(new ValuePair[0], 0);
        Intent intent = new Intent(this$0, SettingsActivity.class);
        // The first matching type wins. String is tested before CharSequence, and Object[] and
        // ArrayList before Serializable, so each value uses the narrowest overload. A value
        // matching no branch is left out of the intent.
        for (ValuePair pair : pairs) {
          String key = (String) pair.first;
          Object second = pair.second;
          if (second instanceof Integer) {
            intent.putExtra(key, ((Number) second).intValue());
          } else if (second instanceof Byte) {
            intent.putExtra(key, ((Number) second).byteValue());
          } else if (second instanceof Character) {
            intent.putExtra(key, ((Character) second).charValue());
          } else if (second instanceof Short) {
            intent.putExtra(key, ((Number) second).shortValue());
          } else if (second instanceof Boolean) {
            intent.putExtra(key, ((Boolean) second).booleanValue());
          } else if (second instanceof Long) {
            intent.putExtra(key, ((Number) second).longValue());
          } else if (second instanceof Float) {
            intent.putExtra(key, ((Number) second).floatValue());
          } else if (second instanceof Double) {
            intent.putExtra(key, ((Number) second).doubleValue());
          } else if (second instanceof String) {
            intent.putExtra(key, (String) second);
          } else if (second instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) second);
          } else if (second instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) second);
          } else if (second instanceof Object[]) {
            intent.putExtra(key, (Serializable) second);
          } else if (second instanceof ArrayList) {
            intent.putExtra(key, (Serializable) second);
          } else if (second instanceof Serializable) {
            intent.putExtra(key, (Serializable) second);
          } else if (second instanceof boolean[]) {
            intent.putExtra(key, (boolean[]) second);
          } else if (second instanceof byte[]) {
            intent.putExtra(key, (byte[]) second);
          } else if (second instanceof short[]) {
            intent.putExtra(key, (short[]) second);
          } else if (second instanceof char[]) {
            intent.putExtra(key, (char[]) second);
          } else if (second instanceof int[]) {
            intent.putExtra(key, (int[]) second);
          } else if (second instanceof long[]) {
            intent.putExtra(key, (long[]) second);
          } else if (second instanceof float[]) {
            intent.putExtra(key, (float[]) second);
          } else if (second instanceof double[]) {
            intent.putExtra(key, (double[]) second);
          } else if (second instanceof Bundle) {
            intent.putExtra(key, (Bundle) second);
          } else if (second instanceof Intent) {
            intent.putExtra(key, (Parcelable) second);
          }
        }
        // Started from the activity itself, so SettingsActivity goes onto its task.
        this$0.startActivity(intent);
        return;
      case 3:
        PanelSettingFragment this$02 = (PanelSettingFragment) this.target;
        DelegatedProperty<Object>[] delegatedProps = PanelSettingFragment.delegatedProperties;
        Checks.checkNotNullParameter(this$02, "this$0");
        com.jaredrummler.android.colorpicker.d_2.j_2 builder = new com.jaredrummler.android.colorpicker.d_2.j_2();
        builder.b = 1;
        builder.h = true;
        builder.f = true;
        builder.e = 1;
        // The colour currently stored in AppSettings is passed to the picker builder before the
        // dialog is built.
        builder.d = AppSettings.INSTANCE.getColor();
        com.jaredrummler.android.colorpicker.d_2 dialog = builder.a();
        dialog.C0 = new SecondValueListener(this$02);
        // The dialog is shown under the tag "main". A second tap while it is open adds another
        // dialog with the same tag.
        dialog.e0(this$02.T().G(), "main");
        return;
      case 4:
        StarFragment this$03 = (StarFragment) this.target;
        StarFragment.Companion companion = StarFragment.companion;
        Checks.checkNotNullParameter(this$03, "this$0");
        androidx.fragment.app.t_2 fragmentManager = this$03.T();
        String appendableString = this$03.getString(R.string.manage_star_note);
        Checks.checkNotNullExpressionValue(appendableString, "getString(R.string.manage_star_note)");
        // This is the same note dialog as in ActionClickListener type 4, using the same string.
        NoteDialogs.show(fragmentManager, appendableString);
        return;
      case 5:
        BackupFragment this$04 = (BackupFragment) this.target;
        int i2 = BackupFragment.requestCode;
        Checks.checkNotNullParameter(this$04, "this$0");
        this$04.dismiss();
        return;
      case 6:
        SearchSettingsActivity this$05 = (SearchSettingsActivity) this.target;
        DelegatedProperty<Object>[] propertyDelegates2 = SearchSettingsActivity.propertyDelegates;
        Checks.checkNotNullParameter(this$05, "this$0");
        // Types 6 and 7 leave through onBackPressed, so each activity's back handling runs.
        this$05.onBackPressed();
        return;
      case 7:
        SidebarSettingsActivity this$06 = (SidebarSettingsActivity) this.target;
        DelegatedProperty<Object>[] propertyDelegates3 = SidebarSettingsActivity.propertyDelegates;
        Checks.checkNotNullParameter(this$06, "this$0");
        this$06.onBackPressed();
        return;
      case 8:
        WebDavDialog this$07 = (WebDavDialog) this.target;
        int i3 = WebDavDialog.INITIAL_VALUE;
        Checks.checkNotNullParameter(this$07, "this$0");
        // A fixed help page opens with an empty browser argument, unlike type 1, which passes the
        // stored browser.
        AppUtils.openUrl(this$07.activity, "https://content.jianguoyun.com/3991.html", "");
        return;
      default:
        WebActivity this$08 = (WebActivity) this.target;
        DelegatedProperty<Object>[] propertyDelegates4 = WebActivity.propertyDelegates;
        Checks.checkNotNullParameter(this$08, "this$0");
        this$08.handleClick();
        return;
    }
  }
}
