/*
 * Service contract for uploading files and starting downloads; FileServiceImpl implements it over
 * S3 storage.
 */
package com.torsabex.file;

import com.renlabex.framework.service.IService;

import java.io.File;

public interface IFileService extends IService {
    void upload(File file);

    void uploadPhoto(File file);

    void uploadPhoto(File file, boolean isCloud);

    void uploadS3(File file);
    void download();
}
