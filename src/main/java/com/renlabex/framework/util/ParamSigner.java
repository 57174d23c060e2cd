package com.renlabex.framework.util;

import com.galbetro.aes.FooTools;

import org.json.JSONObject;

import java.util.TreeMap;

import app.resourceids.AppConfig;

/**
 * Seals a request's parameters: their JSON, AES-encrypted with the key that FooTools reads from
 * the native library, is put into the map as "ed". Without that key nothing is sealed and the map
 * keeps no "ed".
 */
public class ParamSigner {

    public static String sign(TreeMap<String, String> params) throws Exception {
        String key;
        try {
            key = FooTools.getAk(AppConfig.aesKey);
        } catch (UnsatisfiedLinkError e) {
            key = null;
        }
        if (key == null || key.isEmpty()) {
            return null;
        }
        String ed = FooTools.encryptAes(AppConfig.aesKey, new JSONObject(params).toString());
        params.put("ed", ed);
        return ed;
    }
}
