/*
 * Holds a named SQL expression with its runtime and platform types as plain fields. It returns the
 * expression as the column expression and reuses the runtime type as the native type. validate
 * checks the four fields in a fixed order and reports only the first blank one.
 * ConstantMetaViewColumn inherits all of this.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.g1.cdq.util.StringUtil;
import com.g1.dcg.stage.ValidationResults;

import java.io.Serializable;

/**
 * The concrete implementation of the transformed metaview column: a column derived from base view
 * columns by an SQL expression, kept as written. It reads no source column of its own, so its
 * native type is its runtime type.
 *
 * @see MetaViewColumn
 */
public class TransformedMetaViewColumn implements MetaViewColumn, Serializable {
    // the serial version id required for serialization
    private static final long serialVersionUID = 1L;
    // the name of the column
    private String name;
    // the SQL expression over base view columns
    private String expression;
    // the runtime type of the column
    private String runtimeType;
    // the platform type of the column
    private String platformType;

    /**
     * All fields stay null, so validate reports the missing name first.
     */
    public TransformedMetaViewColumn() {
    }

    public TransformedMetaViewColumn(String name, String expression, String runtimeType, String platformType) {
        this.name = name;
        this.expression = expression;
        this.runtimeType = runtimeType;
        this.platformType = platformType;
    }

    /**
     * {@inheritDoc}
     */
    @JsonIgnore
    @Override
    public String getColumnExpression() {
        return this.expression;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValidationResults validate() {
        // Checks stop at the first blank field. With a name of total and a blank expression and
        // runtime type, only the expression error is reported.
        ValidationResults validationResults = new ValidationResults();
        if (StringUtil.isBlank(name)) {
            validationResults.addError("A valid name must be specified for the MetaView column");
        } else if (StringUtil.isBlank(expression)) {
            // Each message after the name check quotes the name, for example An expression must be
            // specified for 'total'.
            validationResults.addError(String.format("An expression must be specified for '%s'", name));
        } else if (StringUtil.isBlank(runtimeType)) {
            validationResults.addError(String.format("A runtime type must be specified for '%s'", name));
        } else if (StringUtil.isBlank(platformType)) {
            validationResults.addError(String.format("A platform type must be specified for '%s'", name));
        }
        return validationResults;
    }

    @Override
    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }

    /**
     * Unlike getColumnExpression, this getter is not ignored by Jackson, so the expression is
     * written to JSON under the name expression.
     */
    public String getExpression() { return this.expression; }
    public void setExpression(String expression) { this.expression = expression; }

    /**
     * Derived from the runtime type and kept out of JSON, so setting the runtime type changes both
     * values.
     */
    @JsonIgnore
    @Override
    public String getNativeType() { return this.runtimeType; }

    @Override
    public String getRuntimeType() { return this.runtimeType; }
    public void setRuntimeType(String runtimeType) { this.runtimeType = runtimeType; }

    /**
     * Read and written as spectrumType, so in JSON the platform type appears under that name.
     */
    @Override
    public String getSpectrumType() { return this.platformType; }
    public void setSpectrumType(String platformType) { this.platformType = platformType; }
}
