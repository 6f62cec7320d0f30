// Stand-in for khandroid-httpclient (khandroid.ext.apache.http, a repackaged Apache HttpClient), which no registry serves.
package khandroid.ext.apache.http;

/**
 * A protocol name and version, e.g. HTTP 1.1.
 */
public class ProtocolVersion {

    private final String protocol;
    private final int major;
    private final int minor;

    public ProtocolVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final int getMajor() {
        return major;
    }

    public final int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return protocol + "/" + major + "." + minor;
    }
}
