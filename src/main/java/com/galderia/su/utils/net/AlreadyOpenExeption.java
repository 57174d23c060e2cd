/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.galderia.su.utils.net;

/**
 * 连接已经开启异常
 */
public class AlreadyOpenExeption extends Exception {
    public AlreadyOpenExeption(String message) {
        super(message);
    }
}
