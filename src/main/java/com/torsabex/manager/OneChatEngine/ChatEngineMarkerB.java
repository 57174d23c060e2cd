/*
 * Empty final class with no fields or methods, and no subclasses allowed.
 */
package com.torsabex.manager.OneChatEngine;

public final class ChatEngineMarkerB {}
