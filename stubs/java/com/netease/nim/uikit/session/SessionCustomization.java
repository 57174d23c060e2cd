/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls.
 */
package com.netease.nim.uikit.session;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;

/** What the app adds to a session screen: the buttons of its input panel. */
public class SessionCustomization {
    public ArrayList<BaseAction> actions;
}
