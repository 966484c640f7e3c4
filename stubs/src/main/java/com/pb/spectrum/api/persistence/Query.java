// Stand-in for the host platform's persistence API: a query over stored entities.
package com.pb.spectrum.api.persistence;

import java.util.List;

public interface Query<T> {

    Result<T> execute() throws PersistenceException;

    interface Result<T> {

        List<T> asList();
    }
}
