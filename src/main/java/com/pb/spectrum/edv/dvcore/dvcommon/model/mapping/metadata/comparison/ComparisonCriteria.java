package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.comparison;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.stage.ValidationResults;

/**
 * Each comparison criteria within the where clause defined as a list of {@link ComparisonCriteria} instances.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "className")
@JsonSubTypes(
        {
                // Each name is stored in the JSON "className" property, so these names must stay
                // stable for saved criteria to be read back.
                @JsonSubTypes.Type(value = BasicComparisonCriteria.class, name = "basicComparison"),
                @JsonSubTypes.Type(value = AggregateComparisonCriteria.class, name = "aggregateComparison"),
                @JsonSubTypes.Type(value = NotComparisonCriteria.class, name = "notComparison"),
                @JsonSubTypes.Type(value = JoinBasic.class, name = "join"),
                @JsonSubTypes.Type(value = JoinComparisonCriteria.class, name = "joinComparison")
        }
)
@JsonTypeName(value = "ComparisonCriteria")
public interface ComparisonCriteria {

    /**
     * Validates the comparison criteria
     *
     * @return {@link ValidationResults} of the validation.
     */
    public abstract ValidationResults validate();
}
