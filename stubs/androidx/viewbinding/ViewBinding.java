/*
 * Stand-in for androidx.databinding:viewbinding (not served by Maven Central): the interface that
 * generated view bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
