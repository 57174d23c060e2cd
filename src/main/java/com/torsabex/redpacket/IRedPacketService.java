package com.torsabex.redpacket;

import com.renlabex.framework.service.IService;

/**
 * Declares no members of its own beyond what IService supplies.
 */
public interface IRedPacketService extends IService {

}
