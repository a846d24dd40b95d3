/*
 * Stand-in for EasyFloat's FloatConfig (com.github.princekin-f:EasyFloat, served only by JitPack; see
 * ../EasyFloat.kt): one float window's settings and state, with the members the app and the stand-in use.
 */
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Plain fields with getters and setters named as EasyFloat's Kotlin properties would have them;
 * the location is an int array left null until set and the offsets are two ints, where EasyFloat
 * keeps each as a Pair.
 */
public final class FloatConfig {
    private Integer layoutId;
    private View layoutView;
    private String floatTag;
    private boolean dragEnable = true;
    private boolean isDrag;
    private int gravity;
    private int offsetX;
    private int offsetY;
    private int[] locationPair;
    private OnInvokeView invokeView;
    private FloatCallbacks floatCallbacks;

    public Integer getLayoutId() { return layoutId; }
    public void setLayoutId(Integer layoutId) { this.layoutId = layoutId; }
    public View getLayoutView() { return layoutView; }
    public void setLayoutView(View layoutView) { this.layoutView = layoutView; }
    public String getFloatTag() { return floatTag; }
    public void setFloatTag(String floatTag) { this.floatTag = floatTag; }
    public boolean getDragEnable() { return dragEnable; }
    public void setDragEnable(boolean dragEnable) { this.dragEnable = dragEnable; }
    public boolean isDrag() { return isDrag; }
    public void setDrag(boolean drag) { isDrag = drag; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public int getOffsetX() { return offsetX; }
    public int getOffsetY() { return offsetY; }
    public void setOffset(int x, int y) { offsetX = x; offsetY = y; }
    public int[] getLocationPair() { return locationPair; }
    public void setLocationPair(int[] locationPair) { this.locationPair = locationPair; }
    public OnInvokeView getInvokeView() { return invokeView; }
    public void setInvokeView(OnInvokeView invokeView) { this.invokeView = invokeView; }
    public FloatCallbacks getFloatCallbacks() { return floatCallbacks; }
    public void setFloatCallbacks(FloatCallbacks floatCallbacks) { this.floatCallbacks = floatCallbacks; }
}
