/*
 * Holds the outcome of one request: the controller url, an error flag, the response body text and
 * an error message. Its setters store values as given.
 */
package com.torsabex.bean;

public class JsResponseInfo {
    private String urlController;
    private boolean isRequestError;
    private String bodyString;
    private String errorMsg;

    public String getBodyString() {
        return bodyString;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUrlController() {
        return urlController;
    }

    public boolean isRequestError() {
        return isRequestError;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Named without the "is" prefix so it pairs with the boolean getter isRequestError.
     */
    public void setRequestError(boolean requestError) {
        isRequestError = requestError;
    }

    public void setUrlController(String urlController) {
        this.urlController = urlController;
    }
}
