/*
 * Routes a click to one of eight actions. The integer type given at construction picks the action,
 * and the single target object is cast to whatever that case expects. Types 0 to 6 each name a
 * fixed case, and any other value falls to the settings activity branch. The caller must pair each
 * type with a matching target: a wrong pairing fails with ClassCastException on click, and a null
 * target fails the Kotlin null check.
 */
package app.adapter;

import android.view.View;
import android.widget.CompoundButton;

import app.direct.StarFragment;
import engine.SearchEngineEditFragment;
import kotlin.jvm.internal.Intrinsics;
import app.note.NoteDialogs;
import dorvalix.direct.R;
import dorvalix.direct.databinding.ItemShowDirectBinding;
import dorvalix.direct.ui.ChooseAppActivity;
import dorvalix.direct.ui.gesture.GestureConfigActivity;
import dorvalix.direct.ui.settings.BackupActivity;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.ui.settings.SettingsActivity;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick and never changes after construction, so one instance always
   * performs the same action.
   */
  public final int type;
  public final Object target;

  public ActionClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        ItemShowDirectBinding binding = (ItemShowDirectBinding) this.target;
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        CompoundButton directCheck = binding.directCheck;
        // Flips the row's checkbox so a tap anywhere on the row acts like tapping the box; any
        // checked-change listener on that box then fires if the state changed.
        directCheck.setChecked(!directCheck.isChecked());
        return;
      case 1:
        ChooseAppActivity chooseAppActivity = (ChooseAppActivity) this.target;
        Intrinsics.checkNotNullParameter(chooseAppActivity, "this$0");
        chooseAppActivity.finish();
        return;
      case 2:
        SearchEngineEditFragment engineFragment = (SearchEngineEditFragment) this.target;
        Intrinsics.checkNotNullParameter(engineFragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // branch relies on the click arriving while the fragment is attached.
        androidx.fragment.app.FragmentActivity engineActivity = engineFragment.requireActivity();
        String engineNote = engineFragment.getString(R.string.manager_search_engine_note);
        Intrinsics.checkNotNullExpressionValue(engineNote, "getString(R.string.manager_search_engine_note)");
        NoteDialogs.show(engineActivity, engineNote);
        return;
      case 3:
        GestureConfigActivity gestureActivity = (GestureConfigActivity) this.target;
        Intrinsics.checkNotNullParameter(gestureActivity, "this$0");
        gestureActivity.finish();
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
        BackupActivity backupActivity = (BackupActivity) this.target;
        Intrinsics.checkNotNullParameter(backupActivity, "this$0");
        backupActivity.onBackPressed();
        return;
      case 6:
        BackupFragment backupFragment = (BackupFragment) this.target;
        Intrinsics.checkNotNullParameter(backupFragment, "this$0");
        // Opens the WebDAV account dialog (the "please configure WebDAV" snackbar action).
        backupFragment.dismiss();
        return;
      // Every type outside 0 to 6 lands here, so an unexpected type needs a SettingsActivity
      // target or the cast fails.
      default:
        SettingsActivity settingsActivity = (SettingsActivity) this.target;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        settingsActivity.onBackPressed();
        return;
    }
  }
}
