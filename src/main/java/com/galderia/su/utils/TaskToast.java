/*
 * Lazily created singleton that shows a short centered toast with a custom layout on older
 * Android, or a plain toast through ToastUtil from API 30 on.
 */
package com.galderia.su.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.ToastUtil;

public class TaskToast {

    public static TaskToast instance;

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * still create only one instance.
     */
    public static TaskToast getInstance() {
        if (instance == null) {
            synchronized (TaskToast.class) {
                if (instance == null) {
                    instance = new TaskToast();
                }
            }
        }
        return instance;
    }


    @Deprecated
    public void showTaskToast(Context context, String task) {
        // From API 30, custom toast views set with setView are deprecated and are not shown while
        // the app is in the background, so newer systems use ToastUtil's plain text toast.
        if (Build.VERSION.SDK_INT < 30) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast_task_remind, null);
            TextView tvTaskToastTxt = view.findViewById(R.id.tv_task_toast_txt);
            tvTaskToastTxt.setText(task);
            try {
                Toast toast = new Toast(context);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(task);
        }

    }
}
