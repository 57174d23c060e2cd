package com.renlabex.framework.util.util.file;

/**
 * 自定义的文件相关异常类
 */
public class CustomFileException extends Exception {
}
