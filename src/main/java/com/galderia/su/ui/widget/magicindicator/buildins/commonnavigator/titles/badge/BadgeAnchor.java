/*
 * Lists the points on a tab that a badge can be anchored to: outer edges, content edges, centre
 * lines and edge midpoints.
 */
package com.galderia.su.ui.widget.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * "徽章"在目标tab上的anchor点.
 */
public enum BadgeAnchor {

    LEFT,
    /** 上边线 */
    TOP,
    RIGHT,
    /** 底边线 */
    BOTTOM,

    /** 内容左边 */
    CONTENT_LEFT,
    /** 内容顶部 */
    CONTENT_TOP,
    /** 内容右边 */
    CONTENT_RIGHT,
    CONTENT_BOTTOM,

    CENTER_X,
    CENTER_Y,

    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y,
}
