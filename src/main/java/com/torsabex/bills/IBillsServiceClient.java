package com.torsabex.bills;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of bill changes; red-packet listeners extend it.
 */
public interface IBillsServiceClient extends ServiceClient {
}
