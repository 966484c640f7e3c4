package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewTableInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Basic Join Criteria which contains one left table and one or more right tables
 */

@JsonTypeName(value = "JoinBasic")
public class JoinBasic implements ComparisonCriteria, Serializable {
    // added for serialization
    private static final long serialVersionUID = 1L;
    // the left table info
    private BaseViewTableInfo leftTableInfo;
    /**
     * Each entry carries its own right table, join type and conditions. This lets one left table
     * join several right tables.
     */
    private List<JoinComparisonCriteria> joinComparisonCriteria;

    /**
     * Reports the first problem only: a missing or invalid left table, then no right table or the
     * first invalid one.
     */
    @Override
    public ValidationResults validate() {
        ValidationResults validationResults = new ValidationResults();
        if (leftTableInfo == null) {
            validationResults.addError("The left table of the join is missing");
        } else {
            validationResults = leftTableInfo.validate();
            if (validationResults.isSuccess()) {
                validationResults = AggregateComparisonCriteria.validateEach(joinComparisonCriteria, "The join has no right table");
            }
        }
        return validationResults;
    }

    /**
     * Gets the left table info
     *
     * @return {@link BaseViewTableInfo}
     */
    public BaseViewTableInfo getLeftTableInfo() {
        return leftTableInfo;
    }

    /**
     * Sets the left table info
     *
     * @param leftTableInfo the left table info
     */
    public void setLeftTableInfo(BaseViewTableInfo leftTableInfo) {
        this.leftTableInfo = leftTableInfo;
    }


    /**
     * JoinComparisonCriteria list
     *
     * @return {@link JoinComparisonCriteria}
     */
    public List<JoinComparisonCriteria> getJoinComparisonCriteria() {
        return joinComparisonCriteria;
    }


    /**
     * JoinComparisonCriteria list
     *
     * @param joinComparisonCriteria JoinComparisonCriteria list
     */
    public void setJoinComparisonCriteria(List<JoinComparisonCriteria> joinComparisonCriteria) {
        this.joinComparisonCriteria = joinComparisonCriteria;
    }
}
