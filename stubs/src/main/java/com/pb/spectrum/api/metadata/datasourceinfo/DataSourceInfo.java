// Stand-in for the host platform's API: the type and name of a data source.
package com.pb.spectrum.api.metadata.datasourceinfo;

import java.io.Serializable;

public class DataSourceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataSourceType;
    private String dataSourceName;

    public DataSourceInfo() { }

    public DataSourceInfo(String dataSourceType, String dataSourceName) {
        this.dataSourceType = dataSourceType;
        this.dataSourceName = dataSourceName;
    }

    public String getDataSourceType() { return dataSourceType; }
    public void setDataSourceType(String dataSourceType) { this.dataSourceType = dataSourceType; }

    public String getDataSourceName() { return dataSourceName; }
    public void setDataSourceName(String dataSourceName) { this.dataSourceName = dataSourceName; }
}
