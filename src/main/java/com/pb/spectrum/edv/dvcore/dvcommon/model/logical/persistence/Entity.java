/*
 * Persistent node type for one entity of a logical model, holding its name and the attributes
 * linked to it through an attributes relationship. LogicalModel reaches these nodes through its
 * entities list.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;
import java.util.List;

/**
 * Stored as an Entity node indexed by name, with its attributes.
 */
@NodeEntity(name = "Entity")
@Index(fields = "name")
public class Entity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The persistence layer generates the key. Jackson leaves it out of JSON, and this class
     * neither sets nor reads it.
     */
    @JsonIgnore
    @Id(autoGenerate = true)
    private String key;

    @Property
    private String name;

    /**
     * Attributes are stored as related nodes rather than as properties, and the list is kept by
     * reference.
     */
    @Relationship(type = "attributes")
    private List<Attribute> attributes;

    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }

    public List<Attribute> getAttributes() { return attributes; }
    public void setAttributes(List<Attribute> attributes) { this.attributes = attributes; }
}
