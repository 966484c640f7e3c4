/*
 * Reuses the transformed column's behaviour unchanged. The constant literal is stored as the
 * expression, so getColumnExpression returns it and validate requires it like any expression.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.model.mapping.metadata.column;

/**
 * The concrete implementation of the constant metaview column: a column whose expression is a
 * constant value written as an SQL literal (for example 'US' or 42), not read from any base view.
 *
 * @see MetaViewColumn
 */
public class ConstantMetaViewColumn extends TransformedMetaViewColumn {
    // the serial version id required for serialization
    private static final long serialVersionUID = 1L;

    public ConstantMetaViewColumn() {
    }

    /**
     * The literal goes in as the expression argument.
     */
    public ConstantMetaViewColumn(String name, String value, String runtimeType, String platformType) {
        super(name, value, runtimeType, platformType);
    }
}
