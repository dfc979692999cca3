/*
 * Groups the Loader interface: loading a library by name or by absolute path, converting between
 * library and file names, and listing the supported ABIs.
 */
package unnamed;

public final class NativeLibraries {

    public interface Loader {

        void loadLibrary(String name);

        String extractLibName(String fileName);

        String toLibFileName(String libName);

        void loadAbsolute(String path);

        String[] getSupportedAbis();
    }
}
