// Stand-in for the host platform's metadata integration API: names a model.
package com.pb.spectrum.metadata.integration.api.model.info;

public interface ModelInfo {

    String getModelName();
}
