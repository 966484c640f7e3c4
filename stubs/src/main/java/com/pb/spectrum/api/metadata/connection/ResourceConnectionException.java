// Stand-in for the host platform's API: a connection could not be made or used.
package com.pb.spectrum.api.metadata.connection;

public class ResourceConnectionException extends Exception {
    private static final long serialVersionUID = 1L;

    public ResourceConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
