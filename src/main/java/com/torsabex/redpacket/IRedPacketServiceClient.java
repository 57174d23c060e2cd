package com.torsabex.redpacket;

import com.torsabex.bills.IBillsServiceClient;

/**
 * Client interfaces
 */
public interface IRedPacketServiceClient extends IBillsServiceClient {

    /**
     * Add a new packet reminder
     */
    String METHOD_ON_RECEIVE_NEW_PACKET = "onReceiveNewPacket";


}
