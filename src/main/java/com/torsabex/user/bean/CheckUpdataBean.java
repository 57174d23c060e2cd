/*
 * Holds one version-check answer: a status code, a download address and the update's description.
 * It is filled through the setters or by deserialization, and VersionsServiceImpl passes it with
 * the update-dialog event.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

public class CheckUpdataBean implements Serializable {

    private int status;
    private String downloadUrl;
    private String updateVersionDesc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateVersionDesc() {
        return updateVersionDesc;
    }

    public void setUpdateVersionDesc(String updateVersionDesc) {
        this.updateVersionDesc = updateVersionDesc;
    }
}
