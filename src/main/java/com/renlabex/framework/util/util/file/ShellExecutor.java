/*
 * Runs an external command through ProcessBuilder and returns its combined stdout and stderr as
 * one string; exec is synchronized, so calls on one instance run one at a time.
 */
package com.renlabex.framework.util.util.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ShellExecutor {

    /**
     * 用于执行shell命令行
     * @param command 命令数组
     * @param directory 所在目录
     * @return 输出结果
     * @throws IOException
     */
    public synchronized String exec(String[] command, String directory) throws IOException {
        String output = "";
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            if (directory != null){
                builder.directory(new File(directory));
            }
            // With stderr merged into stdout, one read loop drains both, and error text shows up
            // in the returned output.
            builder.redirectErrorStream(true);
            Process process = builder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buff = new byte[1024];
            int len = inputStream.read(buff);

            while(len != -1) {
                String tmp = new String(buff, 0, len);
                output += tmp;
                len = inputStream.read(buff);
            }
            inputStream.close();
        } catch (IOException e) {
            // An IOException goes to the caller; any other exception is printed, and the output
            // read so far is returned.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }
}
