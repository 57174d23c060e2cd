package com.torsabex.redpacket;

import com.renlabex.framework.service.Logger2;

/**
 * Declares no members of its own beyond what Logger2 supplies.
 */
public interface IRedPacketService extends Logger2 {

}
