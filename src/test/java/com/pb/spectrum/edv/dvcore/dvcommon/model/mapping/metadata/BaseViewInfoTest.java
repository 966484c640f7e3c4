/*
 * Pins the validation messages of BaseViewTableInfo and BaseViewColumnInfo, each of which reports
 * only one missing field at a time. Also checks how a column info takes its name and types from
 * column metadata and its table info.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pb.spectrum.api.metadata.model.EntityItemColumnMetadata;

import java.util.List;

import org.junit.jupiter.api.Test;

class BaseViewInfoTest {

    @Test
    void tableInfoReportsOnlyTheFirstMissingName() {
        assertTrue(new BaseViewTableInfo("ORDERS", "sales").validate().isSuccess());
        // The constructor takes the table name first and the base view name second; when both are
        // missing, only the base view error appears, so the base view name is checked first.
        assertEquals(List.of("The source BaseView name is missing"), new BaseViewTableInfo(" ", null).validate().getErrors());
        assertEquals(List.of("The source BaseView table name is missing"), new BaseViewTableInfo("", "sales").validate().getErrors());
    }

    @Test
    void columnInfoTakesTheColumnsTypesAndReportsTheFirstMissingField() {
        EntityItemColumnMetadata column = new EntityItemColumnMetadata();
        column.setName("ID");
        column.setRuntimeType("integer");
        column.setNativeType("INTEGER");
        column.setSpectrumType("integer");
        BaseViewColumnInfo info = new BaseViewColumnInfo(column, new BaseViewTableInfo("ORDERS", "sales"));
        assertTrue(info.validate().isSuccess());
        // The fully qualified name joins base view, table and column with dots, so sales, ORDERS
        // and ID give sales.ORDERS.ID.
        assertEquals("sales.ORDERS.ID", info.getFullyQualifiedColumnName());

        info.setColumnName("");
        info.setRuntimeType(null);
        // With the name empty and the runtime type null, only the name error is reported; once the
        // name is restored the type error shows, so the name is checked first and a null runtime
        // type alone fails validation.
        assertEquals(List.of("The source BaseView column name is missing"), info.validate().getErrors());
        info.setColumnName("ID");
        assertEquals(List.of("The source BaseView column type is missing"), info.validate().getErrors());
    }
}
