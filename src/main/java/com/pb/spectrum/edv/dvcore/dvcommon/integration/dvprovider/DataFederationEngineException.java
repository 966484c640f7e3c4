/*
 * Checked exception with no fields or constructors of its own, so only the default constructor
 * without a message exists.
 */
package com.pb.spectrum.edv.dvcore.dvcommon.integration.dvprovider;

/**
 * An operation of the engine behind virtual data stores failed.
 */
public class DataFederationEngineException extends Exception {
        private static final long serialVersionUID = 1L;
}
