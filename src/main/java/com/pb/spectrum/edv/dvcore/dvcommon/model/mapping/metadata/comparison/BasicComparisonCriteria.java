/*
 * Compares two base view columns with one of six relational operators. Validation short-circuits:
 * it checks the left column, the operator and the right column for null, then runs each column's
 * own validation. The first failure found is the only one reported.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewColumnInfo;

import java.io.Serializable;

/**
 * Comparison of a left and a right base view column with an operator.
 */
public class BasicComparisonCriteria implements ComparisonCriteria, Serializable {
    // added for serialization
    private static final long serialVersionUID = 1L;

    /**
     * Operator of the comparison
     */
    public enum Operator {
        EQUAL,
        NOT_EQUAL,
        LESS_THAN,
        LESS_THAN_OR_EQUAL,
        GREATER_THAN,
        GREATER_THAN_OR_EQUAL
    }

    private BaseViewColumnInfo leftColumn;
    private Operator operator;
    private BaseViewColumnInfo rightColumn;

    /**
     * Leaves all three parts null, so validate reports the missing left column first.
     */
    public BasicComparisonCriteria() {
    }

    public BasicComparisonCriteria(BaseViewColumnInfo leftColumn, Operator operator, BaseViewColumnInfo rightColumn) {
        this.leftColumn = leftColumn;
        this.operator = operator;
        this.rightColumn = rightColumn;
    }

    /**
     * Reports the first problem only: a missing left column, operator or right column, then the
     * errors of the left column, then those of the right column.
     */
    @Override
    public ValidationResults validate() {
        // Starts empty. It is replaced below by a column's own results when all three parts are
        // present.
        ValidationResults validationResults = new ValidationResults();
        if (leftColumn == null) {
            validationResults.addError("The left column of the comparison is missing");
        } else if (operator == null) {
            validationResults.addError("The operator of the comparison is missing");
        } else if (rightColumn == null) {
            validationResults.addError("The right column of the comparison is missing");
        } else {
            // The right column is validated only when the left one passes, so with both columns
            // invalid only the left column's errors appear.
            validationResults = leftColumn.validate();
            if (validationResults.isSuccess()) {
                validationResults = rightColumn.validate();
            }
        }
        // With all parts present and valid, the right column's results are returned.
        return validationResults;
    }

    public BaseViewColumnInfo getLeftColumn() { return leftColumn; }
    public void setLeftColumn(BaseViewColumnInfo leftColumn) { this.leftColumn = leftColumn; }

    public Operator getOperator() { return operator; }
    public void setOperator(Operator operator) { this.operator = operator; }

    public BaseViewColumnInfo getRightColumn() { return rightColumn; }
    public void setRightColumn(BaseViewColumnInfo rightColumn) { this.rightColumn = rightColumn; }
}
