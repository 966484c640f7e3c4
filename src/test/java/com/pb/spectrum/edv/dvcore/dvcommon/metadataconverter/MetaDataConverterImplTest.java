package com.pb.spectrum.edv.dvcore.dvcommon.metadataconverter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pb.spectrum.api.metadata.datasourceinfo.DataSourceInfo;
import com.pb.spectrum.api.metadata.model.EntityInfo;
import com.pb.spectrum.api.metadata.model.EntityItemMetadata;
import com.pb.spectrum.edv.dvcore.dvcommon.example.BaseViewExample;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.LogicalModelView;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.LogicalModel;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseView;
import com.pb.spectrum.edv.dvcore.dvcommon.view.baseview.BaseViewConfiguration;
import com.pb.spectrum.metadata.integration.api.entity.EntityDefinition;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.teiid.metadata.Column;
import org.teiid.metadata.ForeignKey;
import org.teiid.metadata.MetadataFactory;
import org.teiid.metadata.Table;
import org.teiid.query.metadata.SystemMetadata;

/**
 * Checks the converter against a real base view of the example's H2 tables. The first test reads
 * names in source, column types, precision and scale, and key names as H2 gives them, then the
 * names the converter makes up when key names are missing. The second test confirms that a view
 * which is not a base view adds no tables.
 */
class MetaDataConverterImplTest {

    /**
     * A database name of its own keeps these tables apart from the example's sales database in the
     * same JVM, and the close delay keeps them alive between connections.
     */
    private static final String URL = "jdbc:h2:mem:metaDataConverterImplTest;DB_CLOSE_DELAY=-1";

    private static MetadataFactory metadataFactory() {
        // A fresh factory for each load, so the two loads in the first test do not share a schema.
        return new MetadataFactory("test", 1, "salesView", SystemMetadata.getInstance().getRuntimeTypeMap(), new Properties(), null);
    }

    @Test
    void loadsTablesColumnsAndKeysOfABaseView() throws Exception {
        BaseViewExample.createDatabase(URL);
        BaseViewConfiguration configuration = new BaseViewConfiguration();
        configuration.setBaseViewName("salesView");
        configuration.setDataSourceInfo(new DataSourceInfo("JDBC", "sales"));
        // Null column lists keep every column, which the four-column assertion on ORDERS relies
        // on.
        configuration.setEntityDefinitions(List.of(new EntityDefinition(new EntityInfo("CUSTOMERS"), null),
                new EntityDefinition(new EntityInfo("ORDERS"), null)));
        BaseView view = BaseViewExample.createProvider(Map.of("sales", URL)).getBaseView(configuration);
        MetadataFactory named = metadataFactory();
        new MetaDataConverterImpl().loadMetaData(named, view);

        Table orders = named.getSchema().getTable("ORDERS");
        Column amount = orders.getColumnByName("AMOUNT");
        // The name in source keeps H2's default PUBLIC schema, while the Teiid table itself is
        // named ORDERS.
        assertEquals("PUBLIC.ORDERS", orders.getNameInSource());
        assertEquals(4, orders.getColumns().size());
        // DECIMAL(10,2) maps to runtime type bigdecimal with precision 10 and scale 2.
        assertEquals("bigdecimal", amount.getRuntimeType());
        assertEquals("DECIMAL", amount.getNativeType());
        assertEquals(10, amount.getPrecision());
        assertEquals(2, amount.getScale());
        String customersKey = named.getSchema().getTable("CUSTOMERS").getPrimaryKey().getName();
        // The primary keys have no name in the DDL, so H2's generated CONSTRAINT_ name is
        // expected.
        assertTrue(customersKey.startsWith("CONSTRAINT_"));
        ForeignKey foreignKey = orders.getForeignKeys().get(0);
        assertEquals("FK_ORDERS_CUSTOMER", foreignKey.getName());
        assertEquals("CUSTOMERS", foreignKey.getReferenceTableName());
        assertEquals("CUSTOMER_ID", foreignKey.getColumns().get(0).getName());

        // The converter reads the view's live metadata, so changing the names here changes what
        // the second load sees.
        EntityItemMetadata ordersMetadata = (EntityItemMetadata) view.getTable("PUBLIC.ORDERS");
        ordersMetadata.getPrimaryKey().setName(null);
        ordersMetadata.getForeignKeys().get(0).setName("");
        MetadataFactory unnamed = metadataFactory();
        new MetaDataConverterImpl().loadMetaData(unnamed, view);
        Table unnamedOrders = unnamed.getSchema().getTable("ORDERS");
        // A null primary key name becomes PK_ plus the table name, here PK_ORDERS. An empty
        // foreign key name becomes FK_ plus a 36-character string of hex digits and dashes.
        assertEquals("PK_ORDERS", unnamedOrders.getPrimaryKey().getName());
        assertTrue(unnamedOrders.getForeignKeys().get(0).getName().matches("FK_[0-9a-f-]{36}"));
    }

    @Test
    void addsNothingForAViewThatIsNotABaseView() throws Exception {
        LogicalModel model = new LogicalModel();
        MetadataFactory factory = metadataFactory();
        // An empty logical model is used; the assertion is only that the schema ends up with no
        // tables.
        new MetaDataConverterImpl().loadMetaData(factory, new LogicalModelView(model));
        assertTrue(factory.getSchema().getTables().isEmpty());
    }
}
