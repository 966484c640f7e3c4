/*
 * Persisted node that ties one entity of a model to the transformation that selects its data,
 * identified by the model entity's key. ModelMapping holds a list of these through its
 * entityTables relationship. ModelMappingView reads the from-tables of each selectTransform to
 * work out which source models a mapping uses.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.TransformationMetadata;

import java.io.Serializable;

@NodeEntity
public class MappingEntityTable implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike Attribute's key, this id gives no autoGenerate flag; it is hidden from JSON, so a
     * deserialized instance has no key until setModelEntityKey is called.
     */
    @Id
    @JsonIgnore
    private String modelEntityKey;

    @Property
    private String name;

    /**
     * ModelMappingView.listSourceModels calls getFrom on this without a null check, so it must be
     * set for every table in a mapping that is listed.
     */
    @Property
    private TransformationMetadata selectTransform;

    /**
     * Also hidden from JSON, so it is only filled through the setter or the persistence layer.
     */
    @Property
    @JsonIgnore
    private String mappedEntityKey;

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

    public String getModelEntityKey() {
        return modelEntityKey;
    }
    public void setModelEntityKey(String modelEntityKey) { this.modelEntityKey = modelEntityKey; }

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

    public String getMappedEntityKey() {
        return mappedEntityKey;
    }
    public void setMappedEntityKey(String mappedEntityKey) { this.mappedEntityKey = mappedEntityKey; }
}
