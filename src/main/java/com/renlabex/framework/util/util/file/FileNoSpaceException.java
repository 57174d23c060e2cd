/*
 * Checked exception that subclasses CustomFileException and adds nothing of its own.
 */
package com.renlabex.framework.util.util.file;

public class FileNoSpaceException extends CustomFileException {
}
