// Stand-in for the host platform's metadata integration API: the configuration of a physical model.
package com.pb.spectrum.metadata.integration.api.model;

import java.io.Serializable;

public class PhysicalModelConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;
}
