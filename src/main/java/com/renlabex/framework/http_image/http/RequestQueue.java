package com.renlabex.framework.http_image.http;

/**
 * One progress step of a download.
 */
public class RequestQueue {
}
