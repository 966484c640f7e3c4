/*
 * Wraps one criteria to negate it. Validation checks only that the wrapped criteria exists, then
 * returns that criteria's results as its own.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.g1.dcg.stage.ValidationResults;

import java.io.Serializable;

/**
 * Negation of one comparison criteria.
 */
public class NotComparisonCriteria implements ComparisonCriteria, Serializable {
    // added for serialization
    private static final long serialVersionUID = 1L;

    private ComparisonCriteria comparisonCriteria;

    public NotComparisonCriteria() {
    }

    public NotComparisonCriteria(ComparisonCriteria comparisonCriteria) {
        this.comparisonCriteria = comparisonCriteria;
    }

    @Override
    public ValidationResults validate() {
        // A null wrapped criteria is reported as an error rather than being dereferenced.
        if (comparisonCriteria == null) {
            ValidationResults validationResults = new ValidationResults();
            validationResults.addError("The negated comparison is missing");
            return validationResults;
        }
        // This recurses: a NOT over an AND validates the AND's members in turn.
        return comparisonCriteria.validate();
    }

    public ComparisonCriteria getComparisonCriteria() { return comparisonCriteria; }
    public void setComparisonCriteria(ComparisonCriteria comparisonCriteria) { this.comparisonCriteria = comparisonCriteria; }
}
