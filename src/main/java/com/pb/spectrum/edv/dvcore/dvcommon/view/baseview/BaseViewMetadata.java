/*
 * Serializable map from each entity's name to its metadata container: the per-entity metadata a
 * base view is built with.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import com.pb.spectrum.edv.dvcore.dvcommon.entity.EntityMetadataContainer;

import java.io.Serializable;
import java.util.Map;

/**
 * The entity metadata of a base view, keyed by each entity's name in source.
 */
public class BaseViewMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set or passed in, and kept by reference, so entries the caller adds later show
     * through.
     */
    private Map<String, EntityMetadataContainer> tableMetadata;

    public BaseViewMetadata() { }

    public BaseViewMetadata(Map<String, EntityMetadataContainer> tableMetadata) {
        this.tableMetadata = tableMetadata;
    }

    public Map<String, EntityMetadataContainer> getTableMetadata() {
        return tableMetadata;
    }

    public void setTableMetadata(Map<String, EntityMetadataContainer> tableMetadata) {
        this.tableMetadata = tableMetadata;
    }
}
