/*
 * Builds a popup from the keyboard_popup_window layout that sizes itself with the soft input: zero
 * width, full height, resize mode and input method mode NEEDED. It keeps the activity and its
 * content root. It also registers a GlobalLayoutListener, which receives this window, on the
 * popup's view tree, so the popup's layout passes reach that listener.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import listener.GlobalLayoutListener;

import dorvalix.direct.R;

public final class KeyboardPopupWindow extends PopupWindow {
    public View popupView;
    public Activity activity;

    /**
     * 软键盘监听器
     */
    public OnKeyboardListener listener;

    public View rootView;


    public KeyboardPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.keyboard_popup_window, null, false);
        setContentView(popupView);
        // 用于弹出软键盘
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // INPUT_METHOD_NEEDED keeps the popup working with the input method even when it is not
        // focusable.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        rootView = activity.findViewById(android.R.id.content);
        // Zero width takes no horizontal space. A height of MATCH_PARENT lets the height follow
        // the resize mode set above.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(1, this));
    }

}
