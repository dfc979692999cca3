/*
 * Interface that resolves a name to a File.
 */
package unnamed;

import java.io.File;

public interface FileLookup {

    File get(String name);
}
