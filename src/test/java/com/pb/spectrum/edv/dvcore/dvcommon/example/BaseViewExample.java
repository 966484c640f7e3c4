/*
 * Runs a base view through its whole life as a caller would. createDatabase makes two related H2
 * tables and createProvider wires a provider to them. main builds a view from a configuration,
 * prints its tables, columns and keys, rebuilds it from its own JSON and loads the rebuilt view
 * into a Teiid schema. The data source name given to createProvider must match the name in the
 * configuration's DataSourceInfo, because the provider finds the database through that map. The
 * converter test reuses both helpers.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.example;

import com.pb.spectrum.api.metadata.connection.JdbcResourceConnectionProvider;
import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider.StandInProviderIntegrator;
import com.pb.spectrum.edv.dvcore.dvcommon.metadataconverter.MetaDataConverterImpl;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewConfiguration;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewProvider;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.teiid.metadata.ForeignKey;
import org.teiid.metadata.MetadataFactory;
import org.teiid.metadata.Table;
import org.teiid.query.metadata.SystemMetadata;

/**
 * Plays the caller of the library: builds a base view of an H2 database, rebuilds it from its JSON
 * and loads it into a Teiid schema.
 */
public final class BaseViewExample {

    private BaseViewExample() { }

    /**
     * Creates two related tables in the database at the given URL.
     */
    public static void createDatabase(String url) throws SQLException {
        try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
            // Runs once per database: a second call on the same open database fails because the
            // tables already exist.
            statement.execute("CREATE TABLE CUSTOMERS (ID INTEGER PRIMARY KEY, NAME VARCHAR(100), CREATED TIMESTAMP)");
            // Neither primary key is named, so H2 names them itself, while the foreign key is
            // named FK_ORDERS_CUSTOMER; the converter test checks both.
            statement.execute("CREATE TABLE ORDERS (ID INTEGER PRIMARY KEY, CUSTOMER_ID INTEGER, AMOUNT DECIMAL(10,2), NOTE VARCHAR(200),"
                    + " CONSTRAINT FK_ORDERS_CUSTOMER FOREIGN KEY (CUSTOMER_ID) REFERENCES CUSTOMERS(ID))");
        }
    }

    /**
     * A provider wired as the caller wires it, with each data source name pointed at its JDBC URL.
     */
    public static BaseViewProvider createProvider(Map<String, String> dataSourceUrls) {
        BaseViewProvider provider = new BaseViewProvider();
        // The map sends each data source name to its JDBC URL; in main, sales maps to the
        // in-memory URL.
        provider.setResourceConnectionProvider(new JdbcResourceConnectionProvider(dataSourceUrls));
        provider.setProviderIntegrator(new StandInProviderIntegrator());
        return provider;
    }

    public static void main(String[] args) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the creating connection
        // closes, so the provider's later connections still see the tables.
        String url = "jdbc:h2:mem:sales;DB_CLOSE_DELAY=-1";
        createDatabase(url);
        BaseViewProvider provider = createProvider(Map.of("sales", url));

        BaseViewConfiguration configuration = new BaseViewConfiguration();
        configuration.setBaseViewName("salesView");
        // The name sales selects the URL from the provider's map.
        configuration.setDataSourceInfo(new DataSourceInfo("JDBC", "sales"));
        // CUSTOMERS, with a null column list, keeps all its columns; ORDERS lists three columns
        // and leaves NOTE out.
        configuration.setEntityDefinitions(List.of(
                new EntityDefinition(new EntityInfo("CUSTOMERS"), null),
                new EntityDefinition(new EntityInfo("ORDERS"), List.of("ID", "CUSTOMER_ID", "AMOUNT"))));
        BaseView baseView = provider.getBaseView(configuration);

        System.out.println("Base view " + baseView.getName());
        for (BaseViewTableInfo tableInfo : baseView.getTableInfo()) {
            // Tables are looked up by full name, such as PUBLIC.ORDERS, not by the short name
            // printed beside it. The cast gives access to the keys.
            EntityItemMetadata table = (EntityItemMetadata) baseView.getTable(tableInfo.getFullTableName());
            System.out.println("  table " + tableInfo.getTableName() + " (" + tableInfo.getFullTableName() + ")");
            for (EntityItemColumnMetadata column : baseView.getColumns(tableInfo.getFullTableName())) {
                System.out.println("    column " + column.getName() + " " + column.getNativeType() + " -> "
                        + column.getRuntimeType() + " -> " + column.getSpectrumType());
            }
            // Assumes every table has a primary key, which holds for both tables created above.
            System.out.println("    primary key " + table.getPrimaryKey().getName() + " " + table.getPrimaryKey().getColumnNames());
            table.getForeignKeys().forEach(key -> System.out.println("    foreign key " + key.getName() + " "
                    + key.getColumnNames() + " -> " + key.getReferenceTableName()));
        }

        // The rebuilt view comes only from the name and the two JSON strings, so they must hold
        // everything the converter needs.
        BaseView rebuilt = provider.getBaseView(baseView.getName(), baseView.getMetaDataAsJSON(), baseView.getSourceInfoAsJSON());
        // Teiid's factory takes the virtual database name, its version and the schema name,
        // followed by the runtime type map and the model properties.
        MetadataFactory factory = new MetadataFactory("example", 1, "salesView",
                SystemMetadata.getInstance().getRuntimeTypeMap(), new Properties(), null);
        new MetaDataConverterImpl().loadMetaData(factory, rebuilt);

        System.out.println("Teiid schema " + factory.getSchema().getName());
        for (Table table : factory.getSchema().getTables().values()) {
            System.out.println("  table " + table.getName() + " columns " + table.getColumns().stream()
                    .map(column -> column.getName() + " " + column.getRuntimeType()).toList());
            System.out.println("    primary key " + table.getPrimaryKey().getName() + " " + table.getPrimaryKey().getColumns().stream()
                    .map(column -> column.getName()).toList());
            for (ForeignKey key : table.getForeignKeys()) {
                System.out.println("    foreign key " + key.getName() + " " + key.getColumns().stream()
                        .map(column -> column.getName()).toList() + " -> " + key.getReferenceTableName());
            }
        }
    }
}
