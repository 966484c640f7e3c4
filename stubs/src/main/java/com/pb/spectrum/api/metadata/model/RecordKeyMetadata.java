// Stand-in for the host platform's API: a key of an entity and the columns it is made of.
package com.pb.spectrum.api.metadata.model;

import java.io.Serializable;
import java.util.List;

public class RecordKeyMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<String> columnNames;

    public RecordKeyMetadata() { }

    public RecordKeyMetadata(String name, List<String> columnNames) {
        this.name = name;
        this.columnNames = columnNames;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public List<String> getColumnNames() { return columnNames; }
    public void setColumnNames(List<String> columnNames) { this.columnNames = columnNames; }
}
