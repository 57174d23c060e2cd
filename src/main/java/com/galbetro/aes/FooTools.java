/*
 * Encrypts and decrypts strings with AES using a key and IV that come from native methods, and
 * exposes further native string getters. init must load the native library before any native
 * method or AES wrapper runs.
 */
package com.galbetro.aes;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class FooTools {

  /**
   * Loads the native library that provides the key getters below.
   */
  public static void init(Context context) {
    ReLinker.loadLibrary(context, "fooLib");
  }

  public static String encryptAes(Object context, final String data) throws Exception {
    // Key and IV are fetched from native code on each call; any failure propagates as an
    // Exception.
    return EncryptUtils.encryptAes(data, getAk(context), getAkIv(context));
  }

  public static String decryptAes(Object context, final String data) throws Exception {
    // Uses the same key and IV as encryptAes, so it can reverse its output.
    return EncryptUtils.decryptAes(data, getAk(context), getAkIv(context));
  }

  public static native String getAk(final Object context);

  public static native String getAkIv(final Object context);

  public static native String getAwsk(final Object context, final int index);

  public static native String getDk(final Object context, final int index);

  public static native String getNimk(final Object context, final int index);

  public static native String getAgorak(final Object context, final int index);

  public static native String getEmojik(final Object context, final int index);

  public static native String method01(final String data);

  public static native String method02(final String data);
}
