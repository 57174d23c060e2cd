/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;

import com.netease.nim.uikit.session.module.Container;

import java.io.Serializable;

/** A button of the session screen's input panel: an icon, a title and what a tap does. */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public abstract void onClick();
}
