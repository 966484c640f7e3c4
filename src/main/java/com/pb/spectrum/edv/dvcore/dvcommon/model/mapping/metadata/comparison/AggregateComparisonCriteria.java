/*
 * Combines a list of criteria under AND or OR. The list holds any ComparisonCriteria, so other
 * aggregates and negations can nest inside it. Validation goes through the shared validateEach
 * helper, which stops at the first invalid member.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.g1.dcg.stage.ValidationResults;

import java.io.Serializable;
import java.util.List;

/**
 * AND or OR over a list of comparison criteria.
 */
public class AggregateComparisonCriteria implements ComparisonCriteria, Serializable {
    // added for serialization
    private static final long serialVersionUID = 1L;

    /**
     * Operator joining the criteria
     */
    public enum Operator {
        AND,
        OR
    }

    private Operator operator;
    private List<ComparisonCriteria> comparisonCriteriaList;

    public AggregateComparisonCriteria() {
    }

    /**
     * Both arguments are stored as given; the list is kept by reference.
     */
    public AggregateComparisonCriteria(Operator operator, List<ComparisonCriteria> comparisonCriteriaList) {
        this.operator = operator;
        this.comparisonCriteriaList = comparisonCriteriaList;
    }

    /**
     * Valid when the list has members and each is valid; the first invalid member's errors are
     * reported.
     */
    @Override
    public ValidationResults validate() {
        return validateEach(comparisonCriteriaList, "The aggregate comparison has no criteria");
    }

    /**
     * Reports the given error when the list has no members, else the errors of its first invalid
     * member.
     */
    static ValidationResults validateEach(List<? extends ComparisonCriteria> criteriaList, String noCriteriaError) {
        // Static and package-private, so it needs no instance and is reachable from the package's
        // other criteria classes.
        ValidationResults validationResults = new ValidationResults();
        // Null and empty lists are treated alike and reported with the caller's message.
        if (criteriaList == null || criteriaList.isEmpty()) {
            validationResults.addError(noCriteriaError);
            return validationResults;
        }
        for (ComparisonCriteria criteria : criteriaList) {
            // Each member's results replace the previous ones rather than merging with them. After
            // a full pass, the last member's results are returned. With three members and the
            // second invalid, the third is never checked.
            validationResults = criteria.validate();
            if (!validationResults.isSuccess()) {
                break;
            }
        }
        return validationResults;
    }

    public Operator getOperator() { return operator; }
    public void setOperator(Operator operator) { this.operator = operator; }

    public List<ComparisonCriteria> getComparisonCriteriaList() { return comparisonCriteriaList; }
    public void setComparisonCriteriaList(List<ComparisonCriteria> comparisonCriteriaList) { this.comparisonCriteriaList = comparisonCriteriaList; }
}
