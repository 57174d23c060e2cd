/*
 * Builds File paths inside a temp folder under BasicConfig's root directory, creating that folder
 * when it is missing.
 */
package com.renlabex.framework.util.util.file;

import com.renlabex.framework.util.config.BasicConfig;

import java.io.File;

/**
 * 用于管理临时文件，文件都放在根目录下的temp目录
 */
public class TempFiles extends FileUtils2 {

    /**
     * 在根目录下面建立temp目录，用于放置缓存型文件
     */
    public static File getTempFile(String fileName) {
        File dir = BasicConfig.INSTANCE.getRootDir();
        String dirPath = dir.getAbsolutePath() + File.separator + "temp";
        File workDir = new File(dirPath);
        if (!workDir.exists()) {
            workDir.mkdirs();
        }

        // Only the folder is created here; the returned file itself is not.
        return new File(workDir.getAbsolutePath() + File.separator + fileName);
    }
}
