/*
 * Builds a logical model with one entity and checks how LogicalModelView exposes it. Columns are
 * found by entity name regardless of case, and an attribute's type becomes the column's runtime
 * type. An unknown entity yields an empty list, and table info is unsupported.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.logical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pb.spectrum.api.metadata.model.entity.EntityItemColumn;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.Attribute;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.Entity;
import com.pb.spectrum.edv.dvcore.dvcommon.model.logical.persistence.LogicalModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LogicalModelViewTest {

    @Test
    void readsAnEntitysColumnsByNameIgnoringCase() {
        Attribute id = new Attribute();
        id.setName("customerId");
        id.setType("integer");
        Entity customer = new Entity();
        customer.setName("Customer");
        customer.setAttributes(List.of(id));
        LogicalModel model = new LogicalModel();
        model.setName("sales");
        model.setEntities(List.of(customer));
        LogicalModelView view = new LogicalModelView(model);

        // CUSTOMER matches the entity named Customer, so the lookup ignores case.
        List<? extends EntityItemColumn> columns = view.getColumns("CUSTOMER");
        assertEquals(List.of("customerId"), columns.stream().map(EntityItemColumn::getName).collect(Collectors.toList()));
        assertEquals("integer", columns.get(0).getRuntimeType());
        // An unknown name gives an empty list, not null or an exception.
        assertTrue(view.getColumns("Order").isEmpty());
        assertThrows(UnsupportedOperationException.class, view::getTableInfo);
    }
}
