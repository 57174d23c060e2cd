package com.torsabex.im.sysmsg;

import com.renlabex.framework.service.IService;

/**
 * Implementations must also satisfy IService, which this interface extends.
 */
public interface ISysMsgService extends IService {

    /**
     * 系统消息监听
     */
    void registSystemMessageObserver(boolean register);


}
