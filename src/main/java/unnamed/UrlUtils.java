/*
 * Builds URLs from a protocol, a base and a path.
 */
package unnamed;

public class UrlUtils {

    public static String getProtocol() {
        return "https://";
    }

    /** protocol + base + path, with one "/" between base and path. */
    public static String combine(String protocol, String base, String path) {
        StringBuilder sb = new StringBuilder(protocol).append(base);
        if (path != null && !path.isEmpty()) {
            boolean baseSlash = sb.length() > 0 && sb.charAt(sb.length() - 1) == '/';
            boolean pathSlash = path.startsWith("/");
            if (baseSlash && pathSlash) {
                sb.append(path.substring(1));
            } else if (!baseSlash && !pathSlash && base != null && !base.isEmpty()) {
                sb.append('/').append(path);
            } else {
                sb.append(path);
            }
        }
        return sb.toString();
    }
}
