/*
 * Converts a base view's table metadata into tables, columns, primary keys and foreign keys in a
 * metadata factory. loadMetaData first runs addTable for every table, which adds that table's
 * columns and primary key and records the table in tableMap. It then calls addForeignKeys, which
 * looks up owning tables in that map. Because every table exists before any foreign key is added,
 * a key can reference any table of the view whatever the map's iteration order. A view that is not
 * a BaseView is ignored and nothing is added.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.metadataconverter;

import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.ForeignKeyMetadata;
import com.pb.spectrum.api.metadata.model.RecordKeyMetadata;
import com.pb.spectrum.edv.dvcore.dvcommon.entity.EntityMetadataContainer;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.teiid.metadata.Column;
import org.teiid.metadata.MetadataFactory;
import org.teiid.metadata.Table;

public class MetaDataConverterImpl implements MetaDataConverter{
    
    /**
     * Tables made by addTable, keyed by entity name and read by addForeignKeys. The map is kept
     * across calls on the same instance, so a later table with the same name replaces the earlier
     * entry.
     */
    Map<String, Table> tableMap = new HashMap<String, Table>();
    
    @Override
    public void loadMetaData(MetadataFactory metaDataFactory, View view) throws MetaDataConverterException {
        if(view instanceof BaseView){
            BaseView baseView = (BaseView)view;
            BaseViewMetadata metaData = baseView.getMetaData();
                        
            // Map keys are not used here; each table's name comes from its entity metadata.
            for(Map.Entry<String, EntityMetadataContainer> entry : metaData.getTableMetadata().entrySet()){
                addTable(metaDataFactory, entry.getValue().getEntityItemMetadata());                
            }
            
            addForeignKeys(metaData.getTableMetadata(), metaDataFactory);
        }
    }

    private void addTable(MetadataFactory metaDataFactory, EntityItemMetadata tableMetadata) {
        String tableName            = tableMetadata.getName();
        Table table = metaDataFactory.addTable(tableName);
        
        // Add table metadata
        Map<String,String> tableProperties = tableMetadata.getTableProperties();
        if(tableProperties != null){
            table.setProperties(tableProperties);
        }
        // Name in source is set even when it is null, unlike the optional settings that are
        // checked for null.
        table.setNameInSource(tableMetadata.getNameInSource());
        
        if(tableMetadata.getSupportsUpdate() != null){
            table.setSupportsUpdate(tableMetadata.getSupportsUpdate());
        }
                
        // The column list must be non-null; columns are added in list order.
        List<EntityItemColumnMetadata> columns = tableMetadata.getEntityColumns();
        for(EntityItemColumnMetadata column : columns){
            addColumn(metaDataFactory, table, column);
        }
        
        RecordKeyMetadata primaryKey = tableMetadata.getPrimaryKey();        
        if(primaryKey != null){
            String pkName = primaryKey.getName();
            // Only a null name gets a default, so a table named ORDERS gets PK_ORDERS; an empty
            // name is passed on unchanged.
            if(pkName == null){
                pkName = "PK_"+tableName;
            }
            metaDataFactory.addPrimaryKey(pkName, primaryKey.getColumnNames(), table);
        }
        tableMap.put(tableName, table);
    }
    
    private void addForeignKeys(Map<String, EntityMetadataContainer> tableMetadata, MetadataFactory metaDataFactory){
        
        for(Map.Entry<String, EntityMetadataContainer> tableEntry : tableMetadata.entrySet()){
        // Each entity must return a non-null foreign key list.
        List<ForeignKeyMetadata> foreignKeys = tableEntry.getValue().getEntityItemMetadata().getForeignKeys();
        String tableName = tableEntry.getValue().getEntityItemMetadata().getName();
        for(ForeignKeyMetadata foreignKey : foreignKeys){
            
            // A key is added only when its referenced table is a key of this same view's map;
            // other keys are skipped silently.
            if(tableMetadata.containsKey(foreignKey.getReferenceTableName())){
                
                // The map key can differ from the entity name, and the factory is given the entity
                // name.
                String referenceTableName = tableMetadata.get(foreignKey.getReferenceTableName()).getEntityItemMetadata().getName();
                
                String fkName = foreignKey.getName();
                // Both null and empty names get a generated name, "FK_" followed by a random UUID,
                // so the name differs on each load.
                if(StringUtils.isEmpty(fkName)){
                    fkName = "FK_" + UUID.randomUUID();
                }

                // The owning table comes from tableMap under the same entity name that addTable
                // used.
                metaDataFactory.addForiegnKey(fkName, foreignKey.getColumnNames(), referenceTableName, tableMap.get(tableName));
                }
            }
        }        
    }

    private void addColumn(MetadataFactory metaDataFactory, Table table, EntityItemColumnMetadata columnMetadata) {
        String columnName   = columnMetadata.getName();
        String type         = columnMetadata.getRuntimeType();        
        String nativeType = columnMetadata.getNativeType();
        // The runtime type goes to the factory; the native type is stored on the column
        // afterwards.
        Column column = metaDataFactory.addColumn(columnName, type, table);
        column.setNativeType(nativeType);
        Map<String, String> columnProperties = columnMetadata.getColumnProperties();

        if(columnProperties != null){
            column.setProperties(columnProperties);
        }        

        column.setNameInSource(columnMetadata.getNameInSource());
        // Each optional attribute below is set only when present, so a missing value keeps
        // whatever the factory's column already holds.
        if(columnMetadata.getPrecision() != null){
            column.setPrecision(columnMetadata.getPrecision());
        }
        
        if(columnMetadata.getLength() != null){
            column.setLength(columnMetadata.getLength());
        }        
        
        if(columnMetadata.getScale() != null){
            column.setScale(columnMetadata.getScale());
        }        
        
        if(columnMetadata.getAutoIncremented() != null){
            column.setAutoIncremented(columnMetadata.getAutoIncremented());
        } 
        
        if(columnMetadata.getCurrency() != null){
            column.setCurrency(columnMetadata.getCurrency());
        }
        if(columnMetadata.isUpdatable() != null){
            column.setUpdatable(columnMetadata.isUpdatable());
        }                
        
        if(columnMetadata.getRadix() != null){
            column.setRadix(columnMetadata.getRadix());
        }
        
        if(columnMetadata.getDefaultValue() != null){
            column.setDefaultValue(columnMetadata.getDefaultValue());
        }
        
        if(columnMetadata.getAnnotations() != null){
            column.setAnnotation(columnMetadata.getAnnotations());
        }  
        
        if(columnMetadata.getCharOctetLength() != null){
            column.setCharOctetLength(columnMetadata.getCharOctetLength());
        }         
    }
}
