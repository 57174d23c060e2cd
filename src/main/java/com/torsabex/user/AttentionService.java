/*
 * Requests for a user's attention list and fans list, each taking a uid, page and total.
 */
package com.torsabex.user;

import com.renlabex.framework.service.IService;

/**
 * Description:关注列表获取
 */
public interface AttentionService extends IService {

    void getAttentionList(long uid,int page,int total);

    void getFansList(long uid,int page,int total,int isAttentionAll);
}
