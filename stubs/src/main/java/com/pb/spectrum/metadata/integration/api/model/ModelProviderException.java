// Stand-in for the host platform's metadata integration API: a model store operation failed.
package com.pb.spectrum.metadata.integration.api.model;

public class ModelProviderException extends Exception {
    private static final long serialVersionUID = 1L;
}
