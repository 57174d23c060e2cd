package com.torsabex.realm;

import com.renlabex.framework.service.Logger2;

/**
 * Declares no members of its own beyond what Logger2 supplies.
 */
public interface IRealmService extends Logger2 {
}
