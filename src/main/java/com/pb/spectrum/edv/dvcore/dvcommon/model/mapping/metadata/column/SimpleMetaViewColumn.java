/*
 * Wraps one base view column and forwards the name, the native, runtime and platform types, and
 * the expression to it, so this column always mirrors the column it maps. Validation first checks
 * that the mapping exists, then defers to the base view column's own validation.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.g1.dcg.stage.ValidationResults;
import com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.BaseViewColumnInfo;

import java.io.Serializable;

/**
 * The concrete implementation of the simple metaview column: a base view column exposed as it is.
 * Its name and types are those of the base view column.
 *
 * @see MetaViewColumn
 */
public class SimpleMetaViewColumn implements MetaViewColumn, Serializable {
    // the serial version id required for serialization
    private static final long serialVersionUID = 1L;
    // the base view column exposed by this column
    private BaseViewColumnInfo baseViewColumn;

    /**
     * Leaves the mapping null. validate then reports the column as unmapped, while the getters
     * below need the mapping set.
     */
    public SimpleMetaViewColumn() {
    }

    public SimpleMetaViewColumn(BaseViewColumnInfo baseViewColumn) {
        this.baseViewColumn = baseViewColumn;
    }

    /**
     * {@inheritDoc}
     */
    @JsonIgnore
    @Override
    public String getColumnExpression() {
        // Uses the fully qualified name rather than the bare column name that getName returns.
        return baseViewColumn.getFullyQualifiedColumnName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValidationResults validate() {
        // A null mapping is reported as an error instead of being dereferenced; no other method in
        // this class checks for null.
        if (baseViewColumn == null) {
            ValidationResults validationResults = new ValidationResults();
            validationResults.addError("The MetaView column is not mapped to any BaseView column");
            return validationResults;
        }
        // Otherwise the base column's own results are returned as they are, whether errors or
        // success.
        return baseViewColumn.validate();
    }

    /**
     * The derived getters are kept out of JSON, so only the base view column is written and the
     * derived values come from it again after reading.
     */
    @JsonIgnore
    @Override
    public String getName() {
        // Requires a base view column: like the three type getters below, it dereferences the
        // mapping without a null check.
        return baseViewColumn.getColumnName();
    }

    @JsonIgnore
    @Override
    public String getNativeType() {
        return baseViewColumn.getNativeType();
    }

    @JsonIgnore
    @Override
    public String getRuntimeType() {
        return baseViewColumn.getRuntimeType();
    }

    @JsonIgnore
    @Override
    public String getSpectrumType() {
        return baseViewColumn.getSpectrumType();
    }

    /**
     * Gets the base view column exposed by this column
     *
     * @return {@link BaseViewColumnInfo}
     */
    public BaseViewColumnInfo getBaseViewColumn() {
        return baseViewColumn;
    }

    /**
     * Required field--the base view column exposed by this column
     */
    public void setBaseViewColumn(BaseViewColumnInfo baseViewColumn) {
        this.baseViewColumn = baseViewColumn;
    }
}
