// Stand-in for the host platform's metadata integration API: a model over source files of one type.
package com.pb.spectrum.metadata.integration.api.model;

import java.io.Serializable;
import java.util.Map;

public class InternalModelConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sourceType;
    private Map<String, Map<String, Serializable>> sourceNameToOptions;

    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }

    public Map<String, Map<String, Serializable>> getSourceNameToOptions() { return sourceNameToOptions; }
    public void setSourceNameToOptions(Map<String, Map<String, Serializable>> sourceNameToOptions) { this.sourceNameToOptions = sourceNameToOptions; }
}
