/*
 * Persistent node type for a named logical model whose entities hang off it by an entities
 * relationship. Together with Entity and its attributes, it forms a model, entity and attribute
 * tree.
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
 * Stored as a LogicalModel node indexed by name, with its entities.
 */
@NodeEntity(name = "LogicalModel")
@Index(fields = "name")
public class LogicalModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated key, excluded from JSON; this class neither sets nor reads it.
     */
    @JsonIgnore
    @Id(autoGenerate = true)
    private String key;

    @Property
    private String name;

    /**
     * LogicalModelView reads this list to find an entity by name, ignoring case, as its test
     * shows.
     */
    @Relationship(type = "entities")
    private List<Entity> entities;

    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }

    public List<Entity> getEntities() { return entities; }
    public void setEntities(List<Entity> entities) { this.entities = entities; }
}
