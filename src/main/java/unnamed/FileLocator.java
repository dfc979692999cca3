package unnamed;

import java.io.File;

/**
 * Returns the file that the lookup gives for a name only if it exists; otherwise returns null.
 */
public final class FileLocator {

    public static File findExistingFile(String name, FileLookup lookup) {
        File file = lookup.get(name);
        if (file != null && file.exists()) {
            return file;
        } else {
            return null;
        }
    }
}
