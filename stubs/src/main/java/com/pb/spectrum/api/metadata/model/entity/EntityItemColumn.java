// Stand-in for the host platform's API: a column with its native, runtime and platform types.
package com.pb.spectrum.api.metadata.model.entity;

public interface EntityItemColumn {

    String getName();

    String getNativeType();

    String getRuntimeType();

    String getSpectrumType();
}
