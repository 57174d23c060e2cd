package com.torsabex.praise;

import com.renlabex.framework.service.IService;

/**
 * Following (liking) users; results reach IPraiseClient.
 */
public interface IPraiseService extends IService {

    void praise(long likedUid);

    /** isNeedTips is handed back to the listeners, which decide on a message from it. */
    void cancelPraise(long canceledUid, boolean isNeedTips);

    void isPraised(long uid, long isLikeUid);
}
