package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Join of a right table, with its join type and comparison criteria.
 *
 */
public class JoinComparisonCriteria implements ComparisonCriteria, Serializable {
    // hereby added for serialization compatibility
    private static final long serialVersionUID = 1L;

    /**
     * Join type for this comparison
     */
    public enum JoinTypes {
        /**
         * These names are what the enum values serialize as by default. Renaming a constant breaks
         * reading stored join definitions.
         */
        INNER,
        LEFT_OUTER,
        RIGHT_OUTER,
        FULL_OUTER
    }

    /**
     * Typed by the interface, so the list may hold any criteria subtype, including nested joins.
     * The field is package-private, not private.
     */
    List<ComparisonCriteria> comparisonCriteriaList;
    private JoinTypes joinType;

    private BaseViewTableInfo rightTableInfo;

    /**
     * The no-argument constructor lets Jackson build the object before filling it through setters.
     */
    public JoinComparisonCriteria() {

    }

    // the constructor
    public JoinComparisonCriteria(List<ComparisonCriteria> comparisonCriteriaList) {
        // The list reference is stored as-is. Later changes to the caller's list show through
        // here.
        this.comparisonCriteriaList = comparisonCriteriaList;
    }

    /**
     * Gets the list of basic comparison criteria for a table join
     *
     * @return List of {@link ComparisonCriteria}
     */
    public List<ComparisonCriteria> getComparisonCriteriaList() {
        return this.comparisonCriteriaList;
    }


    /**
     * Sets the list of basic comparison criteria for a table join
     *
     * @param comparisonCriteriaList List of basic comparison criteria
     */
    public void setComparisonCriteriaList(List<ComparisonCriteria> comparisonCriteriaList) {
        this.comparisonCriteriaList = comparisonCriteriaList;
    }

    /**
     * Reports the first problem only: a missing right table or join type, the right table's errors,
     * then no comparison criteria or the first invalid one.
     */
    @Override
    public ValidationResults validate() {
        ValidationResults validationResults = new ValidationResults();
        if (rightTableInfo == null) {
            validationResults.addError("The right table of the join is missing");
        } else if (joinType == null) {
            validationResults.addError("The join type is missing");
        } else {
            validationResults = rightTableInfo.validate();
            if (validationResults.isSuccess()) {
                validationResults = AggregateComparisonCriteria.validateEach(comparisonCriteriaList, "The join has no comparison criteria");
            }
        }
        return validationResults;
    }


    /**
     * Gets the join type
     *
     * @return {@link JoinTypes}
     * @see JoinTypes
     */
    public JoinTypes getJoinType() {
        return this.joinType;
    }


    /**
     * Sets the join type
     *
     * @param joinType Join type
     * @see JoinTypes
     */
    public void setJoinType(JoinTypes joinType) {
        this.joinType = joinType;
    }

    /**
     * Gets right table info
     *
     * @return BaseViewTableInfo
     */
    public BaseViewTableInfo getRightTableInfo() {
        return rightTableInfo;
    }

    /**
     * Sets the right table information
     *
     * @param rightTableInfo {@link BaseViewTableInfo}
     */
    public void setRightTableInfo(BaseViewTableInfo rightTableInfo) {
        this.rightTableInfo = rightTableInfo;
    }
}
