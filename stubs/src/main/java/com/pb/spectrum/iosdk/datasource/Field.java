// Stand-in for the host platform's I/O SDK: a field of a data source's schema.
package com.pb.spectrum.iosdk.datasource;

import java.io.Serializable;

public class Field implements Serializable {
    private static final long serialVersionUID = 1L;
}
