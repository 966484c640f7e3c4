/*
 * Stores one column of a logical-model entity as a persisted graph node and exposes it through the
 * EntityItemColumn interface. A single stored type string answers the native, runtime and spectrum
 * type queries, so those three views of a column's type can never differ. The key is generated
 * when the node is saved and never appears in JSON, and the name field is indexed for lookups.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;

@NodeEntity(name = "Attribute")
@Index(fields = "name")
public class Attribute implements EntityItemColumn, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Hidden from JSON, so a deserialized Attribute has a null key until the persistence layer
     * generates one or setKey is called.
     */
    @JsonIgnore
    @Id(autoGenerate = true)
    private String key;

    @Property
    private String name;

    @Property
    private String type;

    @Property
    private String modelName;

    @Property
    private String parentEntityName;

    /**
     * Left false unless setLinkAttribute(true) is called.
     */
    @Property
    private boolean isLinkAttribute;

    @Override
    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }

    public String getType() { return this.type; }
    public void setType(String type) { this.type = type; }

    /**
     * All three type getters delegate to getType, so one setType call changes all of them;
     * JsonIgnore keeps them out of JSON, leaving "type" as the only serialized type property.
     */
    @Override
    @JsonIgnore
    public String getNativeType() { return getType(); }

    @Override
    @JsonIgnore
    public String getRuntimeType() { return getType(); }

    @Override
    @JsonIgnore
    public String getSpectrumType() { return getType(); }

    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getParentEntityName() { return parentEntityName; }
    public void setParentEntityName(String parentEntityName) { this.parentEntityName = parentEntityName; }

    public boolean isLinkAttribute() { return isLinkAttribute; }
    public void setLinkAttribute(boolean isLinkAttribute) { this.isLinkAttribute = isLinkAttribute; }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
