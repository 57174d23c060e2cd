package com.renlabex.framework.util.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app-wide settings made at start: the application context, the debug switch and mode, the
 * install channel, the fluent (low effects) mode and the folders the app writes to. The folders
 * lie under the app's own files folder.
 */
public final class BasicConfig {

    public static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;
    private boolean debuggable;
    private boolean fluentMode;
    private String channel;
    private File rootDir;
    private File logDir;

    private BasicConfig() {
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /** mode is the start mode that debuggable was worked out from. */
    public void setDebuggable(boolean debuggable, int mode) {
        this.debuggable = debuggable;
    }

    public boolean isFluentMode() {
        return fluentMode;
    }

    public void setFluentMode(boolean fluentMode) {
        this.fluentMode = fluentMode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** A device that the system marks as low on memory. */
    public boolean isLowDevice() {
        if (appContext == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    public File getRootDir() {
        return rootDir;
    }

    /** The app's folder, named name, inside its files folder; created when missing. */
    public void setRootDir(String name) {
        File base = appContext != null ? appContext.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        rootDir = makeDir(new File(base, name));
    }

    public File getLogDir() {
        return logDir;
    }

    public void setLogDir(String name) {
        logDir = subDir(name);
    }

    public void setConfigDir(String name) {
        subDir(name);
    }

    public void setVoiceDir(String name) {
        subDir(name);
    }

    public void setCacheDir(String name) {
        subDir(name);
    }

    /** The versionName of the installed app, or "" when it can't be read. */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private File subDir(String name) {
        if (rootDir == null) {
            setRootDir("app");
        }
        return makeDir(new File(rootDir, name));
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
