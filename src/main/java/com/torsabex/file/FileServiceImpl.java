/*
 * Moves files between the device and an S3 bucket, and also runs plain HTTP downloads. Each
 * transfer builds a new S3 client and TransferUtility from credentials fetched and decrypted at
 * call time; a system property can point that client at another backend. Upload results go out two
 * ways: uploadS3 and the one-argument uploadPhotoS3 broadcast to registered IFileServiceClient
 * callers through notifyClients, while the two-argument uploadPhotoS3 reports to the single
 * onUploadSateListener. Both download methods write to a .part sibling, rename it onto the target
 * when done and report to the single downloadStateListener. A target that is already readable and
 * longer than 10 bytes is reported at once and not fetched again.
 */
package com.torsabex.file;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.galbetro.aes.FooTools;
import com.renlabex.client.libcommon.net.rxnet.PresenterBinding;
import com.renlabex.framework.http_image.http.CacheEntry;
import com.renlabex.framework.http_image.http.NetworkRequest;
import com.renlabex.framework.http_image.http.RequestError;
import com.renlabex.framework.http_image.http.RequestQueue;
import com.renlabex.framework.http_image.http.TypeReferenceCallback;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.DesCipher;
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.UriProvider;
import com.torsabex.user.VersionsService;

import app.device.CommonParams;
import app.crypto.HashUtils;

import java.io.File;

public class FileServiceImpl extends BaseService implements IFileService {
    /**
     * The single receiver of results from download and downloadPag; a later setter call replaces
     * it, and while it is null those outcomes are dropped.
     */
    private OnDownloadStateListener downloadStateListener;
    /**
     * The single receiver of results from the two-argument uploadPhotoS3; while it is null, that
     * variant's results are dropped.
     */
    private onUploadSateListener onUploadSateListener;
    //外网访问固定前缀
    public static final String accessUrl = "http://data.files.example/";
    /**
     * Public prefix that s3FileUrl joins with the object key when no backend override is set.
     */
    public static final String accessS3Url = "https://cdn.files.example/";
    //存储在s3上的bucket名字
    public static final String bucketS3 = "channellive";

    /**
     * Gates all logging in this class; while it is false, nothing is logged.
     */
    private boolean sOpenLog = false;

    /**
     * The setting that points the app at a stand-in backend ("backend.url") points S3 there too,
     * with the bucket in the path.
     */
    private static void pointAtBackend(AmazonS3Client s3Client) {
        String backend = System.getProperty(UriProvider.BACKEND_PROPERTY);
        // An unset or empty property leaves the client on its region endpoint.
        if (StringUtils2.isNotEmpty(backend)) {
            s3Client.setEndpoint(backend);
            // Path-style addressing puts the bucket in the URL path rather than in the host name,
            // which matches how s3FileUrl builds links for the same backend.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
    }

    /** Where an uploaded file is fetched from: the public prefix, or the stand-in backend's bucket. */
    private static String s3FileUrl(String fileName) {
        String backend = System.getProperty(UriProvider.BACKEND_PROPERTY);
        return StringUtils2.isNotEmpty(backend) ? backend + "/" + bucketS3 + "/" + fileName : accessS3Url + fileName;
    }

    private TransferObserver buildTransferObserver(File file, String fileName) {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // The SDK retries a failing request at most twice before the transfer reports an error.
        clientConfiguration.setMaxErrorRetry(2);

        // Keys are read and decrypted for every transfer, so a new value in VersionsService takes
        // effect on the next upload.
        BasicAWSCredentials cdt = new BasicAWSCredentials(getAccessKeyS3(), getSecretKeyS3());

        /**
         * 创建AmazonS3Client
         */
        AmazonS3Client s3Client = new AmazonS3Client(cdt, clientConfiguration);

        /**
         * 设置AmazonS3Client的区域
         */
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        // Must come after setRegion, because setRegion sets the endpoint from the region and would
        // replace the backend endpoint.
        pointAtBackend(s3Client);


        /**
         * TransferUtility可以简化上传下载的任务
         */
        TransferUtility tfu = TransferUtility.builder()
                .context(BasicConfig.INSTANCE.getAppContext())
                .s3Client(s3Client)
                .build();

        // PublicRead lets the URL from s3FileUrl be fetched without credentials; the object sits
        // at the bucket root under the generated fileName.
        return tfu.upload(bucketS3, fileName, file, CannedAccessControlList.PublicRead);
    }

    /**
     * Uses the same client setup as buildTransferObserver, but fetches key fileName from the
     * bucket into file instead of uploading.
     */
    private TransferObserver buildTransferObserverDownload(File file, String fileName) {
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(2);

        BasicAWSCredentials cdt = new BasicAWSCredentials(getAccessKeyS3(), getSecretKeyS3());

        /**
         * 创建AmazonS3Client
         */
        AmazonS3Client s3Client = new AmazonS3Client(cdt, clientConfiguration);

        /**
         * 设置AmazonS3Client的区域
         */
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        // Stays after setRegion for the same reason as in the upload path.
        pointAtBackend(s3Client);


        /**
         * TransferUtility可以简化上传下载的任务
         */
        TransferUtility tfu = TransferUtility.builder()
                .context(BasicConfig.INSTANCE.getAppContext())
                .s3Client(s3Client)
                .build();

        // The SDK writes straight into the given file, and callers pass the .part path here.
        return tfu.download(bucketS3, fileName, file);
    }

    /**
     * On completion it broadcasts METHOD_ON_UPLOAD_PHOTO with the public URL to registered
     * IFileServiceClient callers; on error it broadcasts METHOD_ON_UPLOAD_PHOTO_FAITH with no
     * argument.
     */
    public void uploadPhotoS3(File file) {
        // The key is file_ plus a hash of the current time in milliseconds, so two uploads started
        // in the same millisecond share a key and one overwrites the other.
        String fileName = "file_" + HashUtils.hash(System.currentTimeMillis() + "");
        TransferObserver observer = buildTransferObserver(file, fileName);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Other states, such as IN_PROGRESS, are ignored; only COMPLETED produces a
                // result.
                if (state == TransferState.COMPLETED) {
                    String s3fileUrl = s3FileUrl(fileName);
                    if (sOpenLog) {
                        LogUtil.info("s3fileUrl:", s3fileUrl);
                    }
                    notifyClients(IFileServiceClient.class, IFileServiceClient.METHOD_ON_UPLOAD_PHOTO, s3fileUrl);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                notifyClients(IFileServiceClient.class, IFileServiceClient.METHOD_ON_UPLOAD_PHOTO_FAITH);
            }
        });
    }



    /**
     * Follows the same flow as uploadPhotoS3(File) but broadcasts METHOD_ON_UPLOAD or
     * METHOD_ON_UPLOAD_FAITH, so clients can tell generic uploads from photos.
     */
    @Override
    public void uploadS3(File file) {
        String fileName = "file_" + HashUtils.hash(System.currentTimeMillis() + "");
        TransferObserver observer = buildTransferObserver(file, fileName);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    String s3fileUrl = s3FileUrl(fileName);
                    if (sOpenLog) {
                        LogUtil.info("s3fileUrl:", s3fileUrl);
                    }
                    notifyClients(IFileServiceClient.class, IFileServiceClient.METHOD_ON_UPLOAD, s3fileUrl);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                notifyClients(IFileServiceClient.class, IFileServiceClient.METHOD_ON_UPLOAD_FAITH);
            }
        });
    }

    /**
     * Fetches the S3 object named by the last path segment of fileUrl into file. A URL without a
     * slash returns silently and no callback fires.
     */
    public void download(File file, String fileUrl) {
      if (checkFileHasDownload(file)) {
          if (downloadStateListener != null) {
              downloadStateListener.downloadSuccess(file.getPath());
          }
          return;
      }
      if (!fileUrl.contains("/")) {
          return;
      }
      // S3上的key为地址最后一段
      String key = fileUrl.split("/")[fileUrl.split("/").length - 1];
      // Downloading to a .part sibling keeps the target empty until the transfer completes, so an
      // interrupted download does not pass checkFileHasDownload on the next call.
      File part = new File(file.getPath() + ".part");
      TransferObserver observer = buildTransferObserverDownload(part, key);
      observer.setTransferListener(new TransferListener() {
          @Override
          public void onStateChanged(int id, TransferState state) {
              if (state == TransferState.COMPLETED) {
                  // If the rename fails, the .part file stays on disk and failure is reported.
                  if (!part.renameTo(file)) {
                      if (downloadStateListener != null) {
                          downloadStateListener.downloadFail();
                      }
                      return;
                  }
                  if (sOpenLog) {
                      LogUtil.debug("s3FilelUrl", "download file suc fileUrl=" + fileUrl);
                  }
                  if (downloadStateListener != null) {
                      downloadStateListener.downloadSuccess(file.getPath());
                  }
              }
          }

          @Override
          public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
              // This is float division, so a zero total gives NaN or Infinity instead of throwing;
              // the value is only logged.
              float laod = (float) bytesCurrent / bytesTotal;
              if (sOpenLog) {
                  LogUtil.debug("s3FilelUrl", "download file progress=" + laod * 100 + "%");
              }
          }

          @Override
          public void onError(int id, Exception ex) {
              if (sOpenLog) {
                  LogUtil.debug("s3FilelUrl", "download file fail msg=" + ex.getMessage());
              }
              if (downloadStateListener != null) {
                  downloadStateListener.downloadFail();
              }
          }
      });
    }

    /**
     * A missing file has length 0, so this returns false; a file of 10 bytes or less also counts
     * as not downloaded and is fetched again.
     */
    private boolean checkFileHasDownload(File file) {
        return file.length() > 10L && file.canRead();
    }

    /**
     * Takes the access key from VersionsService, or from FooTools.getAwsk with argument 1 when
     * that is empty, then DES-decrypts it with the default key. If decryption throws, the stored
     * value is returned unchanged; an empty value is returned as is.
     */
    private String getAccessKeyS3() {
        VersionsService versionsService = ServiceManager.getService(VersionsService.class);
        String awsk = versionsService.getAAcccess();
        if (StringUtils2.isEmpty(awsk)) {
            awsk = FooTools.getAwsk(getContext(), 1);
        }
        String result = awsk;
        if (StringUtils2.isNotEmpty(result)) {
            try {
                result = DesCipher.decryptWithDefaultKey(awsk);
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Mirrors getAccessKeyS3 for the secret, using VersionsService.getASecret and FooTools.getAwsk
     * with argument 0.
     */
    private String getSecretKeyS3() {
        VersionsService versionsService = ServiceManager.getService(VersionsService.class);
        String awsk = versionsService.getASecret();
        if (StringUtils2.isEmpty(awsk)) {
            awsk = FooTools.getAwsk(getContext(), 0);
        }
        String result = awsk;
        if (StringUtils2.isNotEmpty(result)) {
            try {
                result = DesCipher.decryptWithDefaultKey(awsk);
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public void download() {

    }

    /**
     * Plain HTTP download of fileUrl through PresenterBinding, with the same skip-if-present check
     * and .part-then-rename steps as download, so it accepts any URL, not only S3 keys.
     */
    public void downloadPag(File file, String fileUrl) {
        if (checkFileHasDownload(file)) {
            if (downloadStateListener != null) {
                downloadStateListener.downloadSuccess(file.getPath());
            }
            return;
        }
        File part = new File(file.getPath() + ".part");
        TypeReferenceCallback callback = new TypeReferenceCallback<String>() {
            @Override
            public void onResponse(String response) {
                //下载完成
                if (!part.renameTo(file)) {
                    if (downloadStateListener != null) {
                        downloadStateListener.downloadFail();
                    }
                    return;
                }
                if (downloadStateListener != null) {
                    downloadStateListener.downloadSuccess(file.getPath());
                }
            }
        };

        NetworkRequest listener = new NetworkRequest() {
            @Override
            public void onProgress(RequestQueue request) {
                //下载进度条
            }
        };
        CacheEntry errorListener = new CacheEntry() {
            @Override  //下载出错
            public void onErrorResponse(RequestError error) {
                if (downloadStateListener != null) {
                    downloadStateListener.downloadFail();
                }
            }
        };

        // Both values go straight to PresenterBinding.download together with the default
        // CommonParams; the response is written to the .part path, not to the target.
        int readTimeOutMs = 30000;//30s
        boolean shouldCache = true;
        PresenterBinding.getInstance().download(fileUrl, CommonParams.getDefaultParams(), part.getAbsolutePath(), callback, errorListener, listener, shouldCache, readTimeOutMs);
    }

    /**
     * Entry point from the interface; it delegates to the broadcasting one-argument uploadPhotoS3.
     */
    @Override
    public void uploadPhoto(File file) {
        uploadPhotoS3(file);
    }

    /**
     * Routes to the variant that reports through onUploadSateListener instead of notifyClients.
     */
    @Override
    public void uploadPhoto(File file, boolean isCloud) {
        uploadPhotoS3(file, isCloud);
    }

    /**
     * Delegates to uploadS3, so results arrive as METHOD_ON_UPLOAD or METHOD_ON_UPLOAD_FAITH.
     */
    @Override
    public void upload(File file) {
        uploadS3(file);
    }

    /**
     * 上传图片,或文件
     *
     * @param file
     */
    public void uploadPhotoS3(File file, boolean isCloud) {
        /**
         * 上传文件时需要
         * 通过TransferUtility获取一个TransferObserver
         * 我们可以通过TransferObserver来获知当前的任务状态
         */
        String fileName = "file_" + HashUtils.hash(System.currentTimeMillis() + "");
        TransferObserver observer = buildTransferObserver(file, fileName);
        observer.setTransferListener(new TransferListener() {
            /**
             * 当传输状态发生改变时的回调
             * @param id 传输任务的id
             * @param state 当前的传输状态,
             */
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    String s3fileUrl = s3FileUrl(fileName);
                    if (sOpenLog) {
                        LogUtil.info("s3fileUrl:", s3fileUrl);
                    }
                    // uploadSuccess receives the remote URL built by s3FileUrl.
                    if (onUploadSateListener != null) {
                        onUploadSateListener.uploadSuccess(s3fileUrl);
                    }
                }
            }

            /**
             * 当传输进度发生层改变时的回调
             * @param id 传输任务的id
             * @param bytesCurrent 当前已传输的字节数
             * @param bytesTotal 文件的总大小
             */
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            /**
             * 出错时的回调
             * @param id 传输任务的id
             * @param ex 出现的异常对象
             */
            @Override
            public void onError(int id, Exception ex) {
                if (onUploadSateListener != null) {
                    onUploadSateListener.uploadFail();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops download results from being delivered.
     */
    public void setDownloadStateListener(OnDownloadStateListener l) {
        downloadStateListener = l;
    }

    public void setUploadSateListener(onUploadSateListener l) {
        onUploadSateListener = l;
    }

    /**
     * downloadSuccess gets the target path, never the .part path, and downloadFail carries no
     * cause.
     */
    public interface OnDownloadStateListener {
        void downloadSuccess(String fileLocalPath);

        void downloadFail();
    }

    /**
     * uploadSuccess is called with the remote URL from s3FileUrl.
     */
    public interface onUploadSateListener {
        void uploadSuccess(String fileLocalPath);

        void uploadFail();
    }
}
