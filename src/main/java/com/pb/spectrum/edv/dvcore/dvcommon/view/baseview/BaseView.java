/*
 * Represents a physical-model base view: a named set of table metadata from one data source, kept
 * both as objects and as JSON strings. One constructor serializes the supplied metadata and source
 * info with Jackson, and the other rebuilds those objects from JSON, so either way all four fields
 * are filled. The JSON strings are computed once at construction and nothing refreshes them later.
 * Table lookups go through the metadata's table map. getConfiguration turns that map back into
 * entity definitions and column names that BaseViewProvider can feed to the metadata provider to
 * recreate the view.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.entity.EntityItem;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.entity.EntityMetadataContainer;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;
import com.pb.spectrum.metadata.integration.api.model.ModelType;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BaseView implements View, Serializable{

    private String name;

    private DataSourceInfo sourceInfo;

    private BaseViewMetadata metaData;

    /**
     * JSON form of metaData, fixed at construction; no method updates it if the metadata object
     * changes afterwards.
     */
    private String metaDataAsJSON;

    private String sourceInfoAsJSON;

    /*
     * Keeps the metadata and data source info along with their JSON forms.
     */
    public BaseView(String baseViewName, BaseViewMetadata baseViewMetaData,
        DataSourceInfo dataSourceInfo) throws BaseViewException {
        this.name = baseViewName;
        this.metaData = baseViewMetaData;
        this.sourceInfo = dataSourceInfo;

        // A serialization failure is rethrown as BaseViewException carrying the view name, so
        // construction fails rather than leaving the JSON fields unset.
        ObjectMapper mapper = new ObjectMapper();
        try {
            this.metaDataAsJSON = mapper.writeValueAsString(this.metaData);
            this.sourceInfoAsJSON = mapper.writeValueAsString(dataSourceInfo);
        } catch (JsonProcessingException e) {
            throw new BaseViewException("ERROR_CODE_TEMP_BV",
                String.format("Unable to create Baseview named: %s", baseViewName), e);
        }
    }

    /*
     * Rebuilds the metadata and data source info from their JSON forms.
     */
    public BaseView(String baseViewName, String baseViewMetaDataAsJSON,
        String sourceInfoAsJSON) throws BaseViewException {
        this.name = baseViewName;
        this.metaDataAsJSON = baseViewMetaDataAsJSON;
        this.sourceInfoAsJSON = sourceInfoAsJSON;

        ObjectMapper mapper = new ObjectMapper();
        try {
            // Both strings must deserialize; an IOException from either one becomes a
            // BaseViewException naming the view.
            this.metaData = mapper.readValue(baseViewMetaDataAsJSON, BaseViewMetadata.class);
            this.sourceInfo = mapper.readValue(sourceInfoAsJSON, DataSourceInfo.class);
        } catch (IOException e) {
            throw new BaseViewException("ERROR_CODE_TEMP_BV",
                String.format("Unable to create Baseview named: %s", baseViewName), e);
        }
    }

    public String getSourceInfoAsJSON() {
        return sourceInfoAsJSON;
    }

    private static final long serialVersionUID = 1L;

    /**
     * Provides baseview configuration that can be used to recreate the baseview and it's metadata
     * as needed.
     * @return Base view configuration
     */
    @JsonIgnore
    public BaseViewConfiguration getConfiguration() {
        // The entity definitions are rebuilt from the current metadata, so the configuration lists
        // only the columns that survived any filtering done when the view was built.
        BaseViewConfiguration baseViewConfiguration = new BaseViewConfiguration();
        baseViewConfiguration.setBaseViewName(this.name);
        baseViewConfiguration.setDataSourceInfo(this.sourceInfo);
        baseViewConfiguration.setEntityDefinitions(getEntityDefinitions());
        return baseViewConfiguration;
    }

    /**
     * Returns null when the name is not a key of the table map.
     */
    public EntityItem getTable(String tableName) {
        EntityMetadataContainer metadataContainer = metaData.getTableMetadata().get(tableName);
        return null != metadataContainer ? metadataContainer.getEntityItemMetadata() : null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getMetaDataAsJSON() {
        return this.metaDataAsJSON;
    }

    public BaseViewMetadata getMetaData() {
        return this.metaData;
    }

    @Override
    @JsonIgnore
    public ModelType getType() {
        return ModelType.Physical;
    }

    @Override
    public List<BaseViewTableInfo> getTableInfo() {
        List<BaseViewTableInfo> tableInfos = new ArrayList<>();
        for (Map.Entry<String, EntityMetadataContainer> tableEntry : this.metaData.getTableMetadata().entrySet()) {
            // Each info receives the table's metadata name, then its map key, then this view's
            // name. List order follows the map's iteration order.
            BaseViewTableInfo tableInfo = new BaseViewTableInfo(tableEntry.getValue().getEntityItemMetadata().getName(), tableEntry.getKey(), this.name);
            tableInfos.add(tableInfo);
        }
        return tableInfos;
    }

    @Override
    public List<EntityItemColumnMetadata> getColumns(String tableName) {
        // Stays null, not an empty list, when the table is unknown, so callers must check for
        // null.
        List<EntityItemColumnMetadata> baseViewColumns = null;

        EntityMetadataContainer metadataContainer = metaData.getTableMetadata().get(tableName);
        EntityItemMetadata tableMetadata = null != metadataContainer ? metadataContainer.getEntityItemMetadata() : null;
        if (tableMetadata != null) {
            baseViewColumns = tableMetadata.getEntityColumns();
        }
        return baseViewColumns;
    }

    public DataSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    /**
     * For each table, a new EntityInfo is built from the table's metadata name and given the
     * container's entity properties, then paired with the table's current column names to form the
     * definition.
     */
    private List<EntityDefinition> getEntityDefinitions() {
        List<EntityDefinition> entityDefinitions = new ArrayList<>();
        for (Map.Entry<String, EntityMetadataContainer> entry : this.metaData.getTableMetadata().entrySet()) {
            EntityItemMetadata itemMetadata = entry.getValue().getEntityItemMetadata();
            List<String> columns = itemMetadata.getEntityColumns().stream().map(EntityItemColumn::getName).collect(Collectors.toList());
            EntityInfo schemaInfo = new EntityInfo(itemMetadata.getName());
            schemaInfo.setEntityProperties(entry.getValue().getEntityProperties());
            EntityDefinition entityDefinition = new EntityDefinition(schemaInfo, columns);
            entityDefinitions.add(entityDefinition);
        }
        return entityDefinitions;
    }

}
