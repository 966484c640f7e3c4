/*
 * Builds base views over an in-memory H2 database that BaseViewExample fills once for the whole
 * class, through a provider whose data source sales points at it. The tests check which tables and
 * columns a configuration selects and how primary and foreign keys are kept or dropped along with
 * them. They also cover errors for unknown sources and tables, and that connections are closed.
 * Finally, they check that per-source-file views survive Java serialization inside an event
 * payload, and that a view can be rebuilt from its JSON or its configuration.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.view.baseview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.InternalModelBaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.datastore.virtualdatastore.InternalModelProductEventPayload;
import com.pb.spectrum.edv.dvcore.dvcommon.example.BaseViewExample;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.view.View;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;
import com.pb.spectrum.metadata.integration.api.model.InternalModelConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BaseViewProviderTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so tables
     * created once remain for every test; without it H2 drops the database when the last
     * connection closes.
     */
    private static final String URL = "jdbc:h2:mem:baseViewProviderTest;DB_CLOSE_DELAY=-1";

    private static BaseViewProvider provider;

    @BeforeAll
    static void createDatabase() throws Exception {
        BaseViewExample.createDatabase(URL);
        // Only the name sales maps to the test database; any other data source name is unknown to
        // this provider.
        provider = BaseViewExample.createProvider(Map.of("sales", URL));
    }

    /** A base view of the given tables, each with its configured columns (none: all). */
    private static BaseView baseView(Map<String, List<String>> tableColumns) throws BaseViewException {
        BaseViewConfiguration configuration = new BaseViewConfiguration();
        configuration.setBaseViewName("salesView");
        configuration.setDataSourceInfo(new DataSourceInfo("JDBC", "sales"));
        // Map.of gives no fixed order, so the tests compare tables through describe's sorted map
        // rather than by position.
        configuration.setEntityDefinitions(tableColumns.entrySet().stream()
                .map(entry -> new EntityDefinition(new EntityInfo(entry.getKey()), entry.getValue())).collect(Collectors.toList()));
        return provider.getBaseView(configuration);
    }

    private static EntityItemMetadata table(BaseView view, String name) {
        // Tables are keyed by their schema-qualified name in source, PUBLIC being H2's default
        // schema; a bare name finds nothing, as the last test checks.
        return (EntityItemMetadata) view.getTable("PUBLIC." + name);
    }

    /** Each table's name in source with its column names. */
    private static Map<String, List<String>> describe(View view) {
        // A TreeMap sorts the tables by full name so that maps compare equal regardless of order;
        // if two infos share a full name, the first one is kept.
        return view.getTableInfo().stream().collect(Collectors.toMap(BaseViewTableInfo::getFullTableName,
                info -> view.getColumns(info.getFullTableName()).stream().map(EntityItemColumn::getName).collect(Collectors.toList()),
                (first, second) -> first, TreeMap::new));
    }

    @Test
    void buildsBaseViewOfConfiguredColumnsWithKeysAndPlatformTypes() throws Exception {
        // ORDERS names its columns out of table order, and CUSTOMERS names none.
        BaseView view = baseView(Map.of("CUSTOMERS", List.of(), "ORDERS", List.of("AMOUNT", "CUSTOMER_ID", "ID")));

        EntityItemMetadata orders = table(view, "ORDERS");
        // Columns come back in table order (ID, CUSTOMER_ID, AMOUNT) rather than configured order,
        // and the empty list for CUSTOMERS yields all three of its columns.
        assertEquals(Map.of("PUBLIC.CUSTOMERS", List.of("ID", "NAME", "CREATED"), "PUBLIC.ORDERS", List.of("ID", "CUSTOMER_ID", "AMOUNT")), describe(view));
        // Each column gets a platform type: integer for the two id columns and bigdecimal for
        // AMOUNT; CREATED, the third CUSTOMERS column, gets datetime.
        assertEquals(List.of("integer", "integer", "bigdecimal"),
                orders.getEntityColumns().stream().map(EntityItemColumnMetadata::getSpectrumType).collect(Collectors.toList()));
        assertEquals("datetime", table(view, "CUSTOMERS").getEntityColumns().get(2).getSpectrumType());
        // The primary key on ID and the foreign key to CUSTOMERS survive because all their columns
        // and the target table are in the view.
        assertEquals(List.of("ID"), orders.getPrimaryKey().getColumnNames());
        assertEquals(1, orders.getForeignKeys().size());
        assertEquals("FK_ORDERS_CUSTOMER", orders.getForeignKeys().get(0).getName());
    }

    @Test
    void dropsKeysThatLoseAColumnOrTheirTarget() throws Exception {
        // Without ID and CUSTOMER_ID, both keys lose a column, so the primary key is null and the
        // foreign key list is empty, not null.
        EntityItemMetadata withoutKeyColumns = table(baseView(Map.of("CUSTOMERS", List.of(), "ORDERS", List.of("AMOUNT", "NOTE"))), "ORDERS");
        assertNull(withoutKeyColumns.getPrimaryKey());
        assertTrue(withoutKeyColumns.getForeignKeys().isEmpty());

        // With only ORDERS selected, its primary key stays, but the foreign key is dropped because
        // its target table is outside the view.
        EntityItemMetadata targetOutsideView = table(baseView(Map.of("ORDERS", List.of())), "ORDERS");
        assertEquals(List.of("ID"), targetOutsideView.getPrimaryKey().getColumnNames());
        assertTrue(targetOutsideView.getForeignKeys().isEmpty());

        // CUSTOMERS keeps only NAME and so loses its primary key; the ORDERS foreign key is
        // dropped although all its columns are present, so a foreign key also needs its target's
        // key.
        BaseView targetWithoutKey = baseView(Map.of("CUSTOMERS", List.of("NAME"), "ORDERS", List.of()));
        assertNull(table(targetWithoutKey, "CUSTOMERS").getPrimaryKey());
        assertTrue(table(targetWithoutKey, "ORDERS").getForeignKeys().isEmpty());
    }

    @Test
    void unknownDataSourceGivesNoViewAndUnknownTableASchemaError() throws Exception {
        BaseViewConfiguration configuration = new BaseViewConfiguration();
        configuration.setDataSourceInfo(new DataSourceInfo("JDBC", "unknown"));
        // An unknown data source name gives null instead of an exception, and the configuration
        // needs no entity definitions for this.
        assertNull(provider.getBaseView(configuration));

        // A table that is not in the database fails with this fixed message about the physical
        // model's schema.
        BaseViewException error = assertThrows(BaseViewException.class, () -> baseView(Map.of("INVOICES", List.of())));
        assertEquals("Error getting schema for the physical model", error.getMessage());
    }

    /** The number of open sessions of the test database, this query's own included. */
    private static int openSessions() throws Exception {
        // The count's own session is present in both counts a test takes, so it cancels out when
        // they are compared.
        try (Connection connection = DriverManager.getConnection(URL);
                ResultSet count = connection.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
            count.next();
            return count.getInt(1);
        }
    }

    @Test
    void closesItsConnectionWhetherTheViewIsBuiltOrNot() throws Exception {
        // One build that succeeds and one that fails on a missing table sit between the two
        // counts; equal counts mean neither left a session open.
        int sessions = openSessions();
        baseView(Map.of("ORDERS", List.of()));
        assertThrows(BaseViewException.class, () -> baseView(Map.of("INVOICES", List.of())));
        assertEquals(sessions, openSessions());
    }

    @Test
    void buildsOneViewPerSourceFileThatSurvivesAPayloadsSerialization() throws Exception {
        InternalModelConfiguration configuration = new InternalModelConfiguration();
        // Both source file names carry the same options and so point at the same database, giving
        // two alike views told apart by name.
        configuration.setSourceType("H2");
        Map<String, Serializable> options = Map.of("url", URL);
        configuration.setSourceNameToOptions(Map.of("orders.db", options, "copy.db", options));

        // One view is returned per source file, keyed by its source name.
        Map<String, View> views = provider.getBaseViews(configuration);
        InternalModelProductEventPayload payload = new InternalModelProductEventPayload();
        payload.setViewMappedWithSourceName(views);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization round trip: every view, with its tables, keys and options, has to be
        // Serializable and come back intact.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(payload);
        }
        InternalModelProductEventPayload copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (InternalModelProductEventPayload) in.readObject();
        }

        // The view read back is an InternalModelBaseView that still carries its source name,
        // options and source type.
        InternalModelBaseView view = (InternalModelBaseView) copy.getViewMappedWithSourceName().get("orders.db");
        assertEquals(2, copy.getViewMappedWithSourceName().size());
        assertEquals("orders.db", view.getName());
        assertEquals(options, view.getOptions());
        assertEquals("H2", view.getSourceType());
        // This configuration selects no columns, so all four ORDERS columns appear, NOTE included.
        assertEquals(List.of("ID", "CUSTOMER_ID", "AMOUNT", "NOTE"), describe(view).get("PUBLIC.ORDERS"));
        assertEquals("FK_ORDERS_CUSTOMER", table(view, "ORDERS").getForeignKeys().get(0).getName());
    }

    @Test
    void sourceFileThatCannotBeOpenedIsNamed() {
        InternalModelConfiguration configuration = new InternalModelConfiguration();
        configuration.setSourceNameToOptions(Map.of("missing.db", Map.of("url", "jdbc:unknown:missing")));

        // The test only requires that the error message name the source file, missing.db, whose
        // URL could not be opened.
        BaseViewException error = assertThrows(BaseViewException.class, () -> provider.getBaseViews(configuration));
        assertTrue(error.getMessage().contains("missing.db"));
    }

    @Test
    void readsTablesAndRebuildsFromJsonAndConfiguration() throws Exception {
        BaseView view = baseView(Map.of("CUSTOMERS", List.of(), "ORDERS", List.of("ID", "AMOUNT")));

        // A table info carries the bare table name, the schema-qualified full name and the base
        // view name taken from the configuration.
        BaseViewTableInfo ordersInfo = view.getTableInfo().stream().filter(info -> info.getTableName().equals("ORDERS")).findFirst().get();
        assertEquals("PUBLIC.ORDERS", ordersInfo.getFullTableName());
        assertEquals("salesView", ordersInfo.getBaseViewName());
        // Lookups by bare table name give null rather than an exception.
        assertNull(view.getTable("ORDERS"));
        assertNull(view.getColumns("ORDERS"));

        // Rebuilding from the metadata JSON and source info JSON must give the same tables and
        // columns and keep the data source name; rebuilding from the stored configuration must
        // give the same view too.
        BaseView rebuilt = provider.getBaseView("salesView", view.getMetaDataAsJSON(), view.getSourceInfoAsJSON());
        assertEquals(describe(view), describe(rebuilt));
        assertEquals("sales", rebuilt.getSourceInfo().getDataSourceName());
        assertEquals(describe(view), describe(provider.getBaseView(view.getConfiguration())));

        // Malformed metadata JSON fails with a message naming the base view being built.
        BaseViewException error = assertThrows(BaseViewException.class, () -> provider.getBaseView("broken", "{not json", "{}"));
        assertEquals("Unable to create Baseview named: broken", error.getMessage());
    }
}
