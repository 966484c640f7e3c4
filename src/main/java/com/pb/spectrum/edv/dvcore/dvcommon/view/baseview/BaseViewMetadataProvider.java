/*
 * Builds a BaseViewMetadata from a metadata connection. It fetches entity metadata for either
 * every entity in the source or only those named in a configuration, trims columns to the
 * configured selection, and prunes primary and foreign keys that no longer fit. It then sets each
 * column's Spectrum type from its runtime type through the provider integrator.
 * getAllEntityMetaData is the only entry point and runs these steps in that order. The connection
 * must be a MetaDataConnection, and this class never closes it; closing is left to the caller.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import com.pb.spectrum.api.metadata.connection.ResourceConnection;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.api.metadata.connection.metadataconnection.MetaDataConnection;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.ForeignKeyMetadata;
import com.pb.spectrum.api.metadata.model.entity.EntityItem;
import com.pb.spectrum.edv.dvcore.dvcommon.entity.EntityMetadataContainer;
import com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider.DataVirtualizationProviderIntegrator;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class BaseViewMetadataProvider {
    private DataVirtualizationProviderIntegrator providerIntegrator;

    private ResourceConnection connection;

    BaseViewMetadataProvider(ResourceConnection connection, DataVirtualizationProviderIntegrator providerIntegrator) {
        this.connection = connection;
        this.providerIntegrator = providerIntegrator;
    }

    /**
     * Fetches entity schema and returns a map of entity info and entity item
     * @param baseViewConfiguration Configuration naming the entities, or null for all entities
     * @return Map of EntityInfo and EntityItem
     */
    private Map<EntityInfo, EntityItem> getEntityItemMap(BaseViewConfiguration baseViewConfiguration) throws ResourceConnectionException {
        // The cast throws ClassCastException if the connection is not a MetaDataConnection.
        MetaDataConnection metaDataConnection = (MetaDataConnection) this.connection;

        // Get all the entities
        List<EntityInfo> entityInfoList;
        // With no configuration, every entity in the source schema is loaded; otherwise only the
        // entities the configuration lists are loaded.
        if (null == baseViewConfiguration) {
            entityInfoList = metaDataConnection.getEntitySchema();
        } else {
            entityInfoList = baseViewConfiguration.getEntityDefinitions().stream().map(EntityDefinition::getEntityInfo).collect(Collectors.toList());
        }

        return metaDataConnection.getEntityMetadata(entityInfoList);
    }

    /**
     * Returns the kept column names for each configured entity, and an empty map when there is no
     * configuration. Column lists and primary keys are changed in place on the metadata objects.
     */
    private Map<EntityInfo, List<String>> handleColumnFiltering(BaseViewConfiguration baseViewConfiguration, Map<EntityInfo, EntityItem> entityItemMap) {
        Map<EntityInfo, List<String>> finalColumnMap = new HashMap<>();
        if (null != baseViewConfiguration) {
            for (EntityDefinition definition : baseViewConfiguration.getEntityDefinitions()) {
                List<String> columnNames = definition.getColumnNames();
                // Relies on the configured EntityInfo matching a key that getEntityMetadata
                // returned.
                EntityItemMetadata itemMetadata = (EntityItemMetadata) entityItemMap.get(definition.getEntityInfo());
                List<EntityItemColumnMetadata> columnMetadataList = itemMetadata.getEntityColumns();
                List<String> finalColumnList;

                // An absent or empty selection, or one whose size equals the column count, keeps
                // every column. For a 5-column table, 0 or 5 names keep all 5, while 3 names
                // narrow the metadata to the columns whose names are in the list.
                if (columnNames == null || columnNames.size() <= 0 || columnNames.size() == columnMetadataList.size()) {
                    finalColumnList = new ArrayList<>();
                    for (EntityItemColumnMetadata columnMetadata : itemMetadata.getEntityColumns()) {
                        finalColumnList.add(columnMetadata.getName());
                    }
                } else {
                    finalColumnList = columnNames;
                    itemMetadata.setEntityColumns(columnMetadataList.stream()
                                    .filter(column -> columnNames.contains(column.getName()))
                                    .collect(Collectors.toList()));
                }

                finalColumnMap.put(definition.getEntityInfo(), finalColumnList);

                // A primary key is dropped unless every one of its columns was kept; for example,
                // a key on ID alone is dropped when ID was not selected. This matters below, where
                // foreign keys need a primary key on the referenced table.
                if (itemMetadata.getPrimaryKey() != null) {
                    List<String> primaryKeyNames = itemMetadata.getPrimaryKey().getColumnNames();
                    if (!finalColumnList.containsAll(primaryKeyNames)) {
                        itemMetadata.setPrimaryKey(null);
                    }
                }
            }
        }
        return finalColumnMap;
    }

    BaseViewMetadata getAllEntityMetaData(BaseViewConfiguration baseViewConfiguration) throws BaseViewException {
        try {
            Map<EntityInfo, EntityItem> entityItemMap = getEntityItemMap(baseViewConfiguration);

            Map<String, EntityMetadataContainer> completeEntityItemMap = new HashMap<>();

            for (Map.Entry<EntityInfo, EntityItem> entry : entityItemMap.entrySet()) {
                EntityItem item = entry.getValue();
                // The keys come from each item's name in source, and the foreign-key check below
                // looks reference table names up against these keys.
                EntityMetadataContainer entityMetadataContainer = new EntityMetadataContainer(item, entry.getKey().getEntityProperties());
                completeEntityItemMap.put(item.getNameInSource(), entityMetadataContainer);
            }

            // Filtering runs after the map is built but changes the same metadata objects, so the
            // containers see the trimmed columns and primary keys.
            Map<EntityInfo, List<String>> finalColumnMap = handleColumnFiltering(baseViewConfiguration, entityItemMap);

            for (Map.Entry<EntityInfo, EntityItem> entry : entityItemMap.entrySet()) {
                EntityItemMetadata itemMetadata = (EntityItemMetadata) entry.getValue();
                List<String> selectedColumnList = finalColumnMap.get(entry.getKey());
                List<ForeignKeyMetadata> newForeignKeyList = new ArrayList<>();
                for (ForeignKeyMetadata metadata : itemMetadata.getForeignKeys()) {
                    List<String> foreignKeyColumns = metadata.getColumnNames();
                    // A foreign key is kept only when all its columns survived (with no
                    // configuration there is no list and every column is selected), when a
                    // self-reference still has a primary key, and when the referenced table is in
                    // this view with a primary key.
                    if ((selectedColumnList == null || selectedColumnList.containsAll(foreignKeyColumns)) && (!itemMetadata.getName().equals(metadata.getReferenceTableName()) || itemMetadata.hasPrimaryKey())) {
                        // For example, a foreign key to a table outside this view, or to one whose
                        // primary key was dropped above, is discarded.
                        EntityMetadataContainer referenceTableContainer = completeEntityItemMap.get(metadata.getReferenceTableName());
                        if (referenceTableContainer != null && referenceTableContainer.getEntityItemMetadata().hasPrimaryKey()) {
                            newForeignKeyList.add(metadata);
                        }
                    }
                }
                // Replaces the item's foreign keys with only those that passed every check.
                itemMetadata.setForeignKeys(newForeignKeyList);
            }

            // Runs last, so types are set only on the columns that survived filtering.
            updateSpectrumTypesForEntityColumns(completeEntityItemMap);

            return new BaseViewMetadata(completeEntityItemMap);
        } catch (ResourceConnectionException e) {
            // Connection failures while reading the schema are wrapped so callers deal with a
            // single exception type.
            throw new BaseViewException("Error getting schema for the physical model", e);
        }
    }

    private void updateSpectrumTypesForEntityColumns(Map<String, EntityMetadataContainer> completeEntityItemMap) {
        for (EntityMetadataContainer entityMetadataContainer : completeEntityItemMap.values()) {
            for (EntityItemColumnMetadata entityItemColumnMetadata : entityMetadataContainer.getEntityItemMetadata().getEntityColumns()) {
                // Each column's Spectrum type is whatever the integrator maps its runtime type to.
                entityItemColumnMetadata.setSpectrumType(providerIntegrator.getSpectrumTypeForRuntimeType(entityItemColumnMetadata.getRuntimeType()));
            }
        }
    }
}
