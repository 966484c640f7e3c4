// Stand-in for the host platform's metadata integration API: the cache settings of an entity.
package com.pb.spectrum.metadata.integration.api.model.cache;

import java.io.Serializable;

public class EntityCacheConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;
}
