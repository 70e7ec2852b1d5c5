package com.valteno.creatuaplicacion.global.util;

public class GenerateCopyPath {
    public GenerateCopyPath() {
    }

    /**
     * "a/b.txt" becomes "a/b_copy.txt". A dot at index 0 or no dot leaves the path unchanged, and
     * null gives an empty string.
     */
    public String forPath(String path) {
        if (path == null) {
            return "";
        }
        // Only a dot after the last '/' belongs to the file name, so a dot in a directory name is ignored.
        final int index = path.lastIndexOf(".");
        if (index > 0 && index > path.lastIndexOf('/')) {
            final String base = path.substring(0, index);
            final String extension = path.substring(index);
            return String.format("%s_copy%s", base, extension);
        }
        return path;
    }
}
