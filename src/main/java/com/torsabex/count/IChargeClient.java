/*
 * Marker client interface for charge callbacks; it adds no members of its own.
 */
package com.torsabex.count;

import com.renlabex.framework.service.ServiceClient;

public interface IChargeClient extends ServiceClient {
}
