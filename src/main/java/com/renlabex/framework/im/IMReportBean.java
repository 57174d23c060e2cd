package com.renlabex.framework.im;

import com.alibaba.fastjson.JSONObject;

/**
 * The room socket's reply to a request: its route and the report the server attached
 * (errno 0 = done, errmsg, data).
 */
public class IMReportBean {

    private String route;
    private ReportData reportData;

    public IMReportBean(String route, ReportData reportData) {
        this.route = route;
        this.reportData = reportData;
    }

    public String getRoute() {
        return route;
    }

    public ReportData getReportData() {
        return reportData;
    }

    public static class ReportData {
        public int errno;
        public String errmsg;
        public JSONObject data;
    }
}
