package com.renlabex.live.data.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * The pretty-number shop: its categories, the levels within them and one page of the numbers.
 */
public class MallNumberLibBean implements Serializable {

    private List<ErbanNoClassifyBean> erbanNoClassify;

    private List<ErbanNoLevelBean> erbanNoLevel;

    private List<ErbanNoLibraryBean> erbanNoLibrary;

    public List<ErbanNoClassifyBean> getErbanNoClassify() {
        return erbanNoClassify;
    }

    public List<ErbanNoLevelBean> getErbanNoLevel() {
        return erbanNoLevel;
    }

    public List<ErbanNoLibraryBean> getErbanNoLibrary() {
        return erbanNoLibrary;
    }
}
