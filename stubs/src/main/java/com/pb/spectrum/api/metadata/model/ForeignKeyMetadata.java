// Stand-in for the host platform's API: a foreign key and the name in source of the table it refers to.
package com.pb.spectrum.api.metadata.model;

import java.util.List;

public class ForeignKeyMetadata extends RecordKeyMetadata {
    private static final long serialVersionUID = 1L;

    private String referenceTableName;

    public ForeignKeyMetadata() { }

    public ForeignKeyMetadata(String name, List<String> columnNames, String referenceTableName) {
        super(name, columnNames);
        this.referenceTableName = referenceTableName;
    }

    public String getReferenceTableName() { return referenceTableName; }
    public void setReferenceTableName(String referenceTableName) { this.referenceTableName = referenceTableName; }
}
