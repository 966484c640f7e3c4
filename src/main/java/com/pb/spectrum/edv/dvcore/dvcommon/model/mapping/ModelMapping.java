/*
 * Root persisted node of a model mapping, indexed by name, which owns its entity tables and join
 * tables through two named relationships. The getters return the stored lists themselves, so a
 * caller that changes a returned list changes the mapping. ModelMappingView wraps this class and
 * walks both lists to find the source models.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;
import java.util.List;

@NodeEntity(name = "ModelMapping")
@Index(fields = "name")
public class ModelMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The mapping's identifier; no autoGenerate flag is given, so it is set through
     * setModelMappingKey.
     */
    @Id
    private String modelMappingKey;

    @Property
    private String name;

    @Property
    private String mappedModelName;

    /**
     * Null until set; listSourceModels iterates this without a null check, so a mapping must hold
     * at least an empty list here before it is listed.
     */
    @Relationship(type = "entityTables")
    private List<MappingEntityTable> entityTables;

    /**
     * The same rule applies: set an empty list rather than leaving this null if the mapping has no
     * join tables.
     */
    @Relationship(type = "joinTables")
    private List<MappingJoinTable> joinTables;

    public String getModelMappingKey() { return modelMappingKey; }
    public void setModelMappingKey(String modelMappingKey) { this.modelMappingKey = modelMappingKey; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getMappedModelName() { return mappedModelName; }
    public void setMappedModelName(String mappedModelName) { this.mappedModelName = mappedModelName; }

    public List<MappingEntityTable> getEntityTables() { return entityTables; }
    public void setEntityTables(List<MappingEntityTable> entityTables) { this.entityTables = entityTables; }

    public List<MappingJoinTable> getJoinTables() { return joinTables; }
    public void setJoinTables(List<MappingJoinTable> joinTables) { this.joinTables = joinTables; }
}
