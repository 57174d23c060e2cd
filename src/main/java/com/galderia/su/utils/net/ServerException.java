/*
 * A checked exception that carries only a message string, which callers must catch or declare.
 */
package com.galderia.su.utils.net;

/**
 * <p> server端报错异常<p>
 *
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
