/*
 * Keeps a room session alive in the background through a foreground service with a notification.
 * startDaemon starts the service, and on Android 8.0 and later also binds to it through a static
 * connection that unbinds itself and starts the service again once connected. The static bound
 * flag and connection are shared by startDaemon, stopDaemon and onDestroy, so stopDaemon unbinds
 * only what startDaemon recorded. onStartCommand posts the notification, and onTaskRemoved exits
 * the room and stops everything when the task is swiped away.
 */
package com.galderia.su.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.renlabex.framework.util.LogUtil;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.AvRoomModel;
import com.galderia.su.ui.EmptyActivity;

import org.libpag.R;

import callbacks.ResultCallback;

/**
 *
 * 开启后台守护service
 */
public class DaemonService extends Service {

    /**
     * Holds the title last shown in the notification.
     */
    private String roomTitle;
    /**
     * Static, so every call of startDaemon and stopDaemon shares it. It is set after a bind
     * request and cleared by stopDaemon and onDestroy.
     */
    private static boolean bound;

    /**
     * Replaced on each startDaemon call on 8.0 and later, so stopDaemon unbinds only the most
     * recent connection.
     */
    private static ServiceConnection serviceConnection;

    /**
     * Returns without starting anything when the room is null or its title is empty, so a room
     * with no title never gets a daemon.
     */
    public static void startDaemon(final Context context, RoomInfo room) {
        if (room == null || TextUtils.isEmpty(room.getTitle())) {
            return;
        }
        final Intent intent = new Intent(context, DaemonService.class);
        intent.putExtra("title", room.getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
            // Once connected, the connection unbinds itself and calls startForegroundService
            // again, which delivers one more onStartCommand to the running service.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    context.getApplicationContext().unbindService(this);
                    context.startForegroundService(intent);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                }
            };
            // Binds through the application context, the same context stopDaemon and the callback
            // unbind with. BIND_AUTO_CREATE creates the service if it is not yet running.
            context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        } else {
            // Below 8.0 a plain start is enough and no binding is made, so stopDaemon only stops
            // the service.
            context.startService(intent);
        }
    }

    /**
     * IllegalStateException, SecurityException and a failed unbind are only logged. The unbind runs only while a
     * binding is recorded, so a second call does not unbind the same connection again.
     */
    public static void stopDaemon(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (serviceConnection != null && bound) {
                    // The flag is cleared before unbinding, so a failed unbind is still not tried
                    // again.
                    bound = false;
                    try {
                        context.getApplicationContext().unbindService(serviceConnection);
                    } catch (IllegalArgumentException e) {
                        LogUtil.debug("DaemonService", "unbind service exception=" + e.getMessage());
                    }
                }
            }
            // The stop runs on every version, whether or not a binding was recorded.
            context.stopService(new Intent(context, DaemonService.class));
        } catch (IllegalStateException | SecurityException e) {
            LogUtil.debug("DaemonService", "stop service exception=" + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding clients get no interface; binding only keeps the service created.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag so that a later stopDaemon skips the unbind.
        bound = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The title is taken from the current room when there is one, so a sticky restart with a
        // null intent builds the same notification. Without a current room, a start from
        // startDaemon on Android 8.0 and later must still call startForeground: it takes the title
        // from the intent and the notification opens nothing. Otherwise nothing is posted.
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null || (intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            if (mCurrentRoomInfo != null) {
                roomTitle = mCurrentRoomInfo.getTitle();
            } else {
                roomTitle = intent.getStringExtra("title");
            }
            // The builder's channel id is the package name, the same id used for the channel
            // created below.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                try {
                    NotificationChannel channel = new NotificationChannel(
                            getPackageName(), getResources().getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_LOW);
                    channel.setShowBadge(true);
                    channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    // A channel's importance and visibility cannot be changed once it exists, so
                    // the channel is created only when none exists under this id; the settings
                    // above apply only on first creation.
                    if (manager.getNotificationChannel(getPackageName()) == null) {
                        manager.deleteNotificationChannel(getPackageName());
                        manager.createNotificationChannel(channel);
                    }
                } catch (IllegalStateException | SecurityException e) {
                    LogUtil.debug("DaemonService", "onStartCommand service exception=" + e.getMessage());
                }
            }

            builder.setSmallIcon(com.linkedaudio.channel.R.drawable.ic_launcher_notify);
            builder.setContentTitle(roomTitle);
            builder.setContentText(getString(com.linkedaudio.channel.R.string.tips_room_service1));
            builder.setTicker(getString(com.linkedaudio.channel.R.string.tips_room_service2));
            builder.setAutoCancel(true);

            // Only with a current room does tapping the notification do anything: it opens
            // EmptyActivity with TYPE 1 and the room's uid, inside its parent stack.
            if (mCurrentRoomInfo != null) {
                Intent notificationIntent = new Intent(DaemonService.this, EmptyActivity.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("TYPE", 1);
                notificationIntent.putExtra("ROOM_UID", mCurrentRoomInfo.getUid());
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(DaemonService.this);
                stackBuilder.addNextIntentWithParentStack(notificationIntent);

                PendingIntent resultPendingIntent;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    // The request code is the current time cast to int, which keeps the low 32
                    // bits and may be negative. From Android 12 on, a mutability flag is required,
                    // so FLAG_MUTABLE is used there.
                    resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);
                } else {
                    resultPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builder.setContentIntent(resultPendingIntent);
            }

            // Uses the fixed id 100, so each later call replaces the same notification instead of
            // adding one.
            startForeground(100, builder.build());
        }

        // START_STICKY lets the system recreate the service after it is killed, with a null
        // intent, which the title logic above handles.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        try
        {
            stopForeground(true);

            new AvRoomModel().exitRoom(new ResultCallback<String>() {
                @Override
                public void onSuccess(String roomUid) {
                }

                @Override
                public void onFail(int code, String error) {
                }
            });
            AvRoomDataManager.get().release();

            stopDaemon(DaemonService.this);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
