package com.torsabex.realm;

import com.renlabex.framework.service.IService;

/**
 * Declares no members of its own beyond what IService supplies.
 */
public interface IRealmService extends IService {
}
