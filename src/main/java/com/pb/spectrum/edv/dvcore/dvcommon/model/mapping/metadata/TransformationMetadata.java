/*
 * Serializable holder for the list of base view tables a select reads from. The list is null until
 * set and is stored and returned by reference.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * A select transform over base view tables.
 */
public class TransformationMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    // the base view tables the select reads from
    private List<BaseViewTableInfo> from;

    public List<BaseViewTableInfo> getFrom() {
        return from;
    }

    public void setFrom(List<BaseViewTableInfo> from) {
        this.from = from;
    }
}
