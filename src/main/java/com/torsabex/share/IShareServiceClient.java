/*
 * Share-link constants: a path ending in a shareUid query parameter, followed by a uid parameter.
 */
package com.torsabex.share;

import com.renlabex.framework.service.ServiceClient;

public interface IShareServiceClient extends ServiceClient {
    /**
     * 分享URL前缀
     */
    String SHARE_SHORT_URL = "/front/share/share.html?shareUid=";
    String SHARE_SHORT_UID = "&uid=";
}
