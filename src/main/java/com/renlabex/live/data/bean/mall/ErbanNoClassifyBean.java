package com.renlabex.live.data.bean.mall;

import java.io.Serializable;

/**
 * A pretty-number category: its id and the rule shown on its tab.
 */
public class ErbanNoClassifyBean implements Serializable {

    private String id;

    private String rule;

    public String getId() {
        return id;
    }

    public String getRule() {
        return rule;
    }
}
