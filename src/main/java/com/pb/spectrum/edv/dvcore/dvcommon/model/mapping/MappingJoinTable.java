/*
 * Persisted node that ties one link of a model to the transformation that selects its data,
 * identified by the model link's key. It mirrors MappingEntityTable field for field and is held in
 * ModelMapping's joinTables relationship. ModelMappingView scans its selectTransform's from-tables
 * after those of the entity tables when it collects source models.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.TransformationMetadata;

import java.io.Serializable;

@NodeEntity
public class MappingJoinTable implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Hidden from JSON and given no autoGenerate flag, so a deserialized instance has no key until
     * setModelLinkKey is called.
     */
    @Id
    @JsonIgnore
    private String modelLinkKey;

    @Property
    private String name;

    /**
     * listSourceModels dereferences this without a null check, so every join table in a listed
     * mapping needs one.
     */
    @Property
    private TransformationMetadata selectTransform;

    /**
     * Hidden from JSON, so it is only filled through the setter or the persistence layer.
     */
    @Property
    @JsonIgnore
    private String mappedRelationshipKey;

    /**
     * Held as an uninterpreted string; nothing in this class parses it.
     */
    @Property
    private String displayOptions;

    public String getDisplayOptions() {
        return displayOptions;
    }

    public void setDisplayOptions(String displayOptions) {
        this.displayOptions = displayOptions;
    }

    public String getModelLinkKey() {
        return modelLinkKey;
    }
    public void setModelLinkKey(String modelLinkKey) { this.modelLinkKey = modelLinkKey; }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public TransformationMetadata getSelectTransform() {
        return selectTransform;
    }
    public void setSelectTransform(TransformationMetadata selectTransform) {
        this.selectTransform = selectTransform;
    }

    public String getMappedRelationshipKey() {
        return mappedRelationshipKey;
    }
    public void setMappedRelationshipKey(String mappedRelationshipKey) { this.mappedRelationshipKey = mappedRelationshipKey; }
}
