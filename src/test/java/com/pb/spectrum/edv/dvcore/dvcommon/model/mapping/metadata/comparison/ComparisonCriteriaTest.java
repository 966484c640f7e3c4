/*
 * Covers the tree of comparison criteria: basic comparisons of two base view columns, AND/OR
 * aggregates, negations, and joins. A join holds a left table plus one JoinComparisonCriteria per
 * right table, each with its join type and nested criteria. The tests check that validation stops
 * at the first problem and still reaches into nested criteria. A join holding an aggregate and a
 * negation is also written to JSON and read back as the same subclasses, chosen by className.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import static com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column.MetaViewColumnTest.column;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison.JoinComparisonCriteria.JoinTypes;

import java.util.List;

import org.junit.jupiter.api.Test;

class ComparisonCriteriaTest {

    /**
     * The shared valid comparison: ORDERS.CUSTOMER_ID equal to CUSTOMERS.ID in base view sales,
     * both typed integer. Other cases reuse its columns so that each changes one thing.
     */
    private static final BasicComparisonCriteria CUSTOMER_MATCHES = new BasicComparisonCriteria(column("sales", "ORDERS", "CUSTOMER_ID", "integer"),
            BasicComparisonCriteria.Operator.EQUAL, column("sales", "CUSTOMERS", "ID", "integer"));

    /**
     * Builds a join from sales ORDERS to a single right table, sales CUSTOMERS; passing a null
     * type or empty criteria lets a test trip exactly one join check.
     */
    private static JoinBasic join(JoinTypes joinType, List<ComparisonCriteria> criteria) {
        JoinComparisonCriteria right = new JoinComparisonCriteria(criteria);
        right.setJoinType(joinType);
        right.setRightTableInfo(new BaseViewTableInfo("CUSTOMERS", "sales"));
        JoinBasic join = new JoinBasic();
        join.setLeftTableInfo(new BaseViewTableInfo("ORDERS", "sales"));
        join.setJoinComparisonCriteria(List.of(right));
        return join;
    }

    private static List<String> errors(ComparisonCriteria criteria) {
        return criteria.validate().getErrors();
    }

    @Test
    void validatesEachKind() {
        assertTrue(CUSTOMER_MATCHES.validate().isSuccess());
        // Both columns are valid, so the null operator is the only error.
        assertEquals(List.of("The operator of the comparison is missing"),
                errors(new BasicComparisonCriteria(CUSTOMER_MATCHES.getLeftColumn(), null, CUSTOMER_MATCHES.getRightColumn())));
        // A right column with no table name fails with the same message BaseViewTableInfo gives,
        // passed up unchanged.
        assertEquals(List.of("The source BaseView table name is missing"), errors(new BasicComparisonCriteria(CUSTOMER_MATCHES.getLeftColumn(),
                BasicComparisonCriteria.Operator.LESS_THAN, column("sales", null, "ID", "integer"))));

        // A column with an empty name, nested below inside aggregates and negations to show their
        // errors come from the inner criteria.
        BasicComparisonCriteria unnamed = new BasicComparisonCriteria(column("sales", "ORDERS", "", "integer"),
                BasicComparisonCriteria.Operator.EQUAL, CUSTOMER_MATCHES.getRightColumn());
        AggregateComparisonCriteria.Operator and = AggregateComparisonCriteria.Operator.AND;
        assertTrue(new AggregateComparisonCriteria(and, List.of(CUSTOMER_MATCHES)).validate().isSuccess());
        assertEquals(List.of("The aggregate comparison has no criteria"), errors(new AggregateComparisonCriteria(and, List.of())));
        // The valid first member does not hide the unnamed second one; every member is validated
        // and the inner message is passed up as is.
        assertEquals(List.of("The source BaseView column name is missing"), errors(new AggregateComparisonCriteria(and, List.of(CUSTOMER_MATCHES, unnamed))));

        assertTrue(new NotComparisonCriteria(CUSTOMER_MATCHES).validate().isSuccess());
        // Built with no argument, the negation has nothing to negate.
        assertEquals(List.of("The negated comparison is missing"), errors(new NotComparisonCriteria()));
        assertEquals(List.of("The source BaseView column name is missing"), errors(new NotComparisonCriteria(unnamed)));
    }

    @Test
    void validatesJoinsAndTheirNestedCriteria() {
        assertTrue(join(JoinTypes.INNER, List.of(CUSTOMER_MATCHES)).validate().isSuccess());
        // An empty join reports only the missing left table, so the left table is checked before
        // the right tables.
        assertEquals(List.of("The left table of the join is missing"), errors(new JoinBasic()));
        JoinBasic noRightTable = join(JoinTypes.INNER, List.of());
        // The helper adds one right table; replacing the list with an empty one leaves the join
        // with no right table at all.
        noRightTable.setJoinComparisonCriteria(List.of());
        assertEquals(List.of("The join has no right table"), errors(noRightTable));
        // The right table's join type is null while its criteria are valid.
        assertEquals(List.of("The join type is missing"), errors(join(null, List.of(CUSTOMER_MATCHES))));
        // A complete left outer join whose right table has an empty criteria list.
        assertEquals(List.of("The join has no comparison criteria"), errors(join(JoinTypes.LEFT_OUTER, List.of())));
        // The join validates the nested criteria of its right tables, so an empty negation fails
        // the whole join.
        assertEquals(List.of("The negated comparison is missing"), errors(join(JoinTypes.INNER, List.of(new NotComparisonCriteria()))));
    }

    @Test
    void readsBackAJoinWithNestedCriteriaFromJson() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        ComparisonCriteria criteria = join(JoinTypes.LEFT_OUTER, List.of(new AggregateComparisonCriteria(AggregateComparisonCriteria.Operator.OR,
                List.of(CUSTOMER_MATCHES, new NotComparisonCriteria(CUSTOMER_MATCHES)))));

        // Written against the ComparisonCriteria base type; the startsWith check below expects the
        // className property to lead the object.
        String json = mapper.writerFor(ComparisonCriteria.class).writeValueAsString(criteria);
        JoinBasic read = assertInstanceOf(JoinBasic.class, mapper.readValue(json, ComparisonCriteria.class));

        assertTrue(json.startsWith("{\"className\":\"join\""), json);
        assertEquals("ORDERS", read.getLeftTableInfo().getTableName());
        JoinComparisonCriteria right = read.getJoinComparisonCriteria().get(0);
        assertEquals(JoinTypes.LEFT_OUTER, right.getJoinType());
        assertEquals("CUSTOMERS", right.getRightTableInfo().getTableName());
        AggregateComparisonCriteria or = assertInstanceOf(AggregateComparisonCriteria.class, right.getComparisonCriteriaList().get(0));
        BasicComparisonCriteria basic = assertInstanceOf(BasicComparisonCriteria.class, or.getComparisonCriteriaList().get(0));
        // The nested column keeps its base view, table and column, giving
        // sales.ORDERS.CUSTOMER_ID.
        assertEquals("sales.ORDERS.CUSTOMER_ID", basic.getLeftColumn().getFullyQualifiedColumnName());
        assertEquals(BasicComparisonCriteria.Operator.EQUAL, basic.getOperator());
        NotComparisonCriteria not = assertInstanceOf(NotComparisonCriteria.class, or.getComparisonCriteriaList().get(1));
        assertInstanceOf(BasicComparisonCriteria.class, not.getComparisonCriteria());
        // The tree read back still validates, so nothing that validation needs is lost in the
        // round trip.
        assertTrue(read.validate().isSuccess());
    }
}
