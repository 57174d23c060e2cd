package com.torsabex.activity;

import com.renlabex.framework.service.IService;

/**
 * Adds no members of its own beyond IService.
 */
public interface IActivityService extends IService {

}
