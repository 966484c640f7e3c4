// Stand-in for the host platform's metadata integration API: names a physical model.
package com.pb.spectrum.metadata.integration.api.model.info;

import java.io.Serializable;

public class PhysicalModelInfo implements ModelInfo, Serializable {
    private static final long serialVersionUID = 1L;

    private final String modelName;

    public PhysicalModelInfo(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String getModelName() { return modelName; }
}
