/*
 * Presents a ModelMapping as a View of type Mapping, with an optional map of cache configurations.
 * The name comes from the wrapped mapping, and the table-info and column queries always throw, so
 * only the name, type and source-model listing are usable. listSourceModels walks the entity
 * tables and then the join tables. For each one it collects the distinct base view names found in
 * the select transform's from list and returns them as PhysicalModelInfo entries in first-seen
 * order.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping;

import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.metadata.integration.api.model.ModelType;
import com.pb.spectrum.metadata.integration.api.model.cache.EntityCacheConfiguration;
import com.pb.spectrum.metadata.integration.api.model.info.ModelInfo;
import com.pb.spectrum.metadata.integration.api.model.info.PhysicalModelInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelMappingView implements View, Serializable {
    private static final long serialVersionUID = 1L;

    private ModelMapping modelMapping;
    private Map<String, EntityCacheConfiguration> entityCacheConfigurationMap;

    /**
     * Leaves entityCacheConfigurationMap null until setEntityCacheConfigurationMap is called.
     */
    public ModelMappingView(ModelMapping modelMapping) {
        this.modelMapping = modelMapping;
    }

    /**
     * Keeps the given map itself rather than a copy.
     */
    public ModelMappingView(ModelMapping modelMapping, Map<String, EntityCacheConfiguration> entityCacheConfiguration) {
        this.modelMapping = modelMapping;
        this.entityCacheConfigurationMap = entityCacheConfiguration;
    }

    public ModelMapping getModelMapping() {
        return modelMapping;
    }

    public Map<String, EntityCacheConfiguration> getEntityCacheConfigurationMap() {
        return entityCacheConfigurationMap;
    }

    public void setEntityCacheConfigurationMap(Map<String, EntityCacheConfiguration> entityCacheConfigurationMap) {
        this.entityCacheConfigurationMap = entityCacheConfigurationMap;
    }

    @Override
    public String getName() {
        // Fails with a NullPointerException if the view was built with a null mapping.
        return modelMapping.getName();
    }

    @Override
    public ModelType getType() {
        return ModelType.Mapping;
    }

    @Override
    public List<BaseViewTableInfo> getTableInfo() {
        // Always throws, so callers must not treat a mapping view like a table-backed view.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<? extends EntityItemColumn> getColumns(String item) {
        // Always throws, for any item.
        throw new UnsupportedOperationException();
    }

    public List<ModelInfo> listSourceModels() {
        // The LinkedHashMap removes duplicate names while keeping the order in which names are
        // first seen. For example, entity tables reading A and B plus a join table reading B and C
        // give [A, B, C].
        Map<String, ModelInfo> sourceModels = new LinkedHashMap<>();
        // A null entityTables list, or a table with a null selectTransform, makes this loop throw.
        for (MappingEntityTable entityTable : modelMapping.getEntityTables()) {
            for (BaseViewTableInfo fromTable : entityTable.getSelectTransform().getFrom()) {
                String modelName = fromTable.getBaseViewName();
                if (!sourceModels.containsKey(modelName)) {
                    sourceModels.put(modelName, new PhysicalModelInfo(modelName));
                }
            }
        }
        // Join tables are scanned second, so models that only join tables use come after all
        // models that entity tables use.
        for (MappingJoinTable joinTable : modelMapping.getJoinTables()) {
            for (BaseViewTableInfo fromTable : joinTable.getSelectTransform().getFrom()) {
                String modelName = fromTable.getBaseViewName();
                if (!sourceModels.containsKey(modelName)) {
                    sourceModels.put(modelName, new PhysicalModelInfo(modelName));
                }
            }
        }
        // Returns a new list, so changing it leaves the view unchanged.
        return new ArrayList<>(sourceModels.values());
    }
}
