/*
 * Handles Firebase Cloud Messaging for the app: new registration tokens are passed to the auth
 * service, and incoming messages that carry a notification body are shown as a local notification
 * that opens MainActivity. Each local notification gets the next value of a static counter as its
 * id, so new messages are added rather than replacing earlier ones.
 */
package com.galderia.su.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.auth.IAuthService;
import com.galderia.su.ui.MainActivity;

import org.libpag.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private String logTag = this.getClass().getSimpleName();

    /**
     * 绑定token到服务器
     * @param token
     */
    private void bindToken(String token){
        // Looks up the auth service on each call and passes the token on as it is.
        ServiceManager.getService(IAuthService.class).bindFcmToken(token);
    }

    /**
     * Starts at 101 and goes up by one after each post.
     */
    public static int notificationId = 101;

    private void showNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and clears any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the current time cast to int, so it may be negative. FLAG_IMMUTABLE
        // meets the Android 12 rule that a mutability flag must be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // The package name is also the channel id DaemonService uses, so both services share one
        // channel, and the importance it was first created with stays in force.
        String channelId = getPackageName();
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(com.linkedaudio.channel.R.mipmap.ic_launcher)  //设置图标
                        .setContentTitle(getResources().getString(R.string.app_name))                  //设置标题
                        .setContentText(messageBody)                        //设置内容
                        .setAutoCancel(true)                                                 //下按之后是否删除原来的通知
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);                                          //设置上面设置的PendingIntent
        //获取通知管理器
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //在android8.0版本以上必须加这段代码部分，若是不兼容8.0则不用添加。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getResources().getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists does not change its importance, so calling
            // this on every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        notificationId++;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Firebase calls this for notification messages only while the app is in the foreground;
        // in the background the system shows them itself.
        LogUtil.info(logTag, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtil.info(logTag,"Message Notification Body: " + remoteMessage.getNotification().getBody());
            String body = remoteMessage.getNotification().getBody();
            // show a notification.
            if (body != null) {
                showNotification(body);
            }
        }
    }

    // Receives a new FCM token and binds it to the account.
    @Override
    public void onNewToken(String token) {
        LogUtil.info(logTag,"onNewToken token="+token);
        bindToken(token);
    }
}
