// Stand-in for the host platform's metadata integration API: an entity and the columns chosen from it.
package com.pb.spectrum.metadata.integration.api.entity;

import com.pb.spectrum.api.metadata.model.EntityInfo;

import java.io.Serializable;
import java.util.List;

public class EntityDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    private final EntityInfo entityInfo;
    private final List<String> columnNames;

    public EntityDefinition(EntityInfo entityInfo, List<String> columnNames) {
        this.entityInfo = entityInfo;
        this.columnNames = columnNames;
    }

    public EntityInfo getEntityInfo() { return entityInfo; }

    public List<String> getColumnNames() { return columnNames; }
}
