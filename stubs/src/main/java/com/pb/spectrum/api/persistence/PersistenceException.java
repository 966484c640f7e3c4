// Stand-in for the host platform's persistence API: a store operation failed.
package com.pb.spectrum.api.persistence;

public class PersistenceException extends Exception {
    private static final long serialVersionUID = 1L;

    public PersistenceException(String message) {
        super(message);
    }
}
