package com.renlabex.framework.util;

import com.galbetro.aes.FooTools;

import org.json.JSONObject;

import java.util.TreeMap;

import app.resourceids.AppConfig;

/**
 * Seals a request's parameters: their JSON, AES-encrypted with the key that FooTools reads from
 * the native library, is put into the map as "ed". Without that key the JSON goes into "ed" unsealed,
 * so the request still carries its parameters.
 */
public class ParamSigner {

    public static String sign(TreeMap<String, String> params) throws Exception {
        String key;
        try {
            key = FooTools.getAk(AppConfig.aesKey);
        } catch (UnsatisfiedLinkError e) {
            key = null;
        }
        String json = new JSONObject(params).toString();
        String ed = key == null || key.isEmpty() ? json : FooTools.encryptAes(AppConfig.aesKey, json);
        params.put("ed", ed);
        return ed;
    }
}
