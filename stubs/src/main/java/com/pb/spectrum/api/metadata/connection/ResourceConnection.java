// Stand-in for the host platform's API: a connection to a data source.
package com.pb.spectrum.api.metadata.connection;

import javax.resource.ResourceException;

public interface ResourceConnection {

    void close() throws ResourceException;
}
