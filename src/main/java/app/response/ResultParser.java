/*
 * Decrypts a ServiceResult's encrypted payload with AppConfig.aesKey and parses the resulting JSON
 * into beanType with Gson.
 */
package app.response;

import app.resourceids.AppConfig;

import com.galbetro.aes.FooTools;
import com.google.gson.Gson;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;

import java.lang.reflect.Type;

public class ResultParser {

    public static <T> Object parseEncrypted(ServiceResult<T> serviceResult, Type beanType) {
        String encryptEdData = serviceResult.getEd();
        // A null or empty payload returns null without decrypting; any exception in the steps
        // below also ends in null.
        if(encryptEdData == null || encryptEdData.isEmpty()) return null;

        String decryptedData;
        try {
            decryptedData = FooTools.decryptAes(AppConfig.aesKey, encryptEdData);
            LogUtil.setTag("解密后的数据：" + decryptedData);
            Gson gson = new Gson();
            return gson.fromJson(decryptedData, beanType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
