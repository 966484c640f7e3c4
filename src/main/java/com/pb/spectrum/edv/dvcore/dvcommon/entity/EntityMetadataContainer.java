/*
 * Pairs one entity's metadata with the property map it was read with, as a serializable value.
 * BaseViewMetadata keeps one of these per entity.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.entity;

import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.entity.EntityItem;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds the metadata of one entity together with the entity properties it was read with.
 */
public class EntityMetadataContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    private EntityItemMetadata entityItemMetadata;

    private Map<String, String> entityProperties;

    /**
     * Leaves both fields null until the setters run.
     */
    public EntityMetadataContainer() { }

    public EntityMetadataContainer(EntityItem entityItem, Map<String, String> entityProperties) {
        // The entity item must be an EntityItemMetadata or null. Any other EntityItem type fails
        // here with ClassCastException.
        this.entityItemMetadata = (EntityItemMetadata) entityItem;
        // The map is stored by reference, not copied.
        this.entityProperties = entityProperties;
    }

    public EntityItemMetadata getEntityItemMetadata() {
        return entityItemMetadata;
    }

    public void setEntityItemMetadata(EntityItemMetadata entityItemMetadata) {
        this.entityItemMetadata = entityItemMetadata;
    }

    public Map<String, String> getEntityProperties() {
        return entityProperties;
    }

    public void setEntityProperties(Map<String, String> entityProperties) {
        this.entityProperties = entityProperties;
    }
}
