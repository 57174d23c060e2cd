/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk;

/** Server addresses; kept only, as nothing here connects to a server. */
public class ServerAddresses {
    public String defaultLink;
    public String lbs;
    public String nosUploadLbs;
    public String nosUploadDefaultLink;
    public String nosDownloadUrlFormat;
    public String nosUpload;
    public boolean nosSupportHttps;
}
