// Working replacement for the host platform's metadata connection: reads tables, columns and keys
// of the connection's current schema through java.sql.DatabaseMetaData.
package com.pb.spectrum.api.metadata.connection.metadataconnection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.ForeignKeyMetadata;
import com.pb.spectrum.api.metadata.model.RecordKeyMetadata;
import com.pb.spectrum.api.metadata.model.entity.EntityItem;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.resource.ResourceException;

import org.teiid.core.types.JDBCSQLTypeInfo;

public class JdbcMetaDataConnection implements MetaDataConnection {

    private final Connection connection;

    public JdbcMetaDataConnection(Connection connection) {
        this.connection = connection;
    }

    @Override
    public List<EntityInfo> getEntitySchema() throws ResourceConnectionException {
        List<EntityInfo> entities = new ArrayList<>();
        try (ResultSet tables = connection.getMetaData().getTables(null, connection.getSchema(), null, new String[] {"TABLE"})) {
            while (tables.next()) {
                entities.add(new EntityInfo(tables.getString("TABLE_NAME")));
            }
        } catch (SQLException e) {
            throw new ResourceConnectionException("Unable to list tables", e);
        }
        return entities;
    }

    @Override
    public Map<EntityInfo, EntityItem> getEntityMetadata(List<EntityInfo> entityInfoList) throws ResourceConnectionException {
        Map<EntityInfo, EntityItem> entities = new LinkedHashMap<>();
        try {
            DatabaseMetaData metaData = connection.getMetaData();
            String schema = connection.getSchema();
            for (EntityInfo entityInfo : entityInfoList) {
                entities.put(entityInfo, readTable(metaData, schema, entityInfo.getName()));
            }
        } catch (SQLException e) {
            throw new ResourceConnectionException("Unable to read table metadata", e);
        }
        return entities;
    }

    private static EntityItemMetadata readTable(DatabaseMetaData metaData, String schema, String table) throws SQLException, ResourceConnectionException {
        EntityItemMetadata item = new EntityItemMetadata();
        item.setName(table);
        item.setNameInSource(schema + "." + table);
        try (ResultSet columns = metaData.getColumns(null, schema, table, null)) {
            while (columns.next()) {
                EntityItemColumnMetadata column = new EntityItemColumnMetadata();
                column.setName(columns.getString("COLUMN_NAME"));
                column.setNameInSource(column.getName());
                column.setNativeType(columns.getString("TYPE_NAME"));
                column.setRuntimeType(JDBCSQLTypeInfo.getTypeName(columns.getInt("DATA_TYPE")));
                column.setLength(columns.getInt("COLUMN_SIZE"));
                column.setPrecision(columns.getInt("COLUMN_SIZE"));
                column.setScale(columns.getInt("DECIMAL_DIGITS"));
                item.getEntityColumns().add(column);
            }
        }
        if (item.getEntityColumns().isEmpty()) {
            throw new ResourceConnectionException("No table named " + table + " in schema " + schema, null);
        }
        try (ResultSet primaryKey = metaData.getPrimaryKeys(null, schema, table)) {
            for (RecordKeyMetadata key : readKeys(primaryKey, "PK_NAME", "COLUMN_NAME", false)) {
                item.setPrimaryKey(new RecordKeyMetadata(key.getName(), key.getColumnNames()));
            }
        }
        try (ResultSet foreignKeys = metaData.getImportedKeys(null, schema, table)) {
            item.setForeignKeys(readKeys(foreignKeys, "FK_NAME", "FKCOLUMN_NAME", true));
        }
        return item;
    }

    /**
     * Groups the rows of a key result set by key name, each key with its columns in key order and,
     * for a foreign key, the referenced table's schema-qualified name.
     */
    private static List<ForeignKeyMetadata> readKeys(ResultSet rows, String keyNameColumn, String columnNameColumn, boolean foreign) throws SQLException {
        Map<String, ForeignKeyMetadata> keys = new LinkedHashMap<>();
        Map<String, TreeMap<Integer, String>> keyColumns = new LinkedHashMap<>();
        while (rows.next()) {
            String keyName = rows.getString(keyNameColumn);
            if (!keys.containsKey(keyName)) {
                String referenceTable = foreign ? rows.getString("PKTABLE_SCHEM") + "." + rows.getString("PKTABLE_NAME") : null;
                keys.put(keyName, new ForeignKeyMetadata(keyName, null, referenceTable));
                keyColumns.put(keyName, new TreeMap<>());
            }
            keyColumns.get(keyName).put(rows.getInt("KEY_SEQ"), rows.getString(columnNameColumn));
        }
        for (ForeignKeyMetadata key : keys.values()) {
            key.setColumnNames(new ArrayList<>(keyColumns.get(key.getName()).values()));
        }
        return new ArrayList<>(keys.values());
    }

    @Override
    public void close() throws ResourceException {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new ResourceException(e);
        }
    }
}
