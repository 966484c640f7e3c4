/*
 * Checked exception for base view failures that may carry an error code beside its message and
 * cause.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

/**
 * A base view could not be built or rebuilt.
 */
public class BaseViewException extends Exception {
    private static final long serialVersionUID = 1L;

    private String errorCode;

    public BaseViewException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Leaves the error code null, so getErrorCode returns null for exceptions built this way.
     */
    public BaseViewException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorCode() {
        return errorCode;
    }
}
