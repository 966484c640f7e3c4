/*
 * Exercises the four MetaView column kinds: a simple column that wraps a base view column, a
 * renamed column that wraps another MetaView column, and constant and transformed columns that
 * carry their own expression and types. It checks each kind's expression and inherited types, and
 * the single first error that validation reports. It also checks that a mixed array written by
 * Jackson is read back as the right subclasses, chosen by a className property.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewColumnInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

public class MetaViewColumnTest {

    /**
     * Public so ComparisonCriteriaTest can reuse it; every column gets native type DECIMAL and
     * platform type bigdecimal. Only the runtime type varies, and the validation tests blank it to
     * force a type error.
     */
    public static BaseViewColumnInfo column(String baseView, String table, String name, String runtimeType) {
        BaseViewColumnInfo column = new BaseViewColumnInfo();
        column.setBaseViewName(baseView);
        column.setTableName(table);
        column.setColumnName(name);
        column.setRuntimeType(runtimeType);
        column.setNativeType("DECIMAL");
        column.setSpectrumType("bigdecimal");
        return column;
    }

    private static List<String> errors(MetaViewColumn column) {
        return column.validate().getErrors();
    }

    @Test
    void givesEachKindsExpression() {
        SimpleMetaViewColumn amount = new SimpleMetaViewColumn(column("sales", "ORDERS", "AMOUNT", "bigdecimal"));
        // A simple column's expression is the base column's fully qualified name, while its name
        // is the bare column name.
        assertEquals("sales.ORDERS.AMOUNT", amount.getColumnExpression());
        assertEquals("AMOUNT", amount.getName());
        // The renamed column keeps the wrapped column's expression and native type; only its name
        // changes.
        RenamedMetaViewColumn total = new RenamedMetaViewColumn("total", amount);
        assertEquals("sales.ORDERS.AMOUNT", total.getColumnExpression());
        assertEquals("DECIMAL", total.getNativeType());
        ConstantMetaViewColumn country = new ConstantMetaViewColumn("country", "'US'", "string", "string");
        assertEquals("'US'", country.getColumnExpression());
        assertEquals("string", country.getNativeType());
        assertEquals("sales.ORDERS.AMOUNT * 2", new TransformedMetaViewColumn("double", "sales.ORDERS.AMOUNT * 2", "bigdecimal", "bigdecimal").getColumnExpression());
    }

    @Test
    void validatesEachKind() {
        SimpleMetaViewColumn valid = new SimpleMetaViewColumn(column("sales", "ORDERS", "AMOUNT", "bigdecimal"));
        // An empty runtime type makes this column invalid even though it still maps to a base view
        // column.
        SimpleMetaViewColumn untyped = new SimpleMetaViewColumn(column("sales", "ORDERS", "AMOUNT", ""));
        assertTrue(valid.validate().isSuccess());
        // A simple column with no base view column gives the mapping error and nothing else.
        assertEquals(List.of("The MetaView column is not mapped to any BaseView column"), errors(new SimpleMetaViewColumn()));
        assertEquals(List.of("The source BaseView column type is missing"), errors(untyped));

        assertTrue(new RenamedMetaViewColumn("total", valid).validate().isSuccess());
        // The blank name is reported and the invalid wrapped column is not, so the name is checked
        // first.
        assertEquals(List.of("A valid name must be specified for the MetaView column"), errors(new RenamedMetaViewColumn(" ", untyped)));
        // With a good name, an invalid wrapped column gives one error that names the renamed
        // column, not the wrapped column's own type message.
        assertEquals(List.of("'total' is not mapped to any valid BaseView column"), errors(new RenamedMetaViewColumn("total", untyped)));

        assertTrue(new ConstantMetaViewColumn("country", "'US'", "string", "string").validate().isSuccess());
        // A blank expression with null types gives only the expression error, so the expression is
        // checked before the types.
        assertEquals(List.of("An expression must be specified for 'country'"), errors(new ConstantMetaViewColumn("country", " ", null, null)));
        // The fourth constructor argument is the platform type: leaving it empty gives this error,
        // with the column's name quoted.
        assertEquals(List.of("A platform type must be specified for 'double'"),
                errors(new TransformedMetaViewColumn("double", "AMOUNT * 2", "bigdecimal", "")));
    }

    @Test
    void readsBackEachKindFromJsonByClassName() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        List<MetaViewColumn> columns = List.of(
                new RenamedMetaViewColumn("total", new SimpleMetaViewColumn(column("sales", "ORDERS", "AMOUNT", "bigdecimal"))),
                new ConstantMetaViewColumn("country", "'US'", "string", "string"),
                new TransformedMetaViewColumn("double", "sales.ORDERS.AMOUNT * 2", "bigdecimal", "bigdecimal"));

        // Written with the array type so each element is serialized against the declared
        // MetaViewColumn type, matching the type read back on the next line.
        String json = mapper.writerFor(MetaViewColumn[].class).writeValueAsString(columns.toArray(new MetaViewColumn[0]));
        MetaViewColumn[] read = mapper.readValue(json, MetaViewColumn[].class);

        // The nested simple column gets its own className too, which lets the wrapped column be
        // read back as its subclass.
        assertTrue(json.contains("\"className\":\"renamedColumn\"") && json.contains("\"className\":\"simpleColumn\""), json);
        RenamedMetaViewColumn total = assertInstanceOf(RenamedMetaViewColumn.class, read[0]);
        assertInstanceOf(SimpleMetaViewColumn.class, total.getMetaviewColumn());
        assertEquals("sales.ORDERS.AMOUNT", total.getColumnExpression());
        // The runtime type comes back through the renamed wrapper, taken from the nested simple
        // column.
        assertEquals("bigdecimal", total.getRuntimeType());
        assertInstanceOf(ConstantMetaViewColumn.class, read[1]);
        assertEquals("'US'", read[1].getColumnExpression());
        assertInstanceOf(TransformedMetaViewColumn.class, read[2]);
        assertEquals("sales.ORDERS.AMOUNT * 2", read[2].getColumnExpression());
        assertEquals("bigdecimal", read[2].getSpectrumType());
    }
}
