/*
 * Returns the channel held by BasicConfig.
 */
package com.renlabex.framework.util.util;

import android.content.Context;

import com.renlabex.framework.util.config.BasicConfig;

/**
 * 渠道包工具类
 * 用于获取当前包的渠道号
 */
public class ChannelUtils {
	
	/**
	 * 获取当前渠道号
	 */
	public static String getChannel(Context context) {
		String channel = BasicConfig.INSTANCE.getChannel();
		// Only null falls back to "official"; an empty channel string is returned as it is.
		if (channel == null) {
			channel = "official";
		}
        return channel;
	}
}
