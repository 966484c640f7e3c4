/*
 * Holds one physical entity and its columns as a persistable graph node. Scalar attributes and
 * maps are stored as properties, and the node is keyed by entityKey. The column list is attached
 * to PhysicalModelEntityColumn nodes through an embedded relationship. Getters return the stored
 * objects themselves, so a caller that edits a returned list or map changes this entity.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.physical;

import com.pb.spectrum.api.metadata.model.EntityPropertyGroup;
import com.pb.spectrum.api.metadata.model.ForeignKeyMetadata;
import com.pb.spectrum.api.metadata.model.RecordKeyMetadata;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is the Physical model entity, carries the entity and its attributes.
 *
 */
@NodeEntity
@Index(fields = {"name"})
public class PhysicalModelEntity {
    // Not marked autoGenerate, unlike the column id, so the key is whatever setEntityKey last
    // stored, and it stays null until that setter is called.
    @Id
    private String entityKey;
    @Property
    private String name;
    @Property
    private String nameInSource;
    @Property
    private String modelName;
    // A Boolean that starts as null; isSupportsUpdate hands that null back, and unboxing it into a
    // plain boolean throws NullPointerException.
    @Property
    private Boolean supportsUpdate;
    // Both property maps start as null, so callers must check before reading or adding entries.
    @Property
    private Map<String, String> translatorProperties;
    @Property
    private Map<String, String> entitySchemaProperties;
    @Property
    private List<EntityPropertyGroup> optionalDisplayProperties;
    @Property
    private RecordKeyMetadata primaryKey;
    // Starts as an empty list rather than null, so callers can add keys directly; setForeignKeys
    // can still replace it with any list, including null.
    @Property
    private List<ForeignKeyMetadata> foreignKeys = new ArrayList<>();
    // The relationship annotation ties these columns to this entity's lifecycle as embedded nodes.
    // Like foreignKeys, the list starts empty, and setEntityColumns replaces the whole list rather
    // than merging into it.
    @Relationship(lifecycle = Relationship.Lifecycle.EMBEDDED)
    private List<PhysicalModelEntityColumn> entityColumns = new ArrayList<>();

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInSource() {
        return nameInSource;
    }

    public void setNameInSource(String nameInSource) {
        this.nameInSource = nameInSource;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    // Named with the is prefix but returns the Boolean wrapper, so callers get null when the flag
    // was never set.
    public Boolean isSupportsUpdate() {
        return supportsUpdate;
    }

    public void setSupportsUpdate(Boolean supportsUpdate) {
        this.supportsUpdate = supportsUpdate;
    }

    public Map<String, String> getTranslatorProperties() {
        return translatorProperties;
    }

    public void setTranslatorProperties(Map<String, String> translatorProperties) {
        this.translatorProperties = translatorProperties;
    }

    public Map<String, String> getEntitySchemaProperties() {
        return entitySchemaProperties;
    }

    public void setEntitySchemaProperties(Map<String, String> entitySchemaProperties) {
        this.entitySchemaProperties = entitySchemaProperties;
    }

    public List<EntityPropertyGroup> getOptionalDisplayProperties() {
        return optionalDisplayProperties;
    }

    public void setOptionalDisplayProperties(List<EntityPropertyGroup> optionalDisplayProperties) {
        this.optionalDisplayProperties = optionalDisplayProperties;
    }

    public RecordKeyMetadata getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(RecordKeyMetadata primaryKey) {
        this.primaryKey = primaryKey;
    }

    public List<ForeignKeyMetadata> getForeignKeys() {
        return foreignKeys;
    }

    public void setForeignKeys(List<ForeignKeyMetadata> foreignKeys) {
        this.foreignKeys = foreignKeys;
    }

    public List<PhysicalModelEntityColumn> getEntityColumns() {
        return entityColumns;
    }

    public void setEntityColumns(List<PhysicalModelEntityColumn> entityColumns) {
        this.entityColumns = entityColumns;
    }
}
