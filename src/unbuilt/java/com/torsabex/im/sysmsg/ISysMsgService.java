package com.torsabex.im.sysmsg;

import com.renlabex.framework.service.Logger2;

/**
 * Implementations must also satisfy Logger2, which this interface extends.
 */
public interface ISysMsgService extends Logger2 {

    /**
     * 系统消息监听
     */
    void registSystemMessageObserver(boolean register);


}
