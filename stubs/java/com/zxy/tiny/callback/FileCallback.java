package com.zxy.tiny.callback;

/**
 * Stand-in for the file callback of the zxy Tiny compression library, which no registry here
 * serves. Called once on the main thread when a compression to a file ends.
 */
public interface FileCallback {

    /**
     * @param isSuccess whether the file was written
     * @param outfile   the path of the output file (the intended path even when writing failed)
     * @param t         the failure, or null
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
