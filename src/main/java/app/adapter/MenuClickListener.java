/*
 * Dispatches a click to one of ten actions chosen by the integer type. The actions are: toggling a
 * row checkbox, opening a URL entity in the configured browser, launching SettingsActivity,
 * showing a preset color picker, or showing a note dialog. The rest are: dismissing a fragment,
 * going back from either of two settings screens, opening a help page from the WebDAV dialog, or
 * forwarding to WebActivity. The class of the target depends on the type, so each caller must pair
 * them correctly, and every type above 8 uses the WebActivity branch.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import app.direct.PanelSettingFragment;
import app.direct.MainBgColorListener;
import app.direct.StarFragment;
import app.dialog.WebDavDialog;
import kotlin.jvm.internal.Intrinsics;
import app.note.NoteDialogs;
import app.settings.AppSettings;
import app.util.AppUtils;
import kotlin.text.StringsKt;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorShape;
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

public final class MenuClickListener implements View.OnClickListener {
  public final int type;
  /**
   * Untyped so one listener class can carry any of the targets; each branch casts it, and a
   * mismatch throws ClassCastException at click time.
   */
  public final Object target;

  public MenuClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Each branch returns, so no case falls through into the next.
    switch (this.type) {
      case 0:
        ItemAppDirectBinding binding = (ItemAppDirectBinding) this.target;
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        CompoundButton directCheck = binding.directCheck;
        directCheck.setChecked(!directCheck.isChecked());
        return;
      case 1:
        UrlEntity item = (UrlEntity) this.target;
        Intrinsics.checkNotNullParameter(item, "$item");
        String contentUrl = StringsKt.startsWith(item.getUrl(), "http", false) || StringsKt.startsWith(item.getUrl(), "https", false) || StringsKt.startsWith(item.getUrl(), "ftp", false) || StringsKt.startsWith(item.getUrl(), "file", false) ? item.getUrl() : "http://" + item.getUrl();
        // Uses the application object as the context, with the browser choice read from
        // AppSettings at click time.
        AppUtils.openUrl(DirectApp.Companion.getApp(), contentUrl, AppSettings.INSTANCE.getBrowser());
        return;
      case 2:
        DirectActivity directActivity = (DirectActivity) this.target;
        Intrinsics.checkNotNullParameter(directActivity, "this$0");
        // The pair array is empty, so the loop below adds no extras and the intent carries only
        // the target class.
        Pair[] pairs = Arrays.copyOf(new Pair[0], 0);
        Intent intent = new Intent(directActivity, SettingsActivity.class);
        // Picks the putExtra overload by the value's runtime type, testing top to bottom. A String
        // therefore takes the String overload before CharSequence, and object arrays and ArrayList
        // go as Serializable. A value matching no branch is skipped.
        for (Pair pair : pairs) {
          String key = (String) pair.getFirst();
          Object second = pair.getSecond();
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
        directActivity.startActivity(intent);
        return;
      case 3:
        PanelSettingFragment panelFragment = (PanelSettingFragment) this.target;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        // Configures a presets-type picker with an alpha slider, color shades and circular
        // swatches, starting from the saved default color.
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
        builder.setShowAlphaSlider(true);
        builder.setShowColorShades(true);
        builder.setColorShape(ColorShape.CIRCLE);
        builder.setColor(AppSettings.INSTANCE.getDefaultColor());
        ColorPickerDialog dialog = builder.create();
        // The chosen color is delivered to a MainBgColorListener built around this fragment.
        dialog.setColorPickerDialogListener(new MainBgColorListener(panelFragment));
        // Shown on the activity's support fragment manager under the tag "main"; requireActivity
        // throws if the fragment is detached.
        dialog.show(panelFragment.requireActivity().getSupportFragmentManager(), "main");
        return;
      case 4:
        StarFragment starFragment = (StarFragment) this.target;
        Intrinsics.checkNotNullParameter(starFragment, "this$0");
        androidx.fragment.app.FragmentActivity starActivity = starFragment.requireActivity();
        String starNote = starFragment.getString(R.string.manage_star_note);
        Intrinsics.checkNotNullExpressionValue(starNote, "getString(R.string.manage_star_note)");
        NoteDialogs.show(starActivity, starNote);
        return;
      case 5:
        BackupFragment backupFragment = (BackupFragment) this.target;
        Intrinsics.checkNotNullParameter(backupFragment, "this$0");
        backupFragment.dismiss();
        return;
      case 6:
        SearchSettingsActivity searchSettingsActivity = (SearchSettingsActivity) this.target;
        Intrinsics.checkNotNullParameter(searchSettingsActivity, "this$0");
        searchSettingsActivity.onBackPressed();
        return;
      case 7:
        SidebarSettingsActivity sidebarSettingsActivity = (SidebarSettingsActivity) this.target;
        Intrinsics.checkNotNullParameter(sidebarSettingsActivity, "this$0");
        sidebarSettingsActivity.onBackPressed();
        return;
      case 8:
        WebDavDialog webDavDialog = (WebDavDialog) this.target;
        Intrinsics.checkNotNullParameter(webDavDialog, "this$0");
        // Opens a fixed help page from the dialog's activity, passing an empty browser argument
        // instead of the saved browser setting.
        AppUtils.openUrl(webDavDialog.getActivity(), "https://content.jianguoyun.com/3991.html", "");
        return;
      default:
        WebActivity webActivity = (WebActivity) this.target;
        Intrinsics.checkNotNullParameter(webActivity, "this$0");
        webActivity.handleClick();
        return;
    }
  }
}
