package com.torsabex.bills;

import com.renlabex.framework.service.IService;

/**
 * Bills of the user; the screens read them through their own requests, so this holds no member.
 */
public interface IBillsService extends IService {
}
