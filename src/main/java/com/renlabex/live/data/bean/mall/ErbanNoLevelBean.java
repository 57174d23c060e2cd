package com.renlabex.live.data.bean.mall;

import java.io.Serializable;

/**
 * A level within a pretty-number category (cid), with the rule shown on its tab.
 */
public class ErbanNoLevelBean implements Serializable {

    private String id;

    private String cid;

    private String createRule;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getCreateRule() {
        return createRule;
    }
}
