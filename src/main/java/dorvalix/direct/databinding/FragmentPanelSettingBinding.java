/*
 * Binds the panel setting layout into one object whose public fields give typed access to its
 * views. The layout has a ScrollView root holding two DiscreteSeekBar widgets, two buttons and
 * four text views. Callers can get an instance in two ways: inflate the layout through either
 * inflate method, which both end in bind, or pass an already inflated root straight to bind. Bind
 * resolves every child by id before the private constructor runs. A returned instance therefore
 * has every field set, and a layout lacking any of these views fails with an exception instead.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvalix.direct.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class FragmentPanelSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView engineSpanCount;

  @NonNull
  public final DiscreteSeekBar engineSpanSeekBar;

  @NonNull
  public final Button mainBgBt;

  @NonNull
  public final TextView mainBgTv;

  @NonNull
  public final DiscreteSeekBar mainTransparencySeekBar;

  @NonNull
  public final TextView mainTransparencyTv;

  @NonNull
  public final Button panelBgBt;

  @NonNull
  public final TextView panelBgTv;

  private FragmentPanelSettingBinding(@NonNull ScrollView rootView, @NonNull TextView engineSpanCount,
      @NonNull DiscreteSeekBar engineSpanSeekBar, @NonNull Button mainBgBt,
      @NonNull TextView mainBgTv, @NonNull DiscreteSeekBar mainTransparencySeekBar,
      @NonNull TextView mainTransparencyTv, @NonNull Button panelBgBt,
      @NonNull TextView panelBgTv) {
    this.rootView = rootView;
    this.engineSpanCount = engineSpanCount;
    this.engineSpanSeekBar = engineSpanSeekBar;
    this.mainBgBt = mainBgBt;
    this.mainBgTv = mainBgTv;
    this.mainTransparencySeekBar = mainTransparencySeekBar;
    this.mainTransparencyTv = mainTransparencyTv;
    this.panelBgBt = panelBgBt;
    this.panelBgTv = panelBgTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build the root's
    // layout params from it. Attaching is done separately through addView, so attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_panel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Example: if mainBgTv is absent, the first three lookups succeed, the fourth sets id to
    // R.id.mainBgTv and breaks. The views already found are dropped, the remaining four are never
    // searched, and no partial binding is built.
    missingId: {
      id = R.id.engineSpanCount;
      TextView engineSpanCount = ViewBindings.findChildViewById(rootView, id);
      if (engineSpanCount == null) {
        break missingId;
      }

      id = R.id.engineSpanSeekBar;
      DiscreteSeekBar engineSpanSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (engineSpanSeekBar == null) {
        break missingId;
      }

      id = R.id.mainBgBt;
      Button mainBgBt = ViewBindings.findChildViewById(rootView, id);
      if (mainBgBt == null) {
        break missingId;
      }

      id = R.id.mainBgTv;
      TextView mainBgTv = ViewBindings.findChildViewById(rootView, id);
      if (mainBgTv == null) {
        break missingId;
      }

      id = R.id.mainTransparencySeekBar;
      DiscreteSeekBar mainTransparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTransparencySeekBar == null) {
        break missingId;
      }

      id = R.id.mainTransparencyTv;
      TextView mainTransparencyTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTransparencyTv == null) {
        break missingId;
      }

      id = R.id.panelBgBt;
      Button panelBgBt = ViewBindings.findChildViewById(rootView, id);
      if (panelBgBt == null) {
        break missingId;
      }

      id = R.id.panelBgTv;
      TextView panelBgTv = ViewBindings.findChildViewById(rootView, id);
      if (panelBgTv == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; any other root type throws ClassCastException
      // here, only after all eight children were found.
      return new FragmentPanelSettingBinding((ScrollView) rootView, engineSpanCount,
          engineSpanSeekBar, mainBgBt, mainBgTv, mainTransparencySeekBar, mainTransparencyTv,
          panelBgBt, panelBgTv);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
