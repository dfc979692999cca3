/*
 * Implements NativeLibraries.Loader by delegating to System's library-loading calls and reading
 * Build's ABI fields, converting between short library names and lib-prefixed .so file names.
 */
package unnamed;

import android.os.Build;

public final class NativeLibraryLoader implements NativeLibraries.Loader {

    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    @Override
    public String extractLibName(String fileName) {
        // Strips three characters from each end, so "libfoo.so" gives "foo"; names shorter than
        // six characters throw StringIndexOutOfBoundsException.
        return fileName.substring(3, fileName.length() - 3);
    }

    @Override
    public String toLibFileName(String libName) {
        // Names already in lib*.so form are returned unchanged; others go through mapLibraryName,
        // so "foo" becomes "libfoo.so" on Android.
        if (libName.startsWith("lib") && libName.endsWith(".so")) {
            return libName;
        }
        return System.mapLibraryName(libName);
    }

    @Override
    public void loadAbsolute(String path) {
        System.load(path);
    }

    @Override
    public String[] getSupportedAbis() {
        // On API 21 and later, a non-empty SUPPORTED_ABIS is used; otherwise the list falls back
        // to CPU_ABI, plus CPU_ABI2 when that is set.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis.length > 0) {
                return abis;
            }
        }
        String abi2 = Build.CPU_ABI2;
        if (!StringUtils.isEmpty(abi2)) {
            return new String[]{Build.CPU_ABI, abi2};
        }
        return new String[]{Build.CPU_ABI};
    }
}
