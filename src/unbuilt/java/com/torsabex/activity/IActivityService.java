package com.torsabex.activity;

import com.renlabex.framework.service.Logger2;

/**
 * Adds no members of its own beyond Logger2.
 */
public interface IActivityService extends Logger2 {

}
