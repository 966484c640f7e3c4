/*
 * Serializable type with no state of its own; it declares only its serial version.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider;

import java.io.Serializable;

/**
 * Preview results of the views of a virtual data store.
 */
public class VirtualDataStoreResults implements Serializable {
        private static final long serialVersionUID = 1L;
}
