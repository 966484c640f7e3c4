/*
 * Serializable type with no state beyond its serial version, so its instances carry no data.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.transform;

import java.io.Serializable;

/**
 * A transform operation the engine offers within a category.
 */
public class TransformOperation implements Serializable {
    private static final long serialVersionUID = 1L;
}
