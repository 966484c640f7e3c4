// Stand-in for the host platform's API: a group of optional display properties of an entity.
package com.pb.spectrum.api.metadata.model;

import java.io.Serializable;

public class EntityPropertyGroup implements Serializable {
    private static final long serialVersionUID = 1L;
}
