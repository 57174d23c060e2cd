package com.linkedaudio.channel;

/**
 * Ids of the app's bindable variables, as the bindings' setVariable checks them.
 */
public class BR {
  public static final int _all = 0;

  public static final int proxy = 5;

  public static final int vm = 24;
}
