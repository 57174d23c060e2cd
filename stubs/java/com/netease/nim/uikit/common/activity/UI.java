/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.common.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The kit's activity base: a plain AppCompatActivity. */
public abstract class UI extends AppCompatActivity {
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }
}
