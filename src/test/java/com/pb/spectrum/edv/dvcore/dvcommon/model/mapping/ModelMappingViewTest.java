/*
 * Checks that ModelMappingView.listSourceModels collects base view names from the FROM list of
 * every entity table's and join table's select transform. Each name is kept once, in the order it
 * is first met.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.TransformationMetadata;
import com.pb.spectrum.metadata.integration.api.model.info.ModelInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ModelMappingViewTest {

    /**
     * Builds a select transform that reads a table named T from each given base view, so the
     * tables differ only in their base view names.
     */
    private static TransformationMetadata selectFrom(String... baseViewNames) {
        TransformationMetadata select = new TransformationMetadata();
        select.setFrom(List.of(baseViewNames).stream().map(name -> new BaseViewTableInfo("T", name)).collect(Collectors.toList()));
        return select;
    }

    @Test
    void listsEachSourceBaseViewOnceInFirstSeenOrder() {
        MappingEntityTable customers = new MappingEntityTable();
        customers.setSelectTransform(selectFrom("crm", "erp"));
        MappingEntityTable orders = new MappingEntityTable();
        orders.setSelectTransform(selectFrom("erp"));
        MappingJoinTable placed = new MappingJoinTable();
        placed.setSelectTransform(selectFrom("crm", "web"));
        ModelMapping mapping = new ModelMapping();
        mapping.setEntityTables(List.of(customers, orders));
        mapping.setJoinTables(List.of(placed));

        List<ModelInfo> sources = new ModelMappingView(mapping).listSourceModels();

        // Traced: customers gives crm and erp, orders repeats erp, and placed repeats crm and adds
        // web, so the result is crm, erp, web. Reading the join table first would give crm, web,
        // erp instead, so this order also requires entity tables to be read before join tables.
        assertEquals(List.of("crm", "erp", "web"), sources.stream().map(ModelInfo::getModelName).collect(Collectors.toList()));
    }
}
