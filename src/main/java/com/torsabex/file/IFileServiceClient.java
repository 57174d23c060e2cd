/*
 * Names the callback methods that FileServiceImpl passes to notifyClients after an upload, with
 * one success name and one failure name each for photos and for generic files.
 */
package com.torsabex.file;

import com.renlabex.framework.service.ServiceClient;

public interface IFileServiceClient extends ServiceClient {
    public static final String METHOD_ON_UPLOAD_PHOTO = "onUploadPhoto";
    public static final String METHOD_ON_UPLOAD_PHOTO_FAITH = "onUploadPhotoFail";
    public static final String METHOD_ON_UPLOAD = "onUpload";
    public static final String METHOD_ON_UPLOAD_FAITH = "onUploadFail";
}
