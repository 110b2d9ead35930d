// Stand-in for the platform: the file helpers that this application calls.
package de.iip_ecosphere.platform.support;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Searches {@code dir} and its sub-folders for a file.
     *
     * @param dir the folder to start in
     * @param name the name of the file
     * @return the first file found, {@code null} if there is none
     */
    public static File findFile(File dir, String name) {
        File result = null;
        File[] files = dir.listFiles();
        if (null != files) {
            for (int f = 0; null == result && f < files.length; f++) {
                if (files[f].isDirectory()) {
                    result = findFile(files[f], name);
                } else if (files[f].getName().equals(name)) {
                    result = files[f];
                }
            }
        }
        return result;
    }
}
