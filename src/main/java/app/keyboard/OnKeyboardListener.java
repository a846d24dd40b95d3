/*
 * Callback for keyboard height changes and for visibility changes, each passed as an int.
 */
package app.keyboard;

public interface OnKeyboardListener {
    void onKeyboardHeightChanged(int height);

    void onKeyboardVisibilityChanged(int visibility);
}
