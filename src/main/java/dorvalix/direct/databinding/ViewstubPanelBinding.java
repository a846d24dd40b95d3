/*
 * Binds viewstub_panel, a LinearLayout root that holds an AnimatedTabLayout tab strip and a
 * ViewPager2 pager. The root is exposed as panelLayout as well as through getRoot. bind requires
 * both children, checks the tab layout first, and throws a NullPointerException naming the first
 * missing id. The holder only collects references and does not link tabs to pages.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iammert.library.AnimatedTabLayout;

import dorvalix.direct.R;

public final class ViewstubPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final AnimatedTabLayout panelTabLayout;

  @NonNull
  public final ViewPager2 panelViewPager;

  private ViewstubPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelLayout,
      @NonNull AnimatedTabLayout panelTabLayout, @NonNull ViewPager2 panelViewPager) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.panelTabLayout = panelTabLayout;
    this.panelViewPager = panelViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. addView attaches the view
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.viewstub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubPanelBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a LinearLayout fails with
    // ClassCastException before any child is checked.
    LinearLayout panelLayout = (LinearLayout) rootView;

    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.panelTabLayout;
      // AnimatedTabLayout comes from com.iammert.library, and the lookup result is cast to that
      // class.
      AnimatedTabLayout panelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelTabLayout == null) {
        break missingId;
      }

      id = R.id.panelViewPager;
      // This lookup runs only after the tab layout was found, so a missing pager reports
      // panelViewPager.
      ViewPager2 panelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (panelViewPager == null) {
        break missingId;
      }

      // panelLayout and the cast rootView are the same object.
      return new ViewstubPanelBinding((LinearLayout) rootView, panelLayout, panelTabLayout,
          panelViewPager);
    }
    // If both children are absent, the message names panelTabLayout, because the lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
