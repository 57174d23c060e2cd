package com.torsabex.im.message;

import com.renlabex.framework.service.IService;

/**
 * Hands the IM's one-to-one messages to IIMMessageServiceClient.
 */
public interface IIMMessageService extends IService {
}
