package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.g1.cdq.util.StringUtil;
import com.g1.dcg.stage.ValidationResults;

import java.io.Serializable;

/**
 * The concrete implementation of the renamed metaview column.
 *
 * @see MetaViewColumn
 */
public class RenamedMetaViewColumn implements MetaViewColumn, Serializable {
    // the serial version id required for serialization
    private static final long serialVersionUID = 1L;
    // the name of the column
    private String name;
    // the metaview column reference
    private MetaViewColumn metaviewColumn;
    // the display options defined as JSON
    private String displayOptions;

    public RenamedMetaViewColumn() {
    }

    /**
     * The wrapped column supplies the expression and all type information. Only the exposed name
     * differs.
     */
    public RenamedMetaViewColumn(String name, MetaViewColumn metaviewColumn) {
        this.name = name;
        this.metaviewColumn = metaviewColumn;
    }

    /**
     * {@inheritDoc}
     */
    @JsonIgnore
    @Override
    public String getColumnExpression() {
        // Delegates to the wrapped column, so a column with no metaviewColumn set cannot produce
        // an expression.
        return metaviewColumn.getColumnExpression();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValidationResults validate() {
        ValidationResults validationResults = new ValidationResults();
        if (StringUtil.isBlank(name)) {
            validationResults.addError("A valid name must be specified for the MetaView column");
        } else {
            // Checked only once a name is present, so a blank name yields that single error. The
            // wrapped column's own errors are not copied; one error naming this column is added
            // instead.
            if (metaviewColumn == null || !metaviewColumn.validate().isSuccess()) {
                validationResults.addError(String.format("'%s' is not mapped to any valid BaseView column", name));
            }
        }
        return validationResults;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * The type getters are ignored by JSON serialization and always read through the wrapped
     * column. They need metaviewColumn to be set.
     */
    @JsonIgnore
    @Override
    public String getNativeType() {
        return this.metaviewColumn.getNativeType();
    }

    @JsonIgnore
    @Override
    public String getRuntimeType() {
        return this.metaviewColumn.getRuntimeType();
    }

    @JsonIgnore
    @Override
    public String getSpectrumType() {
        return this.metaviewColumn.getSpectrumType();
    }

    /**
     * Required field--the name for the metaview renamedColumn
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the metaview column reference
     *
     * @return {@link MetaViewColumn}
     */
    public MetaViewColumn getMetaviewColumn() {
        return this.metaviewColumn;
    }

    /**
     * Sets the metaview column reference
     *
     * @param metaviewColumn {@link MetaViewColumn}
     */
    public void setMetaviewColumn(MetaViewColumn metaviewColumn) {
        this.metaviewColumn = metaviewColumn;
    }

    /**
     * Optional field--display options for the metaview renamedColumn, specified in JSON format
     */
    public String getDisplayOptions() {
        return displayOptions;
    }

    /**
     * Sets the display options for the metaview renamedColumn, specified in JSON format
     */
    public void setDisplayOptions(String displayOptions) {
        this.displayOptions = displayOptions;
    }
}
