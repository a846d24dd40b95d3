/*
 * Wraps the main-screen layout and looks up its seven required child views by id once, in bind,
 * keeping them as public final fields. The inflate overloads inflate without attaching, attach by
 * hand if asked, and then delegate to bind. bind checks the ids in a fixed order. The first view
 * it cannot find leaves the labelled block, and the id held at that moment becomes the resource
 * name in the exception message. The root passed in must be a LinearLayout.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dorvalix.direct.R;

/**
 * Holds R.layout.activity_direct, the main screen: the search bar, the result list, the home tabs
 * and the stub of the edit panel.
 */
public final class ActivityDirectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView settingBt;

    @NonNull
    public final RecyclerView resultRv;

    @NonNull
    public final TabLayout homeTab;

    @NonNull
    public final ViewPager2 homePager;

    @NonNull
    public final ViewStub panelStub;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
     * ever null.
     */
    private ActivityDirectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout,
                                  @NonNull EditText searchEt, @NonNull ImageView settingBt,
                                  @NonNull RecyclerView resultRv, @NonNull TabLayout homeTab,
                                  @NonNull ViewPager2 homePager, @NonNull ViewStub panelStub) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchEt = searchEt;
        this.settingBt = settingBt;
        this.resultRv = resultRv;
        this.homeTab = homeTab;
        this.homePager = homePager;
        this.panelStub = panelStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached for the same reason as in the other screen bindings: inflate must
        // return this layout's root, not the parent.
        var root = inflater.inflate(R.layout.activity_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectBinding bind(@NonNull View rootView) {
        // id lives outside the block, so after a break it still names the view that was not found.
        // For example, if searchLayout is found but searchEt is missing, the break leaves id as
        // R.id.searchEt and the message names that view.
        int id;
        // The only normal way out of this block is the return at its end. Every missing view
        // breaks out to the shared throw below.
        missingId: {
            id = R.id.searchLayout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }
            id = R.id.settingBt;
            ImageView settingBt = ViewBindings.findChildViewById(rootView, id);
            if (settingBt == null) {
                break missingId;
            }
            id = R.id.resultRv;
            RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
            if (resultRv == null) {
                break missingId;
            }
            id = R.id.homeTab;
            TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }
            id = R.id.homePager;
            ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
            if (homePager == null) {
                break missingId;
            }
            id = R.id.panelStub;
            // Once ViewStub.inflate has run, the stub has replaced itself in the tree, so this
            // lookup can fail if bind runs on a tree whose panel is already inflated.
            ViewStub panelStub = ViewBindings.findChildViewById(rootView, id);
            if (panelStub == null) {
                break missingId;
            }
            // Every child has been found by now; the cast requires the root to be a LinearLayout.
            return new ActivityDirectBinding((LinearLayout) rootView, searchLayout, searchEt,
                    settingBt, resultRv, homeTab, homePager, panelStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form, so the message says which id was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
