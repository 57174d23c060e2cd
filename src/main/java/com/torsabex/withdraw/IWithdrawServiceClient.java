/*
 * Marker interface for withdraw service clients, adding nothing to ServiceClient.
 */
package com.torsabex.withdraw;

import com.renlabex.framework.service.ServiceClient;

public interface IWithdrawServiceClient extends ServiceClient {
}
