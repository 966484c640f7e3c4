// Stand-in for the host platform's metadata integration API: the kinds of model.
package com.pb.spectrum.metadata.integration.api.model;

public enum ModelType {
    Physical,
    Logical,
    Mapping
}
